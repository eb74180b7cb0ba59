/*
 * Data record exposed through SessionInfo whose accessors read other fields: start time comes from
 * sessionDuration, duration from sessionId, and session id from intent.
 */
package com.garlano.mytunerlib.core

data class InAppPurchaseEntry(
    @JvmField val sessionStartTime: String?,
    @JvmField val sessionDuration: Long,
    @JvmField val sessionId: Long,
    @JvmField val intent: String?,
    @JvmField val size: Long,
    @JvmField val stickerPackId: Set<Int>
): SessionInfo() {
    override fun getStartTime(): Long { return sessionDuration }
    override fun getDuration(): Long { return sessionId }
    override fun getSessionId(): String? { return intent }
}
