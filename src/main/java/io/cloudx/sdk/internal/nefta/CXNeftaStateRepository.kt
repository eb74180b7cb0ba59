/*
 * Keeps the current NeftaState in memory and persists it as JSON in a file in no-backup storage.
 * create reads the file on an IO context before building the repository. save swaps the in-memory
 * state at once, then queues the file write on a scope limited to one task at a time, so writes
 * never overlap and run in launch order.
 */
package io.cloudx.sdk.internal.nefta

import android.content.Context
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.util.ThreadUtils
import io.cloudx.sdk.internal.util.withIOContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File

class CXNeftaStateRepository(
    initialState: NeftaState,
    private val file: File,
    private val scope: CoroutineScope = ThreadUtils.createScope(
        tag = "CXNeftaStateRepository",
        dispatcher = ThreadUtils.IODispatcher.limitedParallelism(1),
    ),
) {

    companion object {
        suspend fun create(context: Context): CXNeftaStateRepository {
            // Files in noBackupFilesDir are left out of Android auto backup.
            val file = File(context.noBackupFilesDir, "cloudx_nefta_state")
            val initialState = withIOContext { loadNeftaState(file) }
            return CXNeftaStateRepository(initialState, file)
        }
    }

    private val logger = CXLogger.forComponent("CXNeftaStateRepository")

    /**
     * The write coroutine reads this on another thread to spot a newer state, so it must see each
     * update from save.
     */
    @Volatile
    var state : NeftaState = initialState
        private set

    /**
     * Pending writes that have not started are dropped, and later save calls update memory only.
     */
    fun cancel() {
        scope.coroutineContext.cancel()
    }

    fun save(state: NeftaState) {
        this.state = state
        scope.launch {
            // A newer state was set meanwhile; its own save will write it.
            if (this@CXNeftaStateRepository.state != state) return@launch
            try {
                val json = JSONObject()
                json.put(KEY_NUID, state.nuid)
                json.put(KEY_SESSION_ID, state.sessionId)
                json.put(KEY_LAST_ACTIVE_TIMESTAMP, state.lastActiveTimestamp)
                json.put(KEY_SESSION_START_TIME, state.sessionStartTime)
                json.put(KEY_AD_OPPORTUNITY_ID, state.adOpportunityId)
                // Overwrites the whole file, so only the last write that runs is kept.
                file.writeText(json.toString())
            } catch (e: Exception) {
                logger.w("Failed to save nefta state", e)
            }
        }
    }
}
