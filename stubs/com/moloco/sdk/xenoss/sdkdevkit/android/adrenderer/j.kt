// Stand-in for a minified Moloco SDK class, not served: an ad's creative type.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

enum class j { VAST, MRAID, STATIC }
