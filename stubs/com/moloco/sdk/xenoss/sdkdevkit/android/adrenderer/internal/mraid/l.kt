// Stand-in (the Moloco ad SDK, not served) for the minified name
// com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.l: an MRAID ad's controller, with
// its scope b, its inline-install controller d (none here) and the flow a of the events (m) it
// reports.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.j
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

class l(@JvmField val b: CoroutineScope, @JvmField val d: j?) {
    @JvmField
    val a = MutableSharedFlow<m>(extraBufferCapacity = 16)
}
