// Minified Compose name androidx.compose.foundation.b0: the focus search scope of a
// node, a_3 the modifier node it starts from.
package androidx.compose.foundation

class b0(@JvmField val a_3: androidx.compose.ui.q)
