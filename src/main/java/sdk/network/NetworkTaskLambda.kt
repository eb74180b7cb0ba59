package sdk.network

import kotlinx.coroutines.delay
import sdk.data.model.wifi.RouterInfo
import sdk.network.repository.collectors.wifi.WiFiCollector

/**
 * Background task: mode 0 records [key] with the current true time,
 * any other mode refreshes the current router info.
 */
internal class NetworkTaskLambda(
    private val mode: Int,
    val key: String
) {

    suspend fun execute() {
        when (mode) {
            0 -> recordKey()
            else -> fetchRouterInfo()
        }
    }

    /**
     * Drops expired entries, moves [key] to the newest position and keeps at most 100 entries.
     */
    private suspend fun recordKey() {
        val timestamp = RecentKeyStore.trueTimeClock.fetchTrueTime().timestamp
        // The lock covers prune, insert, trim and persist, so no other task sees or saves a
        // half-updated map.
        synchronized(RecentKeyStore.lock) {
            val iterator = RecentKeyStore.timestamps.entries.iterator()
            while (iterator.hasNext()) {
                // Age is measured against the new timestamp, so entries older than maxAgeMs are
                // dropped.
                if (timestamp - iterator.next().value > RecentKeyStore.maxAgeMs) {
                    iterator.remove()
                }
            }
            RecentKeyStore.timestamps.remove(key)
            RecentKeyStore.timestamps[key] = timestamp
            // Removes from the front of iteration order until 100 entries remain.
            while (RecentKeyStore.timestamps.size > 100) {
                RecentKeyStore.timestamps.remove(RecentKeyStore.timestamps.entries.iterator().next().key)
            }
            RecentKeyStore.persist()
        }
    }

    /**
     * Fetches router information after a short delay.
     */
    private suspend fun fetchRouterInfo() {
        delay(1000L)

        val routerInfo: RouterInfo? = com.bumptech.glide.load.model.e(WiFiCollector.appContext, 3).b()

        // A null result leaves the previous router info in place.
        if (routerInfo != null) {
            WiFiCollector.currentRouterInfo = routerInfo
            routerInfo.modelName
        }
    }

}
