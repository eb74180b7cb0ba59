package p.haeg.ads

/**
 * The adapter of a Meta rewarded video ad: the base binds no features and hands the ad's life
 * (loaded, shown, closed) to the params' event bus.
 */
class NetworkState(adNetworkParams: AdNetworkParams) : BaseAdNetwork(adNetworkParams, null, false)
