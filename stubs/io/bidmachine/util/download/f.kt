// Stand-in (the ad SDK is not served) for the minified name
// io.bidmachine.util.download.f: a download request the manager keeps while it runs (its url a).
package io.bidmachine.util.download

open class f(@JvmField val a: String)
