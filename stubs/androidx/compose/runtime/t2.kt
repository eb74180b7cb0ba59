// Stand-in for the minified Compose name androidx.compose.runtime.t2: the holder a composition keeps
// in a slot for a remembered observer (a).
package androidx.compose.runtime

class t2(@JvmField val a: s2?)
