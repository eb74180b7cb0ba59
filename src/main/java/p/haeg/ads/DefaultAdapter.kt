package p.haeg.ads

/**
 * The engine's adapter of an ad whose network has no adapter of its own: it binds the ad the
 * mediation handed over and runs the engine's features on it, for the mediation's SDK and the ad's
 * format and unit.
 */
open class DefaultAdapter(adNetworkParams: AdNetworkParams) :
    BaseAdNetwork(adNetworkParams, createFeatureManager(adNetworkParams), false) {

    init {
        setup(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null, null)
    }

    companion object {
        private fun createFeatureManager(params: AdNetworkParams): AdFeatureManager =
            AdFeatureManager(
                AdLoaderConfig(
                    params.eventBus,
                    params.scope,
                    params.mediatorExtraData.adSdk,
                    emptyList(),
                    params.mediatorExtraData.adFormat,
                    params.mediatorExtraData.mediatorSdk,
                    params.mediatorExtraData.unitId,
                    AdTracker()
                )
            )
    }
}
