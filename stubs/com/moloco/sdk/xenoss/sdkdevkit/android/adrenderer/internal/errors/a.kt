// Stand-in for a minified Moloco SDK class, not served: the ad load timeouts per creative
// type.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

enum class a {
    VAST_BANNER_AD_LOAD_INTERNAL_TIMEOUT_ERROR, MRAID_BANNER_AD_LOAD_INTERNAL_TIMEOUT_ERROR,
    STATIC_BANNER_AD_LOAD_INTERNAL_TIMEOUT_ERROR, VAST_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR,
    MRAID_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR, STATIC_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR
}
