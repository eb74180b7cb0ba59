package androidx.compose.animation.core

/**
 * A role that several merged holders take on (c1's list, the fragment callback adapter): the
 * float animation spec of each dimension by index.
 */
interface p_2 {
    fun get(index: Int): v
}
