/*
 * Lazily builds and caches three things for a subclass: a weak reference to the ad view, an
 * adapter and a callback, each made by the subclass's factory methods. getAdapter and getCallback
 * call getAdObject first, so the ad view reference is in place before the subclass creates either
 * one. release drops all three, so the next getter call rebuilds them from scratch.
 */
package p.haeg.ads

import java.lang.ref.WeakReference

abstract class AdNetworkAdapterBase {

    private var adapter: AdNetworkAdapter? = null

    /**
     * Held weakly so this base does not keep the ad view alive.
     */
    private var adObjectRef: WeakReference<Any>? = null

    private var callback: NativeAdDetails? = null

    companion object {
        var sharedParams: Map<String, Any?>? = null
    }

    abstract fun createAdNetworkParams(): AdNetworkParams

    abstract fun resolveAdObject(): Any?

    abstract fun createAdapter(): AdNetworkAdapter?

    abstract fun createCallback(): NativeAdDetails?

    fun getAdapter(): AdNetworkAdapter? {
        if (adapter == null) {
            getAdObject()
            adapter = createAdapter()
        }
        return adapter
    }

    fun getAdObject(): Any {
        // Returns a fresh placeholder object when the view was never set or was already collected,
        // so callers never get null.
        return getAdObjectRef()?.get() ?: Any()
    }

    open fun getCallback(): NativeAdDetails? {
        if (callback == null) {
            getAdObject()
            callback = createCallback()
        }
        return callback
    }

    private fun getAdObjectRef(): WeakReference<Any>? {
        if (adObjectRef == null) {
            resolveAdObject()?.let {
                createAdNetworkParams().updateAdView(it)
            }
            adObjectRef = WeakReference(createAdNetworkParams().adView)
        }
        return adObjectRef
    }

    open fun release() {
        adObjectRef?.clear()
        adObjectRef = null
        adapter?.release()
        adapter = null
        // Goes through setCallback so a subclass that overrides it also sees the reset.
        setCallback(null)
    }

    open fun setCallback(c: NativeAdDetails?) {
        callback = c
    }
}
