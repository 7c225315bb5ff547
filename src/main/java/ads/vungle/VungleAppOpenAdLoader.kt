/*
 * Adapts app-open ad loading to the shared Vungle loader base by passing the configuration, load
 * callback and factory straight through, with no ad unit id and no AdConfig changes.
 */
package ads.vungle

import base.VungleAdLoaderBase
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.vungle.ads.AdConfig
import factory.VungleFactory

class VungleAppOpenAdLoader(
    mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration,
    mediationAdLoadCallback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>,
    vungleFactory: VungleFactory
) : VungleAdLoaderBase(
    mediationAppOpenAdConfiguration,
    mediationAdLoadCallback,
    vungleFactory
) {
    /**
     * Returns null for every configuration, so no ad unit id is taken from the app-open
     * configuration.
     */
    override fun getAdUnitId(mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration): String? {
        return null
    }

    /**
     * Leaves the passed AdConfig untouched; nothing from the app-open configuration is copied onto
     * it.
     */
    override fun applyAdConfig(
        adConfig: AdConfig?,
        mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration
    ) {
    }
}
