// Stand-in for a minified Moloco SDK class, not served: the VAST renderer's error codes
// that the app's code names.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

enum class b { FULLSCREEN_AD_COMPOSE_VIEW_NOT_AVAILABLE }
