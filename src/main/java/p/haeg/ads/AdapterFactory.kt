package p.haeg.ads

/** Creates the adapter that matches an ad's params. */
interface AdapterFactory {
    fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkAdapter
}
