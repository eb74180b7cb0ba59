// Minified Compose name androidx.compose.ui.platform.l0: the view a text input
// lambda is built for.
package androidx.compose.ui.platform

open class l0
