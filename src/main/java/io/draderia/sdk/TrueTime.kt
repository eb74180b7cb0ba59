package io.draderia.sdk

import android.os.SystemClock
import java.util.Date

/**
 * The SDK's clock, written from its caller (CellInfoCollector): the platform stamps cell readings in
 * elapsed realtime, and [dateAtElapsed] turns such a moment into the wall-clock date it fell on.
 */
internal object TrueTime {
    fun dateAtElapsed(elapsedMillis: Long): Date =
        Date(System.currentTimeMillis() - (SystemClock.elapsedRealtime() - elapsedMillis))
}
