package p.haeg.ads

/** Creates the engine's adapter of an ad that AppLovin MAX mediated (the default adapter). */
class MaxAdapterFactory : AdapterFactory {
    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkAdapter = DefaultAdapter(adNetworkParams)
}
