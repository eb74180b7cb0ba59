package p.haeg.ads

/** The engine's adapter for one network's ad. */
interface AdNetworkAdapter : AdLifecycleListener {
    fun release()
}
