/*
 * Tracks an app session for this service from process lifecycle events. A collector started at
 * construction stamps the last-active time on stop. On start, it either resumes the session if the
 * app was inactive for less than the timeout, or begins a new session by calling the init API and
 * saving a new session id and nuid. Every state read-modify-save runs under one mutex, while the
 * network call runs outside it.
 */
package io.cloudx.sdk.internal.nefta

import androidx.lifecycle.Lifecycle
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.ThreadUtils
import io.cloudx.sdk.internal.util.utcNowEpochMillis
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CXNeftaService(
    private val stateRepo: CXNeftaStateRepository,
    private val requestProvider: CXNeftaRequestProvider,
    private val api: CXNeftaApi,
    scope: CoroutineScope = ThreadUtils.createIOScope("CXNeftaService"),
    appLifecycleEvents: Flow<Lifecycle.Event> = processLifecycleEvents(),
    private val clock: () -> Long = ::utcNowEpochMillis,
) {
    private val logger: CloudXLogger = CXLogger.forComponent("CXNeftaService")

    private val stateMutex = Mutex()

    val state: NeftaState get() = stateRepo.state

    /**
     * Launched at construction, so lifecycle events are handled without any separate start call.
     */
    private val job: Job = scope.launch {
        appLifecycleEvents.collect { event ->
            when (event) {
                Lifecycle.Event.ON_START -> startOrResumeSession()
                Lifecycle.Event.ON_STOP -> recordLastActive()
                else -> {}
            }
        }
    }

    private suspend fun initNeftaSession(nuid: String, sessionId: Int): String? {
        val headers = requestProvider.buildHeaders(nuid)
        val request = requestProvider.buildInitRequest(nuid, sessionId)
        val it = api.init(request, headers)
        if (it is CXResult.Failure) logger.w("Nefta init failed: ${it.error.formattedMessage}")
        // A null result here makes startOrResumeSession keep the current nuid.
        return (it.successOrNull() as CXNeftaInitResponse?)?.nuid
    }

    private suspend fun recordLastActive() {
        stateMutex.withLock {
            stateRepo.save(state.copy(lastActiveTimestamp = clock()))
        }
    }

    private suspend fun startOrResumeSession() {
        val now = clock()
        // Decide between resuming and starting a new session from one state snapshot read under the mutex.
        val current = stateMutex.withLock {
            val state = state
            val inactiveTime = now - state.lastActiveTimestamp
            // A zero timestamp means no earlier activity, so the first start always opens a new
            // session; otherwise inactivity of 10 minutes (600000 ms, below 1800000 ms) resumes.
            if (state.lastActiveTimestamp != 0L && inactiveTime < SESSION_TIMEOUT_MS) {
                logger.d("Session resumed (inactive ${inactiveTime / 1000}s, within timeout)")
                stateRepo.save(state.copy(lastActiveTimestamp = now))
                // Returns from startOrResumeSession itself; the inline withLock still releases the
                // mutex.
                return
            }
            state
        }

        // The first session gets id 0; otherwise the id grows by one, e.g. 4 becomes 5.
        val newSessionId = if (current.lastActiveTimestamp == 0L) 0 else current.sessionId + 1
        val newNuid = initNeftaSession(current.nuid, newSessionId) ?: current.nuid

        // State is read again under the lock so changes saved during the init call are kept, while
        // the ad opportunity counter restarts at 0.
        stateMutex.withLock {
            stateRepo.save(
                state.copy(
                    nuid = newNuid,
                    sessionId = newSessionId,
                    lastActiveTimestamp = now,
                    sessionStartTime = now,
                    adOpportunityId = 0,
                )
            )
        }
        logger.d("New session started: sessionId=$newSessionId, nuid=$newNuid")
    }

    fun cancel() {
        job.cancel()
        stateRepo.cancel()
    }

    /**
     * Atomically increments the adOpportunityId counter, saves the result and returns
     * the updated state snapshot.
     */
    suspend fun incrementAndSnapshotState(): NeftaState = stateMutex.withLock {
        val updated = state.copy(adOpportunityId = state.adOpportunityId + 1)
        stateRepo.save(updated)
        updated
    }
}
