// Stand-in for a minified class of the Moloco ad SDK (not served; ad SDKs get plain stand-ins): a
// bid of the ad server's response: b its creative id, e its extra data, d the bid it stands for.
package com.moloco.sdk.internal.ortb.model

open class e(@JvmField val b: String?, @JvmField val e: String?, @JvmField val d: e? = null)
