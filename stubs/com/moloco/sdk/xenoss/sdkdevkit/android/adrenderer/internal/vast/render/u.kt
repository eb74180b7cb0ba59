// Stand-in for the minified Moloco SDK class
// com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.u, not served: a mutable
// holder of one value (a), e.g. the saved playback position or whether the video was playing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

open class u(@JvmField var a: Any?)
