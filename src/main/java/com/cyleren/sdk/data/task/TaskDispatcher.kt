package com.cyleren.sdk.data.task

import androidx.compose.runtime.tooling.b
import androidx.media3.common.d0
import androidx.media3.common.j0
import androidx.media3.common.o0
import androidx.media3.common.s0
import com.google.android.exoplayer2.k1
import com.google.android.exoplayer2.y1
import com.cyleren.u6
import com.cyleren.TaskTriggerReason
import com.ironsource.adqualitysdk.sdk.resolver.ob
import com.ironsource.adqualitysdk.sdk.resolver.uf
import java.io.InputStream

/**
 * The SDK's task dispatcher: the merged [b] as the variant that holds the SDK's container (17).
 * [b.F] runs a task's command on the container's executor; [D] is told when a task is done. The
 * tasks it runs ([BundleTask], [JobCallback]) are [b]s of variant 16 holding the task's Bundle.
 * The members of b's other variants are not this one's: they throw.
 */
open class TaskDispatcher(delegate: Any?, classId: Int) : b(delegate, classId) {

    /** A finished task of a job service tells the service the job is over. */
    override fun D(task: b?) {
        if (task is JobCallback) {
            task.finish()
        }
    }

    private fun other(): Nothing = throw UnsupportedOperationException("not the task dispatcher's variant")

    override fun A(): Long = other()
    override fun B(schedule: u6?, index: Int, value: Long): u6? = other()
    override fun D0(item: uf?): Boolean = other()
    override fun P(item: ob?) = other()
    override fun V() = other()
    override fun W() = other()
    override fun b0(): InputStream? = other()
    override fun d0(): String? = other()
    override fun f0() = other()
    override fun g0() = other()
    override fun i0(): Boolean = other()
    override fun p0(value: String?) = other()
    override fun q0() = other()
    override fun u0(mediaItemIndex: Int, command: Int, positionMs: Long, repeatCurrent: Boolean) = other()
    override fun v0(positionMs: Long, mediaItemIndex: Int, repeatCurrent: Boolean) = other()
    override fun y(): List<*>? = other()
    override fun z(): TaskTriggerReason? = other()
    override fun addMediaItems(index: Int, mediaItems: List<d0>?) = other()
    override fun getAvailableCommands(): o0.Commands = other()
    override fun getAvailableCommands_2(): k1.Commands = other()
    override fun getBufferedPosition(): Long = other()
    override fun getContentPosition(): Long = other()
    override fun getCurrentMediaItemIndex(): Int = other()
    override fun getCurrentPosition(): Long = other()
    override fun getCurrentTimeline(): o0.Timeline<s0> = other()
    override fun getCurrentTimeline_2(): o0.Timeline<y1> = other()
    override fun getDuration(): Long = other()
    override fun getMaxSeekToPreviousPosition(): Long = other()
    override fun getMaxSeekToPreviousPosition_2(): Long = other()
    override fun getPlayWhenReady(): Boolean = other()
    override fun getPlaybackParameters(): j0 = other()
    override fun getPlaybackState(): Int = other()
    override fun getPlaybackSuppressionReason(): Int = other()
    override fun getRepeatMode(): Int = other()
    override fun getSeekBackIncrement(): Long = other()
    override fun getSeekForwardIncrement(): Long = other()
    override fun getShuffleModeEnabled(): Boolean = other()
    override fun isPlayingAd(): Boolean = other()
    override fun moveMediaItems(fromIndex: Int, toIndex: Int, newIndex: Int) = other()
    override fun removeMediaItems(fromIndex: Int, toIndex: Int) = other()
    override fun replaceMediaItems(fromIndex: Int, toIndex: Int, mediaItems: List<d0>?) = other()
    override fun setMediaItems(mediaItems: List<d0>?, resetPosition: Boolean) = other()
    override fun setMediaItems(mediaItems: List<d0>?, startIndex: Int, startPositionMs: Long) = other()
    override fun setPlayWhenReady(playWhenReady: Boolean) = other()
    override fun setPlaybackParameters(parameters: j0) = other()
}
