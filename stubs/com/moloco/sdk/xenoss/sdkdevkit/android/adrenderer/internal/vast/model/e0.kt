// Stand-in for a minified class of the Moloco ad SDK (not served; ad SDKs get plain stand-ins): a
// VAST error code (its companion is the code the companion ad's failure reports).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

open class e0 {
    companion object
}
