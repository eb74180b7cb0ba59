// Stand-in for a minified Moloco SDK class, not served: a fullscreen ad's response and
// its creative type (g).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.j

open class i0(@JvmField val g: j?)
