// Stand-in for the Moloco SDK's fullscreen VAST activity, not served: it shows no
// ad. It holds the static state the app's merged classes set and clear around a shown ad (the
// ad, its options' value, the open activity, the running job) and the flow of ad events.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import android.app.Activity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d
import kotlinx.coroutines.flow.MutableSharedFlow
import java.lang.ref.WeakReference

class VastActivity : Activity() {
    companion object {
        @JvmField val f_3: MutableSharedFlow<d> = MutableSharedFlow(extraBufferCapacity = 1)
        @JvmField var g_3: WeakReference<Activity?> = WeakReference(null)
        @JvmField var h: Any? = null
        @JvmField var i_3: Any? = null
        @JvmField var j: Any? = null
        @JvmField var k: kotlinx.coroutines.s1? = null
        @JvmField var m: Any? = null
    }
}
