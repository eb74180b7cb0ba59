// Minified Compose name androidx.compose.ui.modifier.h: a modifier local's key.
package androidx.compose.ui.modifier

open class h
