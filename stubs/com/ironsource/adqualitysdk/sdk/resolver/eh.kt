// Stand-in for the minified name com.ironsource.adqualitysdk.sdk.resolver.eh: a class R8 merged
// from several settings holders (the outlier detector's failure-percentage settings b to e, the
// audio sink builder made from a context, whose d is its processor pool, and kind-only forms such as
// the PGS subtitle parser's eh(4)). Callers read and set the fields a_3 to e.
package com.ironsource.adqualitysdk.sdk.resolver

import android.content.Context

class eh() : androidx.media3.extractor.text.l {
    @JvmField
    var a_3: Any? = null

    @JvmField
    var b: Any? = null

    @JvmField
    var c: Any? = null

    @JvmField
    var d: Any? = null

    @JvmField
    var e: Any? = null

    constructor(kind: Int) : this() {
        a_3 = kind
    }

    constructor(context: Context) : this() {
        a_3 = context
    }
}
