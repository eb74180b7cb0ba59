// Stand-in (the Moloco ad SDK, not served) for the minified name
// com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.c: an ad renderer holding its MRAID
// controller e.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.l

open class c(@JvmField val e: l)
