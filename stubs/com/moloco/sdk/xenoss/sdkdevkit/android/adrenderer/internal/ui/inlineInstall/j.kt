// Stand-in for a minified Moloco SDK class, not served: the inline-install controller that
// is handed a store URL; the app's stand-in opens nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall

interface j {
    fun a(url: String)
}
