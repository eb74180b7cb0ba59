// Stand-in for the minified name androidx.compose.foundation.interaction.h: the press interaction a
// clickable node emits when pressed (foundation.d mode 0); i ends it.
package androidx.compose.foundation.interaction

class h : PressInteraction
