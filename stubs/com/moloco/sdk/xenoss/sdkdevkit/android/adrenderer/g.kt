// Stand-in for a minified Moloco SDK class, not served: a fullscreen ad's skip listener.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

interface g {
    fun b()
}
