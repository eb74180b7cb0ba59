// Stand-in for a minified Moloco SDK class, not served: a fullscreen template ad as
// ResourceHolder drives it: its reward callback (a.t), its renderer listener (b), skip shown
// (b()) and failure (a(error)).
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.e
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c

interface u0 {
    val a: Callbacks
    val b: e?
    fun b()
    fun a(error: c)

    class Callbacks {
        @JvmField var t: (() -> Unit)? = null
    }
}
