// Stand-in for a minified Moloco SDK class, not served: the plain VAST ad events (skip,
// close, mute, ...) that the merged compose classes compare against.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

enum class b : com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d { a, b, c, d, e, f, g, h }
