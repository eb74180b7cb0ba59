package com.mibefen.sdk.engine.adformat

enum class AdFormat(val id: Int) {
    INTERSTITIAL(1),
    REWARDED(2),
    REWARDED_INTERSTITIAL(3),
    BANNER(4),
    NATIVE(5);

    /** Interstitial and rewarded ads cover the screen; banners and natives sit in the layout. */
    fun isFullScreenFormat(): Boolean = this != BANNER && this != NATIVE
}
