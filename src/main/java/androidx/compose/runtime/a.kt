package androidx.compose.runtime

/** An anchor of a composition group; the tooling walk (tooling.b.N) finds it by identity. */
class a
