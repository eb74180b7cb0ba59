package p.haeg.ads

/** Builds the adapter of an ad request for any SDK (the default adapter, see [DefaultAdapter]). */
class AdRequestBuilder {
    fun build(adNetworkParams: AdNetworkParams): AdNetworkAdapter = DefaultAdapter(adNetworkParams)
}
