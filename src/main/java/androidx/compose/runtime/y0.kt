package androidx.compose.runtime

/**
 * A composition group's source information: a holds its children, each an anchor (a) or a nested
 * group; null when the group has none.
 */
class y0(@JvmField val a: List<Any?>?)
