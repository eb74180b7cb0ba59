// Minified Compose name androidx.compose.ui.text.font.v (PlatformTypefaces): m gives the platform
// typeface of a weight and style (0 normal, 1 italic).
package androidx.compose.ui.text.font

import android.graphics.Typeface

interface v {
    fun m(fontWeight: r, fontStyle: Int): Typeface
}
