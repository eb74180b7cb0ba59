package androidx.compose.animation.core

/**
 * A role that several merged holders take on (c1's list, the fragment callback adapter); callers
 * reach each holder's members through the holder's own type, so the role declares none.
 */
interface p_2
