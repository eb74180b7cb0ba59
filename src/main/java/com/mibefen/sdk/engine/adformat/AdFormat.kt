package com.mibefen.sdk.engine.adformat

enum class AdFormat {
    INTERSTITIAL,
    REWARDED,
    REWARDED_INTERSTITIAL,
    BANNER,
    NATIVE;

    /** Interstitial and rewarded ads cover the screen; banners and natives sit in the layout. */
    fun isFullScreenFormat(): Boolean = this != BANNER && this != NATIVE
}
