// Stand-in for the InMobi SDK's minified internal com.inmobi.media.e2 (not served; no ads are
// served here): a keeps the last value it was handed and its code.
package com.inmobi.media

open class e2 {
    @JvmField
    var value: xi? = null

    @JvmField
    var code: Int = 0

    companion object {
        @JvmStatic
        fun a(target: e2, value: xi, code: Int) {
            target.value = value
            target.code = code
        }
    }
}
