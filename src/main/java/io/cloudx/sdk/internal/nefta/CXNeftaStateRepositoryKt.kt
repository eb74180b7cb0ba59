/*
 * Reads back the JSON that CXNeftaStateRepository.save writes, using the same key constants. A
 * missing file, unreadable text or bad JSON yields NeftaState.EMPTY after a logged warning, so the
 * caller always gets a state.
 */
package io.cloudx.sdk.internal.nefta

import io.cloudx.sdk.internal.CXLogger
import org.json.JSONObject
import java.io.File

/**
 * Shared with save, so changing a key stops existing files from loading that field.
 */
internal const val KEY_NUID = "nuid"
internal const val KEY_SESSION_ID = "session_id"
internal const val KEY_LAST_ACTIVE_TIMESTAMP = "last_active_timestamp"
internal const val KEY_SESSION_START_TIME = "session_start_time"
internal const val KEY_AD_OPPORTUNITY_ID = "ad_opportunity_id"

internal fun loadNeftaState(file: File): NeftaState {
    val logger = CXLogger.forComponent("CXNeftaStateRepository")
    try {
        if (!file.exists()) return NeftaState.EMPTY
        val json = JSONObject(file.readText())
        // Missing keys fall back to the same values as EMPTY, so a file holding only nuid loads
        // that nuid with every number zero.
        return NeftaState(
            nuid = json.optString(KEY_NUID, ""),
            sessionId = json.optInt(KEY_SESSION_ID, 0),
            lastActiveTimestamp = json.optLong(KEY_LAST_ACTIVE_TIMESTAMP, 0),
            sessionStartTime = json.optLong(KEY_SESSION_START_TIME, 0),
            adOpportunityId = json.optInt(KEY_AD_OPPORTUNITY_ID, 0),
        )
    } catch (e: Exception) {
        logger.w("Failed to load nefta state", e)
        return NeftaState.EMPTY
    }
}
