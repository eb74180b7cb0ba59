// Stand-in for a minified class of the Moloco ad SDK (not served; ad SDKs get plain stand-ins): the
// ad loader the SDK's load callbacks run on: k_2 whether its ad loaded, b_3 its ad unit, m the key
// of the bid it loads, and the bids it holds by key (a: the bid of a key, null when none).
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.internal.ortb.model.e

open class x(@JvmField val b_3: String?) {
    @JvmField
    var k_2: Boolean = false

    @JvmField
    var m: Any? = null

    @JvmField
    val bids: MutableMap<Any?, e> = HashMap()

    companion object {
        @JvmStatic
        fun a(loader: x, key: Any?): e? = loader.bids[key]
    }
}
