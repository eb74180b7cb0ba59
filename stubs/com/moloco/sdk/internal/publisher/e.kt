// Stand-in for a minified Moloco SDK class, not served: the rewarded ad's holder
// of its ad unit id (b).
package com.moloco.sdk.internal.publisher

open class e(@JvmField val b: String?)
