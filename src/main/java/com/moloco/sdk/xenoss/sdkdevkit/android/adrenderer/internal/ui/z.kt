// Stand-in for the minified name com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.z:
// the restart block of the ad renderer's icon button (androidx.datastore.preferences.a.c). When the
// button's group recomposes it composes the button again with the values of the last pass.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import androidx.compose.runtime.o
import androidx.compose.ui.graphics.n1

class z(
    private val painter: androidx.compose.ui.graphics.painter.c,
    private val onClick: kotlin.jvm.functions.a<Unit>,
    private val modifier: androidx.compose.ui.r,
    private val enabled: Boolean,
    private val contentDescription: String?,
    private val tint: Long,
    private val sizeDp: Long,
    private val iconSizeDp: Long,
    private val shape: n1,
    private val backgroundColor: Long,
    private val changed: Int,
    private val defaults: Int
) : Function2<o, Int, Unit> {
    override fun invoke(composer: o, ignored: Int) {
        androidx.datastore.preferences.a.c(
            painter, onClick, modifier, enabled, contentDescription, tint, sizeDp, iconSizeDp, shape,
            backgroundColor, composer, changed or 1, defaults
        )
    }
}
