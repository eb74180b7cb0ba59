// Minified Compose name androidx.compose.ui.platform.g2: the owner a text input
// lambda is built for.
package androidx.compose.ui.platform

open class g2
