/*
 * Configures Amazon ad registration and then creates and starts the AppLovin SDK, keeping it in
 * sdk for the banner and interstitial loaders, which poll its isInitialized flag. A single holder
 * is reached through the companion's provider, which lazily creates the instance under its own
 * lock. sdk stays null until initialize runs, so loaders keep retrying until initialize has been
 * called and the SDK reports ready.
 */
package com.fenlazo.ad.applovin

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import app.json.LogUtil
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.MRAIDPolicy
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings

class AppLovinSdkHolder {
    var sdk: AppLovinSdk? = null

    /**
     * Throws NameNotFoundException if the app's own package info cannot be read; a missing
     * AmazonAppId falls back to an empty id.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun initialize(context: Context, sdkKey: String?, allTestIds: ArrayList<String>?) {
        val ai = context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        )
        val appId = ai.metaData.getString("AmazonAppId")
        AdRegistration.getInstance(appId ?: "", context)

        AdRegistration.setAdNetworkInfo(DTBAdNetworkInfo(DTBAdNetwork.MAX))
        AdRegistration.setMRAIDSupportedVersions(arrayOf("1.0", "2.0", "3.0"))
        AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM)

        LogUtil.log(Log.VERBOSE,"SDK-AD","----max init  $allTestIds")
        val sdkSettings = AppLovinSdkSettings(context)
        sdkSettings.testDeviceAdvertisingIds = arrayListOf("TEST_DEVICE_ADVERTISING_ID")
        sdkSettings.initializationAdUnitIds = allTestIds
        sdkSettings.termsAndPrivacyPolicyFlowSettings.isEnabled = true
        sdkSettings.termsAndPrivacyPolicyFlowSettings.privacyPolicyUri =
            Uri.parse("https://game.example/privacy.html")


        sdk = AppLovinSdk.getInstance(sdkKey, sdkSettings, context)
        sdk?.mediationProvider = "max"
        // The completion callback is empty; readiness is observed by callers through
        // sdk.isInitialized instead.
        sdk?.initializeSdk { }

    }


    class AppLovinSdkProvider {
        /**
         * Synchronized so concurrent first calls create only one holder.
         */
        @Synchronized
        fun getInstance(): AppLovinSdkHolder {
            if (instance == null) {
                instance = AppLovinSdkHolder()
            }
            return instance!!
        }
    }

    companion object {
        val holder = AppLovinSdkProvider()
        var instance: AppLovinSdkHolder? = null
    }
}
