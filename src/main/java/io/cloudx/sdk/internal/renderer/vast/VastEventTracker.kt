package io.cloudx.sdk.internal.renderer.vast

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.renderer.RendererTelemetry
import io.cloudx.sdk.internal.util.withIOContext
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Fires VAST beacons (impression / tracking / click / error URLs).
 *  - Each `(eventKey, url)` pair is fired at most once; repeats are suppressed.
 *  - [wasRequested] reports every eventKey that arrived with a non-empty url list,
 *    including urls later dropped by the https / length / parse checks.
 */
internal class VastEventTracker(
    httpClient: OkHttpClient,
    private val scope: CoroutineScope,
    private val telemetry: RendererTelemetry,
) {
    /**
     * Holds "eventKey|url" pairs; add is atomic, so concurrent calls fire a pair at most once.
     */
    private val firedKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** eventKeys that arrived with a non-empty url list. */
    private val requestedEventKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Does not follow redirects that switch between HTTP and HTTPS. */
    private val httpClient: OkHttpClient = httpClient.newBuilder().followSslRedirects(false).build()

    fun fireImpressions(urls: List<String>, macros: VastMacroValues) = fire(eventKey = IMPRESSION_KEY, urls = urls, macros = macros)

    /**
     * Keyed by the event's xmlName, the name wasRequested expects.
     */
    fun fireTrackingEvent(event: VastTrackingEvent, urls: List<String>, macros: VastMacroValues) =
        fire(eventKey = event.xmlName, urls = urls, macros = macros)

    fun fireClickTrackings(urls: List<String>, macros: VastMacroValues) = fire(eventKey = CLICK_KEY, urls = urls, macros = macros)

    fun fireError(errorUrls: List<String>, vastErrorCode: Int, assetUri: String?) {
        // The code is part of the key, so one error url fires once per distinct code.
        fire(
            eventKey = "$ERROR_KEY:$vastErrorCode",
            urls = errorUrls,
            macros = VastMacroValues(null, assetUri, vastErrorCode),
        )
    }

    fun wasRequested(eventKey: String): Boolean = eventKey in requestedEventKeys

    private fun fire(eventKey: String, urls: List<String>, macros: VastMacroValues) {
        // Recorded before any url is filtered, so wasRequested stays true even when every url is
        // dropped.
        if (urls.isNotEmpty()) requestedEventKeys += eventKey
        for (url in urls) {
            // Marks the pair fired before any check, so a dropped url is never retried or
            // re-reported under the same eventKey.
            if (!firedKeys.add("$eventKey|$url")) continue
            // The scheme is checked on the raw url, before macros are substituted.
            if (!url.startsWith("https://", ignoreCase = true)) {
                drop(eventKey, "https_required"); continue
            }
            val resolved = VastMacros.substitute(url, macros)
            if (resolved.length > MAX_TRACKER_URL_LENGTH) {
                drop(eventKey, "url_length_exceeded"); continue
            }
            if (resolved.toHttpUrlOrNull() == null) {
                drop(eventKey, "invalid_url"); continue
            }
            // Each beacon runs in its own coroutine in scope; cancelling scope drops beacons not
            // yet sent.
            scope.launch { fireBeacon(eventKey, resolved) }
        }
    }

    private fun drop(eventKey: String, reason: String) {
        telemetry.track("renderer_vast_tracker_dropped", reason)
        CXLogger.d(TAG, "Dropped VAST tracker for '$eventKey': $reason")
    }

    /** Catches and logs any failure other than cancellation: a beacon is fire-and-forget. */
    private suspend fun fireBeacon(eventKey: String, url: String) = withIOContext {
        try {
            // The response is closed unread; a non-2xx status still counts as fired and is never
            // retried.
            FirebasePerfOkHttpClient.execute(httpClient.newCall(Request.Builder().url(url).get().build())).use { /* status unused */ }
            CXLogger.d(TAG, "Fired VAST '$eventKey' beacon.")
        } catch (e: CancellationException) {
            throw e // keep coroutine cancellation intact
        } catch (e: Exception) {
            CXLogger.d(TAG, "VAST '$eventKey' beacon failed: ${e.message}")
        }
    }

    companion object {
        /** The key an `<Impression>` beacon set is filed under ([wasRequested]). */
        const val IMPRESSION_KEY = "impression"
        const val ERROR_KEY = "error"
        /** The key a `<ClickTracking>` beacon set is filed under ([wasRequested]). */
        const val CLICK_KEY = "click"
        /** Tracker urls longer than this after macro substitution are dropped. */
        const val MAX_TRACKER_URL_LENGTH = 2048
        private const val TAG = "VastEventTracker"
    }
}
