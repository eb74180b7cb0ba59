/*
 * Throwable holder exposed through SessionInfo: frame serves as start time, sessionState as
 * duration, and memory as session id.
 */
package com.garlano.mytunerlib.core

data class FatalError(
    @JvmField val frame: Long,
    @JvmField val listener: Throwable,
    @JvmField val sessionState: Long,
    @JvmField val memory: String?,
    @JvmField val isRecording: Long?
) : SessionInfo() {
    override fun getDuration(): Long { return sessionState }
    override fun getStartTime(): Long { return frame }
    override fun getSessionId(): String? { return memory }
}
