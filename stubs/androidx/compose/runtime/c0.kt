// Stand-in for the minified Compose name androidx.compose.runtime.c0: a composition as
// the recomposer's merged loop drives it: a() abandons its pending changes, g() invalidates it,
// o() lets it record its changes again, v(value) records a state value it reads or that changed
// (the snapshot observers j2 case 0 and k2 case 0). Compositions are handed in by the Compose host.
package androidx.compose.runtime

interface c0 {
    fun a()

    fun g()

    fun o()

    fun v(value: Any?)
}
