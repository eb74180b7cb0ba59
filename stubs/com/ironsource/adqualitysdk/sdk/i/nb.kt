// Stand-in for a minified class of the ironSource ad quality SDK (not served): the
// result holder a media request reports to: d the error, a_3 the statement, b_3 the request id, c
// the classifier.
package com.ironsource.adqualitysdk.sdk.i

open class nb {
    @JvmField var d: Any? = null
    @JvmField var a_3: Any? = null
    @JvmField var b_3: Any? = null
    @JvmField var c: Any? = null
}
