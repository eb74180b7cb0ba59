/*
 * Wraps an AdSize and exposes its width and height in dp as delegated properties, with helpers
 * that convert each to pixels for a given Context.
 */
package com.garlano.coreprovider.ads.banners

import android.content.Context

import com.google.android.gms.ads.AdSize

data class AdaptiveBannerSize(
    private val adSize: AdSize,
) {
    val heightDp by adSize::height
    fun getHeightInPixels(context: Context): Int {
        return adSize.getHeightInPixels(context)
    }
    val widthDp by adSize::width
    fun getWidthInPixels(context: Context): Int {
        return adSize.getWidthInPixels(context)
    }
}
