// Stand-in for a minified Moloco SDK class, not served: one more VAST ad event.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

enum class a : com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d { a }
