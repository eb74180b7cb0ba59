// Stand-in for the minified Moloco SDK name com.moloco.sdk.common_adapter_internal.a: the
// screen's size as LocationProvider2.getDisplayMetrics2 measures it, in pixels and in
// dp, with its density dpi and density. Nothing reads it further.
package com.moloco.sdk.common_adapter_internal

data class a(
    @JvmField val widthPx: Int,
    @JvmField val heightPx: Int,
    @JvmField val widthDp: Float,
    @JvmField val heightDp: Float,
    @JvmField val densityDpi: Int,
    @JvmField val density: Float,
)
