package p.haeg.ads

/** Builds the engine's adapter for an ad's params (the default adapter, see [DefaultAdapter]). */
class AdapterBuilder {
    fun build(adNetworkParams: AdNetworkParams): AdNetworkAdapter = DefaultAdapter(adNetworkParams)

    fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkAdapter = build(adNetworkParams)
}
