// Stand-in for the minified Tappx SDK name com.tappx.ads.yb: a VAST
// tracking URL (an impression or an error URL); b whether it is an error URL.
package com.tappx.ads

class yb(@JvmField val a: String?, @JvmField val b: Boolean) {
    constructor(url: String?) : this(url, false)
}
