// Stand-in for the minified ad SDK name com.ixnedor.sdk.internal.l6 (the SDK's internals are not
// in this source): an ad's media info; a(owner, info) the step the SDK runs with it, which serves
// no ad here and changes nothing.
package com.ixnedor.sdk.internal

open class l6 {
    companion object {
        @JvmStatic
        fun a(owner: fa, info: l6): Any? = Unit
    }
}
