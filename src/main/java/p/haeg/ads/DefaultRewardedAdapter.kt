package p.haeg.ads

/**
 * The adapter of a rewarded ad whose markup is not VAST: the base binds no features and hands the
 * ad's life (loaded, shown, closed) to the params' event bus.
 */
class DefaultRewardedAdapter(adNetworkParams: AdNetworkParams) : BaseAdNetwork(adNetworkParams, null, false)
