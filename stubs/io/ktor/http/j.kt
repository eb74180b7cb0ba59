// Minified name io.ktor.http.j: one piece of a header value list (the trimmed value a) with the
// header value it was accepted under (b).
package io.ktor.http

open class j(@JvmField val a: String, @JvmField val b: String)
