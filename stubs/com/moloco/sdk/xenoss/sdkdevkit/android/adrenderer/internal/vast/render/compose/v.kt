// Stand-in for the minified Moloco SDK name adrenderer.internal.vast.render.compose.v (the SDK's
// internals are not in this source): the view group a VAST ad's views are shown in.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import android.content.Context
import android.widget.FrameLayout

open class v(context: Context) : FrameLayout(context)
