// Stand-in for the minified name androidx.compose.foundation.interaction.d: the end of a focus
// interaction (foundation.e mode 1); a is the focus interaction it ends.
package androidx.compose.foundation.interaction

class d(@JvmField val a: c) : FocusInteraction
