// Stand-in for a minified Moloco SDK class, not served: the block that shows a VAST
// ad fullscreen (foundation.gestures.m case 8 runs it once the ad and its options are set on
// VastActivity). It starts the VAST activity (the bundle id as BUNDLE_ID, the start-muted option)
// and launches the job that hands each ad event of VastActivity.f_3 to the callback a until the
// ad has failed (ad.c) or ended (ad.b.d); the job is returned, and kept in VastActivity.k so that
// the ad's release (exoplayer2.util.g.B) cancels it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import android.content.Context
import android.content.Intent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b as AdEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c as AdError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.takeWhile
import kotlin.coroutines.Continuation

class a(
    @JvmField val a: (Any?) -> Any?,
    @JvmField val b: Context,
    @JvmField val c: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.o,
    @JvmField val d: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : standin.minified.SuspendBlock() {
    override suspend fun body(receiver: Any?): Any? {
        val scope = receiver as CoroutineScope
        val intent = Intent(b, VastActivity::class.java)
        intent.putExtra("START_MUTED", c.a)
        if (d != null) intent.putExtra("BUNDLE_ID", d)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        b.startActivity(intent)
        val job = kotlinx.coroutines.e0.D(scope, null, null, {
            VastActivity.f_3
                .takeWhile { it !is AdError && it != AdEvent.d }
                .collect { a(it) }
        }, 0)
        VastActivity.k = job
        return job
    }
}
