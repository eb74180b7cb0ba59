// Stand-in (the Moloco ad SDK, not served) for the minified name
// com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.o: an ad view's holder, handed its
// placement (a); it keeps the last one.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d

open class o {
    @JvmField
    var placement: d? = null

    fun a(value: d) {
        placement = value
    }
}
