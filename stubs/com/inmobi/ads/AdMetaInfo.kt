// Stand-in for the InMobi SDK, not served: a loaded ad's meta information
// (its creative id, which the stand-in ads don't know).
package com.inmobi.ads

open class AdMetaInfo(val creativeID: String? = null)
