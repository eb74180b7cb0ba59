package com.garlano.mytunerlib.h

/**
 * A merged class of the measurement SDK as JobFactory builds it: kind 28 is the speed tests' HTTP
 * client, made from its connection source (a), the network state reader (b) and the device (c); a
 * decode job's pool is handed over in this type too. Each instance keeps what it is built with.
 */
class d(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val kind: Int)
