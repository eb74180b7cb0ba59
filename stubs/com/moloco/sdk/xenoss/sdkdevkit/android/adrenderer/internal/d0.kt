// Stand-in for a minified Moloco SDK class, not served: a banner ad's response, its
// creative type and its log tag (p); w whether the banner is on screen (the renderer sets it).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.j

open class d0(@JvmField val creativeType: j?, @JvmField val p: String) {
    @JvmField val w = kotlinx.coroutines.flow.b1(false)
}
