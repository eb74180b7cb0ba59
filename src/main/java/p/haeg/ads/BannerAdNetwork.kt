/*
 * Verifies banner ads. The constructor passes a feature manager built entirely from the mediator
 * data to the base class, then starts verification with the ad view. Once mediator data is ready,
 * the view is wrapped in a BannerAdView2, which becomes the bridge.
 */
package p.haeg.ads

import java.lang.ref.WeakReference

internal class BannerAdNetwork(adNetworkParams: AdNetworkParams) : AbstractAdVerifier(adNetworkParams,
                                                                                      buildNetworkModel(
                                                                                 adNetworkParams), true) {

    init {
        onVerificationReady(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null)
    }

    /**
     * If either argument is null the bridge is left unchanged. The WeakReference does not keep the
     * banner view from being garbage collected.
     */
    override fun onMediatorDataReady(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        if (adView == null || mediatorExtraData == null) return
        adBridge = BannerAdView2(WeakReference(adView), adContext)
    }
    companion object {
        /**
         * Lives in the companion so it can be called in the superclass constructor argument. No
         * class names are watched, and AdEventLog serves as the settings.
         */
        fun buildNetworkModel(adNetworkParams: AdNetworkParams): AdFeatureManager {
            return AdFeatureManager(
                AdLoaderConfig(
                    eventBus = adNetworkParams.eventBus,
                    scope = adNetworkParams.scope,
                    loadingAdSdk = adNetworkParams.mediatorExtraData.sdk,
                    classNames = listOf(),
                    expectedFormat = adNetworkParams.mediatorExtraData.format,
                    actualAdSdk = adNetworkParams.mediatorExtraData.adSdk,
                    adUnitInfo = adNetworkParams.mediatorExtraData.adUnitId,
                    adSettings = AdEventLog()
                )
            )
        }
    }
}
