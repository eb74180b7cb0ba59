// Stand-in for the InMobi SDK's minified internal com.inmobi.media.e2 (not served; no ads are
// served here): a keeps the last value it was handed and its code.
package com.inmobi.media

open class e2 {
    @JvmField
    var value: xi? = null

    @JvmField
    var code: Int = 0

    @JvmField
    var last: i6? = null

    companion object {
        @JvmStatic
        fun a(target: e2, value: xi, code: Int) {
            target.value = value
            target.code = code
        }

        /** The merged callback's form: an i6 handed on its own is kept as the last value. */
        @JvmStatic
        fun a(target: e2, value: i6): Any? {
            target.last = value
            return Unit
        }
    }
}
