// Stand-in (the Moloco ad SDK, not served) for the minified name
// com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.m: the events an MRAID ad reports.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

enum class m {
    ClickThrough
}
