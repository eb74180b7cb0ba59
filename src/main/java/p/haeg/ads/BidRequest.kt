package p.haeg.ads

/**
 * The adapter of an Amazon (APS) bid's ad: the base binds no features and hands the ad's life
 * (loaded, shown, closed) to the params' event bus.
 */
class BidRequest(adNetworkParams: AdNetworkParams) : BaseAdNetwork(adNetworkParams, null, false)
