package p.haeg.ads

import com.mibefen.sdk.engine.adnetworks.inappbidding.InAppBidding

object PrebidObjectResolver {
    fun resolveAdObject(adNetworkParams: AdNetworkParams?): Any? {
        // A null params object gives null without a lookup.
        return adNetworkParams?.let {
            resolvePrebidObject(
                adNetworkParams.inAppBidding,
                adNetworkParams.mediatorExtraData
            )
        }
    }

    /**
     * Null when the extra data or the bidding object is null. Otherwise the lookup uses the extra
     * data's format and mediation ad unit.
     */
    private fun resolvePrebidObject(inAppBidding: InAppBidding?, mediatorExtraData: MediatorExtraData?): Any? {
        return mediatorExtraData?.let { inAppBidding?.getPrebidObject(mediatorExtraData.adFormat, mediatorExtraData.unitId) }
    }
}
