package com.garlano.ituner.ad.usecase

import android.content.SharedPreferences
import androidx.core.content.edit
import com.garlano.ituner.managers.analytics.AnalyticsManager
import com.garlano.ituner.managers.analytics.events.TaichiTotalAdsRevenue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Accumulates revenue in preferences until it reaches a reportable amount.
 */
class TroasCacheFlusher(
    private val analytics: AnalyticsManager,
    private val preferences: SharedPreferences,
) {
    suspend fun flush(amount: Double) = withContext(Dispatchers.IO) {
        val prefs = preferences

        // Stored as a Float, so adding the Double amount loses precision.
        val prev = prefs.getFloat("TaichiTroasCache", 0f)
        val new = prev + amount.toFloat()

        // Revenue is accumulated until it reaches the minimum value worth reporting
        if (new >= 0.01f) {

            // Reports the whole accumulated total, e.g. 0.004 cached plus 0.007 sends 0.011.
            val event = TaichiTotalAdsRevenue(new)

            analytics.track(event)

            // Reset only after track returns, so an exception from track keeps the cache.
            prefs.edit {
                putFloat("TaichiTroasCache", 0f)
            }
        } else {
            prefs.edit {
                putFloat("TaichiTroasCache", new)
            }
        }
    }
}
