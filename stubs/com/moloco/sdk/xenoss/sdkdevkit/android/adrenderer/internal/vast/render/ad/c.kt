// Stand-in for a minified Moloco SDK class, not served: the VAST ad's error event, carrying
// its error code.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.b

data class c(@JvmField val a: b) : d
