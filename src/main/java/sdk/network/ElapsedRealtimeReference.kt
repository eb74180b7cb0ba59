/*
 * Exposes the elapsed-realtime clock in milliseconds, which includes deep sleep, as a function.
 */
package sdk.network

import android.os.SystemClock

object ElapsedRealtimeReference: () -> Long {
    override fun invoke(): Long = SystemClock.elapsedRealtime()
}
