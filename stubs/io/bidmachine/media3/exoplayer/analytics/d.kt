// Minified name io.bidmachine.media3.exoplayer.analytics.d (the ad SDK's copy of media3's analytics
// collector, held by no source file): d tracks the media periods (f the one being read), w makes
// an event time for a period, z sends an event to the analytics listeners, q a load error.
package io.bidmachine.media3.exoplayer.analytics

import android.os.SystemClock
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.common.util.i
import io.bidmachine.media3.exoplayer.source.z

class d {
    @JvmField
    val d: Periods = Periods()

    @JvmField
    val e: ListenerSet = ListenerSet()

    /** The handler its events are sent on. */
    @JvmField
    val h: io.bidmachine.media3.common.util.t = io.bidmachine.media3.common.util.t(android.os.Looper.getMainLooper())

    fun w(periodId: z?): a = a(periodId, SystemClock.elapsedRealtime())

    fun z(eventTime: a, eventFlag: Int, event: i) {
        e.i(eventFlag, event)
    }

    /** A load error of a period: sent as event 1003 (load error); listener b declares no callback for it. */
    fun q(
        windowIndex: Int,
        periodId: z?,
        loadEvent: io.bidmachine.media3.exoplayer.source.r,
        loadData: androidx.media3.exoplayer.rtsp.reader.g,
        error: java.io.IOException,
        wasCanceled: Boolean,
    ) {
        z(w(periodId), 1003) { }
    }

    class Periods {
        @JvmField
        var f: z? = null
    }
}
