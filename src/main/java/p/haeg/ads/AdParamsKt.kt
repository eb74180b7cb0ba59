/*
 * Returns the presenter from an adapter's network params, or null for a null adapter.
 */
package p.haeg.ads

internal fun AdNetworkAdapterBase?.getAdObject(): ScarBiddingRedirectData? {
    return this?.createAdNetworkParams()?.presenter
}
