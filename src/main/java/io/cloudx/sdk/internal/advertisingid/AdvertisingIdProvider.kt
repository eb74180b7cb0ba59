package io.cloudx.sdk.internal.advertisingid

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.state.DeviceIdStore
import io.cloudx.sdk.internal.util.ContextSingleton
import io.cloudx.sdk.internal.util.ThreadUtils
import io.cloudx.sdk.internal.util.withIOContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Provides Google Advertising ID for test whitelisting.
 *
 * This helper class retrieves the device's Google Advertising ID (IFA), persists it
 * and caches it for immediate future use.
 */
class AdvertisingIdProvider(
    private val context: Context,
    private val store: DeviceIdStore = DeviceIdStore.instance(context),
    private val scope: CoroutineScope = ThreadUtils.createIOScope("AdvertisingIdProvider"),
) {

    private val logger: CloudXLogger = CXLogger.forComponent("AdvertisingIdProvider")

    // In-process cached advertising ID data
    @Volatile
    private var cached: AdvertisingIdData? = null

    // Deferred that callers can await; created once, reused until completion
    @Volatile
    private var inFlight: Deferred<AdvertisingIdData>? = null

    // Coarse-grained lock that guards creation/clearing of inFlight
    private val lock = Any()

    companion object {
        const val ANONYMOUS_ADVERTISING_ID = "00000000-0000-0000-0000-000000000000"
        private const val KEY_ADVERTISING_ID = "advertising_id"
        private const val KEY_LIMIT_AD_TRACKING = "limit_ad_tracking"

        private val singleton = ContextSingleton { AdvertisingIdProvider(context = it) }

        fun instance(context: Context) = singleton.get(context)

        /** A fetch's completion step: clears the in-flight slot only if it still holds that fetch. */
        @JvmStatic
        fun clearInFlight(provider: AdvertisingIdProvider, fetch: kotlinx.coroutines.i0, cause: Throwable?) {
            synchronized(provider.lock) { if (provider.inFlight === fetch) provider.inFlight = null }
        }

    }

    private suspend fun fetchAndStore(): AdvertisingIdData = withIOContext {
        val adInfo = try {
            AdvertisingIdClient.getAdvertisingIdInfo(context)
        } catch (ce: CancellationException) {
            // Rethrown so coroutine cancellation is not logged and treated as a failed lookup.
            throw ce
        } catch (e: Exception) {
            logger.w("Failed to get advertising ID", e)
            null
        }

        // A failed lookup counts as limited ad tracking, and under that flag the real ID is
        // replaced by the anonymous one.
        val isLAT = adInfo?.isLimitAdTrackingEnabled ?: true

        // fallback IFA
        val resolvedId = adInfo?.id?.let { id -> if (isLAT) null else id } ?: ANONYMOUS_ADVERTISING_ID

        val data = AdvertisingIdData(advertisingId = resolvedId, isLimitAdTrackingEnabled = isLAT)

        // Update in-memory cache
        this@AdvertisingIdProvider.cached = data

        // Persist
        store.putString(KEY_ADVERTISING_ID, data.advertisingId)
        store.putBoolean(KEY_LIMIT_AD_TRACKING, data.isLimitAdTrackingEnabled)

        logger.i(
            "Device IFA for test whitelisting: ${data.advertisingId} (LAT: ${data.isLimitAdTrackingEnabled})"
        )

        data
    }

    private fun persistedOrNull(): AdvertisingIdData? {
        val id = store.getString(KEY_ADVERTISING_ID) ?: return null
        // Defaults to limited tracking, matching the fallback used when fetching.
        val isLAT = store.getBoolean(KEY_LIMIT_AD_TRACKING, default = true)
        return AdvertisingIdData(advertisingId = id, isLimitAdTrackingEnabled = isLAT)
    }

    // Single-flight: exactly one fetch at a time; multiple callers await the same Deferred.
    private suspend fun refreshAndJoin(): AdvertisingIdData {
        val deferred = synchronized(lock) {
            // A completed or cancelled deferred is not reused, so each call after a fetch ends
            // triggers a new lookup.
            val active = inFlight?.takeIf { it.isActive }
            if (active != null) active else {
                val d = scope.async { fetchAndStore() }
                inFlight = d
                // Clears the slot only if it still holds this deferred, so a newer fetch is never
                // dropped; the next call then starts a fresh fetch.
                d.invokeOnCompletion { _ ->
                    synchronized(lock) { if (inFlight === d) inFlight = null }
                }
                d
            }
        }
        return deferred.await()
    }

    /**
     * Gets the Google Advertising ID for test device configuration.
     *
     * Caching order:
     * 1) In-memory
     * 2) Persisted store
     * 3) Fetch
     */
    suspend fun getAdvertisingId(): AdvertisingIdData {
        // 1) RAM
        cached?.let { return it }

        // 2) Disk
        val fromDisk = withIOContext { persistedOrNull() }

        // Checked again after the disk read, because a fetch may have finished while this call was
        // suspended; its fresher value wins over the persisted one.
        cached?.let { return it }

        if (fromDisk != null) {
            // Set cache and warm up in background
            cached = fromDisk
            // The persisted value is returned at once; the background refresh later overwrites the
            // cache and store.
            warmUp()
            return fromDisk
        }

        // Joins existing work or starts a new fetch exactly once
        return refreshAndJoin()
    }

    /**
     * Refreshes the advertising ID in the background.
     *
     * Safe to call multiple times. Runs on the provider's scope.
     */
    fun warmUp() {
        // Joins any running fetch instead of starting a second one.
        scope.launch { refreshAndJoin() }
    }

}
