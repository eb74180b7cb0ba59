// Stand-in for a minified Moloco SDK class, not served: a VAST companion renderer;
// i() is the call the merged code makes when the ad state moves on (it has nothing shown to end);
// destroy() when the closed companion is let go.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

open class h {
    open fun i() {}

    open fun destroy() {}
}
