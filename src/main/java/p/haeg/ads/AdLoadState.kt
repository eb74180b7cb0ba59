package p.haeg.ads

/**
 * What the engine made of a loaded ad: the ad object, its data, and the listeners that follow it
 * (the features' listener, the network adapter).
 */
class AdLoadState(
    private val adObject: Any?,
    private val adData: MediatorExtraData?,
    private val stateListener: AdLifecycleListener?,
    private val networkAdapter: AdNetworkAdapter? = null,
) {
    fun getAdObject(): Any? = adObject

    fun getAdData(): MediatorExtraData? = adData

    fun getStateListener(): AdLifecycleListener? = stateListener

    fun getAdapter(): AdLifecycleListener? = stateListener

    fun getAdapter2(): AdNetworkAdapter? = networkAdapter
}
