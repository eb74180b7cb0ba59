// Stand-in for the minified name androidx.compose.ui.graphics.h: an image (p0) backed by the Android
// bitmap a.
package androidx.compose.ui.graphics

import android.graphics.Bitmap

class h(@JvmField val a: Bitmap) : p0
