// Stand-in for the InMobi SDK's minified internal callback com.inmobi.media.Ha, not
// served: the stand-in SDK keeps no state for it, so a(...) only answers Unit.
package com.inmobi.media

open class Ha {
    companion object {
        @JvmStatic
        fun a(owner: Ha, value: Vf, extra: xi): Any? = Unit

        @JvmStatic
        fun a(owner: Ha, value: bf): Any? = Unit
    }
}
