package com.garlano.mytunerlib.core

/**
 * The argument fragments of a ping command line (JobFactory kind 25 creates it with an empty h,
 * applyPingConfig fills the count, size and interval options and the extra arguments).
 */
class j0 {
    @JvmField var c: String? = null
    @JvmField var d: String? = null
    @JvmField var e: String? = null
    @JvmField var f: String? = null
    @JvmField var g: String? = null
    @JvmField var h: Any? = null
    @JvmField var i: Any? = null
}
