// Stand-in for the minified name com.ironsource.adqualitysdk.sdk.resolver.ob: a class R8 merged
// from several holders of up to four values (the player's pending source: url, name, metadata,
// type; the transport store's rescheduler; the pager's owner; the daily job's readers), a media
// route descriptor's builder (ob(id, name): V its control filters, Y builds it) and a
// kind-only form (ob(9)). Callers read a_3, b_3, c_3, d. As the vectorized float animation spec of
// a tween (a_3 the spec x, e1 role 0): the animation vector o holds no values here, so v answers
// the start until the tween's duration is over and the end after it, and o keeps the velocity.
package com.ironsource.adqualitysdk.sdk.resolver

class ob() {
    @JvmField
    var a_3: Any? = null

    @JvmField
    var b_3: Any? = null

    @JvmField
    var c_3: Any? = null

    @JvmField
    var d: Any? = null

    constructor(kind: Int) : this() {
        a_3 = kind
    }

    constructor(a: Any?) : this() {
        a_3 = a
    }

    constructor(a: Any?, b: Any?) : this() {
        a_3 = a
        b_3 = b
    }

    /** The media route descriptor builder (PlatformCompatUtils): a_3 the descriptor's bundle, with its id and name. */
    constructor(id: String, name: String) : this() {
        a_3 = android.os.Bundle().apply {
            putString("id", id)
            putString("name", name)
        }
    }

    /** The route's control filters (IntentFilters), into the descriptor's bundle. */
    fun V(controlFilters: ArrayList<out android.os.Parcelable>) {
        (a_3 as android.os.Bundle).putParcelableArrayList("controlFilters", ArrayList(controlFilters))
    }

    /** The media route descriptor built from the bundle. */
    fun v(
        playTimeNanos: Long,
        start: androidx.compose.animation.core.o,
        end: androidx.compose.animation.core.o,
        velocity: androidx.compose.animation.core.o,
    ): androidx.compose.animation.core.o =
        if (playTimeNanos >= (a_3 as androidx.compose.animation.core.x).a * 1_000_000L) end else start

    fun o(
        playTimeNanos: Long,
        start: androidx.compose.animation.core.o,
        end: androidx.compose.animation.core.o,
        velocity: androidx.compose.animation.core.o,
    ): androidx.compose.animation.core.o = velocity

    fun Y(): androidx.mediarouter.media.k = androidx.mediarouter.media.k(a_3 as android.os.Bundle)

    constructor(a: Any?, b: Any?, c: Any?, d: Any?) : this() {
        a_3 = a
        b_3 = b
        c_3 = c
        this.d = d
    }
}
