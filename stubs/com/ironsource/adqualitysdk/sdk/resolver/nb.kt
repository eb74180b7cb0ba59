// Stand-in for the minified name com.ironsource.adqualitysdk.sdk.resolver.nb: a class R8 merged
// from several four-value holders (the dropped-event metrics builder of the transport store, the
// outlier detector's success and failure settings, the network readers the analytics sink is built
// from, the native ad space's configurations, order, key values and callback, the VobSub parser's
// buffers and settings). Java callers use the fields a_3, b_3, c, d; Kotlin callers also name the
// first two a and b.
package com.ironsource.adqualitysdk.sdk.resolver

class nb() : androidx.media3.extractor.text.l {
    @JvmField
    var a_3: Any? = null

    @JvmField
    var b_3: Any? = null

    @JvmField
    var c: Any? = null

    @JvmField
    var d: Any? = null

    constructor(a: Any?, b: Any?, c: Any?, d: Any?) : this() {
        this.a_3 = a
        this.b_3 = b
        this.c = c
        this.d = d
    }

    var a: Any?
        get() = a_3
        set(value) {
            a_3 = value
        }

    var b: Any?
        get() = b_3
        set(value) {
            b_3 = value
        }

    /** The network callback form (c0 kind 18 unregisters it): the first held value that is a network callback. */
    fun I(): android.net.ConnectivityManager.NetworkCallback =
        listOf(a_3, b_3, c, d).first { it is android.net.ConnectivityManager.NetworkCallback }
            as android.net.ConnectivityManager.NetworkCallback
}
