// Stand-in (compose part) for the minified Compose name androidx.compose.runtime.c0: a composition as
// the recomposer's merged loop drives it: a() abandons its pending changes, g() invalidates it,
// o() lets it record its changes again. Compositions are handed in by the Compose host.
package androidx.compose.runtime

interface c0 {
    fun a()

    fun g()

    fun o()
}
