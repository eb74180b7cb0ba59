// Minified name io.ktor.client.plugins.k0: an HTTP client's retry settings as its configure block
// writes them: a the retry handler, b the retry-on-exception rule, c the delay, e the request
// modifier, f the most retries.
package io.ktor.client.plugins

class k0 {
    @JvmField
    var a: Any? = null

    @JvmField
    var b: i0? = null

    @JvmField
    var c: Function2<*, *, *>? = null

    @JvmField
    var e: Function2<*, *, *>? = null

    @JvmField
    var f: Int = 0
}
