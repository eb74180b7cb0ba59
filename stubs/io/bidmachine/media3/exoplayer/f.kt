// Stand-in for a minified class of the BidMachine ad SDK (not served; ad SDKs get plain stand-ins): a
// media request's factory, built with its kind. As a stored setting's reader: k the value as text, j
// as an integer, i as a float (null when the value is not of that kind).
package io.bidmachine.media3.exoplayer

open class f(@JvmField val a: Int) {
    constructor() : this(0)

    fun k(value: Any?): String? = value as? String

    fun j(value: Any?): Int? = value as? Int

    fun i(value: Any?): Float? = value as? Float
}
