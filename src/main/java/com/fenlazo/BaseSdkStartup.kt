/*
 * Brings up user session, A/B test config, device type, Adjust tracking and Mobile Ads with a
 * remote ad config, off the main thread and only after BaseStartup has run. It reads the user id
 * BaseStartup set and the stored install time, then sends both, with country, version and days
 * since install, to the A/B and ad config requests. The bundled A/B asset is parsed only when no
 * latest test key is stored, while the remote A/B request always runs. AbTestManager's cache and
 * disposable are disposed before being reassigned. The ad config request is made only inside the
 * Mobile Ads initialization callback.
 */
package com.fenlazo

import app.abtest.AssetReader
import app.abtest.ConfigParser
import app.abtest.AbTestErrorHandler
import app.abtest.AbTestManager
import app.abtest.AbTestSaver
import app.abtest.DisposeOnError
import app.abtest.Disposer
import abtest.AbTestHolder
import adclient.AdApiHolder
import ad.config.ConfigErrorConsumer
import app.ads.AdConfigManager
import ad.config.ConfigSuccessConsumer
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.fenlazo.abtest.net.TestApi
import com.fenlazo.ad.net.ADApi
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.AdapterStatus
import device.DeviceInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.Locale
import app.debug.DebugConfig
import session.UserSession
import startup.AppStartup
import tracking.AdjustLifecycleCallbacks
import tracking.AdjustTracker
import app.device.AppContext
import app.device.DateUtil
import app.device.DisplayUtils
import app.device.AppInfoUtils
import app.device.LocaleUtils

class BaseSdkStartup: AppStartup<String>() {
	override fun create(context: Context): String {
		val startTime = System.currentTimeMillis()
		// With no stored install time this falls back to startTime, so the day count sent below
		// comes out as zero days.
		val firstOpenTime = FenlaZoApp.instance.getLong("user_installed_time", startTime)
		UserSession.instance.run {
			// mUserId is lateinit and is only assigned in BaseStartup.createUserId, which is why
			// this startup declares BaseStartup as a dependency.
			userId = SdkApplication.mUserId
			sync(AppContext.application, userId)
		}
		AbTestManager.getInstance().run {
			val userId = SdkApplication.mUserId
			// TextUtils.isEmpty covers both a missing and an empty stored key.
			if (TextUtils.isEmpty(FenlaZoApp.instance.getString("sp_latest_ab_test_key"))) {
				// An earlier asset subscription that is still running is cancelled so that it does
				// not run alongside the new one.
				cache?.let {
					if (!it.isDisposed) {
						it.dispose()
					}
				}
				cache = Single.just("config/test.json")
					.subscribeOn(Schedulers.io())
					.map(AssetReader<String, String>(context))
					.subscribe(ConfigParser<String>(context, userId), AbTestErrorHandler.INSTANCE)
			}
			
			val version: String = AppInfoUtils.getVersionName(AppContext.application)
			val countryCode = LocaleUtils.getCountryCode(context)
			val timeFromInstall =
				DateUtil.daysBetween(firstOpenTime, System.currentTimeMillis()).toString()
			// The same holds for a pending remote A/B request.
			disposable?.let {
				if (!it.isDisposed) {
					it.dispose()
				}
			}

			val productId = context.packageManager.getApplicationInfo(
				context.packageName,
				PackageManager.GET_META_DATA
			).metaData.getString("SDK-ProductId") ?: ""
			val holder = AbTestHolder()
			// A new holder is made on every call, so the API is built from its lazy Retrofit
			// builder whenever the holder does not already provide one.
			if (holder.api == null) {
				holder.api = holder.retrofitBuilder.value
					.baseUrl("https://config.example/")
					.build()
					.create(TestApi::class.java)
			}
			// The response goes to AbTestSaver, and the manager itself is handed to the error and
			// completion handlers.
			disposable = holder.api!!.adForABTest(
					productId,
					userId,
					countryCode,
					version,
					timeFromInstall
				)
				.subscribeOn(Schedulers.io())
				.subscribe(
					AbTestSaver.INSTANCE,
					DisposeOnError<Throwable>(this),
					Disposer(this)
				)
		}
		
		// Screens wider than 480dp count as tablets
		val metrics = DisplayUtils.MetricsHelper.getDisplayMetrics(AppContext.application, true)
		// For example, 1080px at density 3.0 is 360dp, which counts as mobile, and 1600px at
		// density 2.0 is 800dp, which counts as tablet; exactly 480dp counts as mobile.
		if ((metrics.widthPixels / metrics.density).toInt() > 480) {
			DeviceInfo.deviceType = "tablet"
		} else {
			DeviceInfo.deviceType = "mobile"
		}
		
		val adjEnv =
			if (DebugConfig.enabled)
				AdjustConfig.ENVIRONMENT_SANDBOX
			else
				AdjustConfig.ENVIRONMENT_PRODUCTION
		
		val token = context.packageManager.getApplicationInfo(
			context.packageName,
			PackageManager.GET_META_DATA
		).metaData.getString("AdjustToken") ?: ""

		// Makes sure the tracker singleton exists before Adjust starts
		AdjustTracker.instance
		val userId = SdkApplication.mUserId
		
		val config = AdjustConfig(context, token, adjEnv)
		config.setLogLevel(LogLevel.SUPRESS)
		
		if (userId.isNotBlank())
			// The parameter is added before Adjust.onCreate so that it is attached from the first
			// session, and blank ids are not sent.
			Adjust.addSessionCallbackParameter("user_id", userId)
		
		Adjust.onCreate(config)
		// Activity callbacks are registered only when the passed context is the Application
		// itself.
		if (context is Application) {
			context.registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
		}
		
		val list = Arrays.asList(
			"29125AD24B9A244E6A5F4D315E52AD66",
			"BBA3CD28E4B16D40CAF0458BFEABBBA4",
			"D4573E934E5D4AA2C72CD2351DB0BDF2",
			"BBFE21604F57A8CF29B3EF41E4A45ECB"
		)
		
		// Ad requests from devices with these IDs get test ads; this is set before initialize.
		val configuration = RequestConfiguration.Builder()
			.setTestDeviceIds(list)
			.build()
		MobileAds.setRequestConfiguration(configuration)
		
		// The ad config is fetched only once Mobile Ads has finished initializing.
		MobileAds.initialize(context) { initializationStatus ->
			RuntimeException().printStackTrace()
			val statusMap: Map<String, AdapterStatus> = initializationStatus.adapterStatusMap
			for (adapterClass in statusMap.keys) {
				val status = statusMap[adapterClass]
				String.format(
					"Adapter name: %s, Description: %s, Latency: %d",
					adapterClass, status!!.description, status.latency
				)
			}

			AdConfigManager.getInstance().let {
				val userId = SdkApplication.mUserId
				val weakRef = WeakReference(context)
				val version: String = AppInfoUtils.getVersionName(AppContext.application)
				// If the context has been collected, "US" is used; uppercasing with Locale.ROOT
				// turns "us" into "US" on any device locale.
				val countryISOCode = weakRef.get()?.let { LocaleUtils.getCountryCode(it) } ?: "US"
				val daysPastFromInstalled =
					DateUtil.daysBetween(firstOpenTime, System.currentTimeMillis()).toString()
				val productId = context.packageManager.getApplicationInfo(
					context.packageName,
					PackageManager.GET_META_DATA
				).metaData.getString("SDK-ProductId") ?: ""
				val holder = AdApiHolder()
				if (holder.api == null) {
					holder.api = holder.retrofitBuilder.value
						.baseUrl("https://config.example/")
						.build()
						.create(ADApi::class.java)
				}
				
				// The request runs on the IO scheduler, and both consumers get the manager and
				// context on the main thread.
				holder.api!!.getADConfig(
					productId,
					userId,
					countryISOCode.uppercase(Locale.ROOT),
					version,
					daysPastFromInstalled
				)
					.subscribeOn(
						Schedulers.io()
					)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(
						ConfigSuccessConsumer(it, context, true, false),
						ConfigErrorConsumer(it, context, true, false)
					)
			}
		}
		
		// The class's simple name is the startup result.
		return javaClass.simpleName
	}
	
	override fun dependenciesByName(): List<String> {
		return listOf(BaseStartup::class.java.name)
	}
	
	/**
	 * Both false: create runs off the main thread and the main thread does not wait for it.
	 */
	override fun callCreateOnMainThread(): Boolean {
		return false
	}
	
	override fun waitOnMainThread(): Boolean {
		return false
	}
}
