package com.garlano.mytunerlib.dao2

/**
 * The stored session state (a SessionState) of the web store: one row, under the fixed id 1156 that the session
 * SyncManager reads it by; upsert replaces it.
 */
class SessionStateTable {
    @Volatile
    private var row: Any? = null

    fun findById(id: Long): Any? = if (id == ID) row else null

    fun upsert(state: Any) {
        row = state
    }

    fun clear() {
        row = null
    }

    companion object {
        const val ID = 1156L
    }
}
