// Stand-in (compose part) for the minified name androidx.compose.ui.focus.j: a class R8 merged from
// several holders that its callers tell apart by the values they read. Written so far: the slots
// that the merged lambda foundation.c0 reads (d_3 the network holder whose a_3 is the
// ConnectivityManager, kind 10; b_3 the TelephonyTracker, kinds 16 and 17) and the other holders'
// slots (e_3 a looper, f_3 a lazy dispatcher, g_3 an executor, c_3, h_3, i_3), each set by the
// role that builds it. The roles' constructors and steps (the signal reader's a(state, config),
// the startup states' A/u/B, the VAST focus controller's constructor and destroy, the location
// lookups A/y, k) come with the parts that bring in those callers.
package androidx.compose.ui.focus

open class j {
    @JvmField
    var b_3: Any? = null

    @JvmField
    var c_3: Any? = null

    @JvmField
    var d_3: Any? = null

    @JvmField
    var e_3: Any? = null

    @JvmField
    var f_3: Any? = null

    @JvmField
    var g_3: Any? = null

    @JvmField
    var h_3: Any? = null

    @JvmField
    var i_3: Any? = null
}
