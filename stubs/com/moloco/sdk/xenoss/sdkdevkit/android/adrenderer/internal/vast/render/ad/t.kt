// Stand-in for a minified Moloco SDK class, not served: a VAST ad state that shows
// its companion, held in a.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.h

class t(@JvmField val a: h) : x
