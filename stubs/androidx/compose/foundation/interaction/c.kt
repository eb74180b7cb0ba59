// Stand-in for the minified name androidx.compose.foundation.interaction.c: the focus interaction a
// focusable node emits when it gains focus (foundation.e mode 0); d ends it.
package androidx.compose.foundation.interaction

class c : FocusInteraction
