// Stand-in for the minified name androidx.compose.foundation.interaction.f: a source of press and
// focus interactions that a clickable element emits (the served MutableInteractionSource).
package androidx.compose.foundation.interaction

class f : MutableInteractionSource by MutableInteractionSource()
