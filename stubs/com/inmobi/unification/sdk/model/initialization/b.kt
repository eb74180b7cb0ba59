// Stand-in (the InMobi ad SDK, not served) for the minified name
// com.inmobi.unification.sdk.model.initialization.b: R8's merged default callbacks of two values,
// told apart by kind (5 an HTTP client's retry delay callback, 6 the nearby scanner's failure
// callback, others a permission's result); as defaults they ignore what they are handed.
package com.inmobi.unification.sdk.model.initialization

class b(@JvmField val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(p0: Any?, p1: Any?) {}
}
