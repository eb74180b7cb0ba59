// Stand-in for a minified Moloco SDK class, not served: the VAST ad's playback
// tracker, told of mute changes (a(Boolean)), skip (b), completion (c) and errors (a(code)).
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.b as ErrorCode

interface t0 {
    fun a(muted: Boolean)
    fun a(error: ErrorCode)
    fun b()
    fun c()
}
