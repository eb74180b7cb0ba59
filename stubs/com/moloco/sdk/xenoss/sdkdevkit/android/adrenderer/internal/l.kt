// Stand-in for a minified Moloco SDK class, not served: an ad renderer that can be
// destroyed.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

interface l {
    fun destroy()
}
