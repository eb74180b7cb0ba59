// Stand-in for the minified name androidx.compose.foundation.interaction.i: the release of a press
// (foundation.d mode 1); a is the press it ends.
package androidx.compose.foundation.interaction

class i(@JvmField val a: h) : PressInteraction
