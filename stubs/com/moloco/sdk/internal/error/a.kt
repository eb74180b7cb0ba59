// Stand-in for a minified Moloco SDK class, not served: the ad (its mtid) an error
// report is about.
package com.moloco.sdk.internal.error

class a(@JvmField val mtid: String)
