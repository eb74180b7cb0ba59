// Stand-in for a minified Moloco SDK class, not served: the holder of an ad's
// "was shown" flag (g), as the merged compose class sets it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlinx.coroutines.flow.MutableStateFlow

open class r {
    @JvmField val g: MutableStateFlow<Boolean> = MutableStateFlow(false)
}
