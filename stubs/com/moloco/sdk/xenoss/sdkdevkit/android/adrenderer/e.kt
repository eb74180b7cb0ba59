// Stand-in for a minified Moloco SDK class, not served: an ad renderer's listener (shown,
// failed, load timed out).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a as LoadError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c

interface e {
    fun a()
    fun a(error: c)
    fun s(error: LoadError)
}
