// Stand-in (the Moloco ad SDK, not served) for the minified name
// com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.g: a holds the
// linear ad's default position (the screen's origin).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

object g {
    @JvmField
    val a = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g(0f, 0f)
}
