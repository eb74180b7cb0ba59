// Minified Material name com.google.android.material.internal.o (ViewUtils.OnApplyWindowInsetsListener):
// i gets the insets with a copy of the view's initial padding.
package com.google.android.material.internal

interface o {
    fun i(view: android.view.View, insets: androidx.core.view.i2, padding: androidx.media3.exoplayer.upstream.l): androidx.core.view.i2
}
