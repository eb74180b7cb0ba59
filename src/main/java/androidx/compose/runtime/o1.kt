package androidx.compose.runtime

/**
 * A network state as the connectivity manager reports it: b_3 the network type, c its subtype, d
 * whether it is connected (a Boolean, or null when no network is active).
 */
class o1(@JvmField val b_3: Int, @JvmField val c: Int, @JvmField val d: Any?)
