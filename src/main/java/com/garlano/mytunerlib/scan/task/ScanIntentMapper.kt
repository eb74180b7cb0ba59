/*
 * Turns a scan-result Intent into a result for the emitter, using the configured maximum result
 * age, the receive time and the fixed timestampMillis. A SecurityException yields an empty list,
 * which LockedScanEmitter drops instead of failing.
 */
package com.garlano.mytunerlib.scan.task

import android.content.Intent
import androidx.appcompat.app.h0
import androidx.appcompat.widget.w
import com.garlano.mytunerlib.config.ScanConfig

class ScanIntentMapper(
    private val holder: w,
    private val mapper: h0,
    private val timestampMillis: Long
) : suspend (Intent?, Long) -> Any? {
    override suspend fun invoke(intent: Intent?, startTimeMillis: Long): Any? {
        return try {
            val elapsedTimeMaxMillis = (holder.c_3 as ScanConfig).maxResultAgeMillis
            val nowMillis = System.currentTimeMillis()
            org.chromium.support_lib_boundary.util.a.u(
                com.bumptech.glide.d.v(intent, startTimeMillis, elapsedTimeMaxMillis, true, timestampMillis, nowMillis)
            )
        } catch (ignored: SecurityException) {
            emptyList<Any>()
        }
    }
}
