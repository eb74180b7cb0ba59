package com.garlano.mytunerlib.data.entity

/**
 * A user item as the local database keeps it: its id, kind, time of the last change and the
 * encoded payload.
 */
data class UserItemEntity(val itemId: Int, val type: Int, val timestamp: Long, val payload: String)
