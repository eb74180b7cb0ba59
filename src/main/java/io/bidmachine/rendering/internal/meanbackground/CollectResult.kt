/*
 * Pairs a sampling result of any type with an optional bitmap. Both fields default to null, so
 * CollectResult() carries neither.
 */
package io.bidmachine.rendering.internal.meanbackground

import android.graphics.Bitmap

internal data class CollectResult(
    @JvmField
    val result: Any? = null,

    @JvmField
    val bitmapToRecycle: Bitmap? = null,
)
