// Stand-in for the InMobi SDK's minified internal class com.inmobi.media.xi, not
// served: a value the merged compose class hands on to the SDK's callbacks; a(owner, flag) keeps
// the last flag it is handed; m(value) the value a merged lazy producer (navigation.internal.n kind 1)
// hands back, as it is (nothing shows the SDK doing more with it).
package com.inmobi.media

open class xi {
    @JvmField
    var flag: Boolean = false

    companion object {
        @JvmStatic
        fun a(owner: xi, flag: Boolean): Any? {
            owner.flag = flag
            return Unit
        }

        @JvmStatic
        fun m(value: String): Any = value
    }
}
