package com.garlano.mytunerlib.sync.model

/**
 * One item to sync: its kind, id, creation and change times, the time it was removed (null
 * while it stands), its decoded payload and the remote id (null before it was sent).
 */
data class SyncItem(
    val type: Int,
    val itemId: Int,
    val timestamp: Long,
    val updatedAt: Long,
    val deletedAt: Long?,
    val payload: Any?,
    val remoteId: String?
)
