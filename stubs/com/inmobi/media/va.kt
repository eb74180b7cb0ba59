// Stand-in for the InMobi SDK's minified internal com.inmobi.media.va (not served; no ads are
// served here): a keeps the value it was handed and its code.
package com.inmobi.media

open class va {
    @JvmField
    var value: xi? = null

    @JvmField
    var code: Int = 0

    companion object {
        @JvmStatic
        fun a(value: xi, target: va, code: Int) {
            target.value = value
            target.code = code
        }
    }
}
