// Stand-in for the minified InMobi SDK name com.inmobi.media.c (the SDK is not served): a(c, A5)
// the step it runs with an A5; no ad runs here, so it changes nothing.
package com.inmobi.media

open class c {
    companion object {
        @JvmStatic
        fun a(owner: c, value: A5): Any? = Unit
    }
}
