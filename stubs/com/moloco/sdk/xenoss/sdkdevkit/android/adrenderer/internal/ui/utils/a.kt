// Stand-in for the minified name com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a:
// the defaults of the ad renderer's icon button: c its size (48 x 48 dp packed in a Long, width's
// float bits high), e_3 its shape (a circle), d its background colour (black at 40% alpha, as the
// packed Color value).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.n1
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

object a {
    @JvmField
    val c: Long = (48f.toRawBits().toLong() shl 32) or (48f.toRawBits().toLong() and 0xffffffffL)

    @JvmField
    val e_3: n1 = object : n1 {
        override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
            CircleShape.createOutline(size, layoutDirection, density)
    }

    @JvmField
    val d: Long = Color(0x66000000).value.toLong()
}
