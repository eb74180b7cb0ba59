package io.cloudx.sdk.internal.appsetid

import android.content.Context
import com.google.android.gms.appset.AppSet
import com.google.android.gms.tasks.OnFailureListener
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.state.DeviceIdStore
import io.cloudx.sdk.internal.util.ContextSingleton
import io.cloudx.sdk.internal.util.ThreadUtils
import io.cloudx.sdk.internal.util.withIOContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume

/**
 * Obtains the Google Play App Set Id.
 *
 * Storage: the resolved value is persisted via [DeviceIdStore].
 *
 * Retrieval: [getAppSetId] returns the in-memory value once it has been resolved in this process.
 * Otherwise it loads a previously persisted value (and refreshes it in the background via [warmUp]),
 * or, on a true cold start, fetches it from Play Services. Concurrent callers join the same
 * in-flight fetch.
 *
 * ## Factory
 * Use `[AppSetIdProvider.instance]` to obtain a singleton per [Context]:
 *
 * ```kotlin
 * val provider = AppSetIdProvider.instance(context)
 * val id = provider.getAppSetId()  // Returns cached or fetches from Play Services
 * ```
 *
 * @param context [Context] used to reach Play Services.
 * @param store Persistent store for the resolved App Set Id.
 * @param scope  CoroutineScope for background fetch work (e.g. from [warmUp]).
 *   Defaults to an IO scope.
 */
class AppSetIdProvider(
    private val context: Context,
    private val store: DeviceIdStore = DeviceIdStore.instance(context),
    private val scope: CoroutineScope = ThreadUtils.createIOScope("AppSetIdProvider"),
) {

    @Volatile
    private var cached: String? = null

    @Volatile
    private var inFlight: Deferred<String?>? = null

    private val lock = Any()

    // Tracks resolution so getAppSetId() returns immediately after the first
    // live fetch or persisted load, without re-querying Play Services.
    @Volatile
    private var resolved = false

    companion object {
        /** The key under which the App Set Id is persisted in [DeviceIdStore]. */
        private const val KEY_APP_SET_ID = "app_set_id"

        private val singleton = ContextSingleton<AppSetIdProvider> { AppSetIdProvider(it) }

        /**
         * Get or create an [AppSetIdProvider] instance for the given [Context].
         *
         * @see AppSetIdProvider for full documentation.
         */
        fun instance(context: Context): AppSetIdProvider = singleton.get(context)

        /** A fetch's completion step: clears the in-flight slot only if it still holds that fetch. */
        @JvmStatic
        fun clearInFlight(provider: AppSetIdProvider, fetch: kotlinx.coroutines.i0, cause: Throwable?) {
            synchronized(provider.lock) { if (provider.inFlight === fetch) provider.inFlight = null }
        }
    }

    private val logger = CXLogger.forComponent("AppSetIdProvider")

    private suspend fun fetchAppSetId(): String? = suspendCancellableCoroutine { continuation ->
        val appSetIdInfo = AppSet.getClient(context).appSetIdInfo
        appSetIdInfo.addOnSuccessListener { info ->
            val id = info.id.takeUnless { it.isNullOrBlank() }
            // Each listener checks isActive so a cancelled or already resumed continuation is
            // never resumed again.
            if (continuation.isActive) {
                continuation.resume(id)
            }
        }
        appSetIdInfo.addOnFailureListener(object : OnFailureListener {
            override fun onFailure(e: Exception) {
                logger.w("App Set ID request failed", e)
                if (continuation.isActive) {
                    continuation.resume(null)
                }
            }
        })
        appSetIdInfo.addOnCanceledListener {
            if (continuation.isActive) {
                continuation.resume(null)
            }
        }
    }

    /** Reads and wraps a persisted value, or null if nothing was previously stored. */
    private fun persistedOrNull(): Persisted? = store.run {
        if (contains(KEY_APP_SET_ID)) Persisted(getString(KEY_APP_SET_ID)) else null
    }

    /**
     * Wraps a nullable value so a stored null differs from nothing stored (persistedOrNull
     * returning null).
     */
    class Persisted(val value: String?)

    private suspend fun fetchAndStore(): String? = withIOContext {
        val value = try {
            fetchAppSetId()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.w("Failed to get App Set ID", e)
            null
        }
        /**
         * Write cached before resolved: both are volatile, so a reader that sees resolved == true
         * also sees this value.
         */
        cached = value
        resolved = true
        /**
         * Null is persisted too, so a failed or empty fetch still counts as stored on the next
         * start and skips the cold-start wait.
         */
        store.putString(KEY_APP_SET_ID, value)
        value
    }

    /**
     * Joins or creates an in-flight fetch and returns its result.
     */
    private suspend fun refreshAndJoin(): String? {
        val currentInFlight = synchronized(lock) {
            // Reuse only an active job; a finished one that has not yet cleared itself starts a
            // fresh fetch instead of replaying its result.
            inFlight?.takeIf { it.isActive }
            ?: scope.async { fetchAndStore() }.also {
                inFlight = it
                // Clear only if this job is still the current one, so a finishing old job never
                // drops a newer in-flight fetch.
                it.invokeOnCompletion { _ -> synchronized(lock) { if (inFlight === it) inFlight = null } }
            }
        }

        return currentInFlight.await()
    }

    /**
     * Returns the Play Services App Set Id for this device.
     *
     * Resolution order:
     * 1. Already resolved → return [cached] immediately (set by a previous [fetchAndStore] or persisted load).
     * 2. A previously persisted value exists → return it and
     *    [warmUp] a background refresh to keep [cached]
     *    up to date.
     * 3. Neither → true cold start: suspend, call [AppSet.getClient], persist the value.
     *
     * Returns null if the fetch fails or yields no id.
     */
    suspend fun getAppSetId(): String? {
        // Fast path: already resolved in this process — return the cached value immediately.
        if (resolved) {
            return cached
        }

        // Previously persisted value — return it (and warm-up background refresh).
        val persisted = withIOContext { persistedOrNull() }

        // Check again after the IO read, because a concurrent fetchAndStore may have finished
        // meanwhile; its live value then wins over the older persisted one.
        if (resolved) {
            return cached
        }

        persisted?.let {
            cached = it.value
            resolved = true
            // The persisted value may be stale; the background refresh later overwrites cached and
            // the store.
            warmUp()
            return it.value
        }

        // Cold start: suspend until Play Services responds.
        return refreshAndJoin()
    }

    /**
     * Kicks off a background refresh of the App Set Id from Play Services.
     * Safe to call multiple times — concurrent calls join the in-flight task.
     *
     * When a live fetch is already in progress this re-joins it. When no fetch is running
     * it starts one in the background.
     */
    fun warmUp() {
        // Fire and forget: the result is dropped here because fetchAndStore already updates cached
        // and the store.
        scope.launch { refreshAndJoin() }
    }
}
