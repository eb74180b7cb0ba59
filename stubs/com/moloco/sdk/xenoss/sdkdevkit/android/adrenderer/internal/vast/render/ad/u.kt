// Stand-in for a minified Moloco SDK class, not served: the other VAST ad state that
// shows its companion, held in a.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.h

class u(@JvmField val a: h) : x
