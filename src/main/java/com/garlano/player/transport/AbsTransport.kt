package com.garlano.player.transport

import androidx.compose.runtime.tooling.b
import androidx.media3.common.d0
import androidx.media3.common.o0
import androidx.media3.common.s0
import com.google.android.exoplayer2.k1
import com.google.android.exoplayer2.y1
import com.cyleren.u6
import com.cyleren.TaskTriggerReason
import com.ironsource.adqualitysdk.sdk.resolver.ob
import com.ironsource.adqualitysdk.sdk.resolver.uf
import java.io.IOException
import java.io.InputStream
import java.net.URL

/**
 * A stream transport for one URL scheme, in the merged class b's role of a transport: p0 sets the
 * URL, W connects, d0 the redirect location (null when none), i0 whether the answer may be a
 * playlist, b0 its stream, V closes. b's members of its other roles (its player role
 * among them) do not apply to a transport.
 */
abstract class AbsTransport(kind: Int) : b(kind, false) {
    @JvmField var url: URL? = null

    override fun p0(value: String?) {
        url = if (value == null) null else URL(value)
    }

    override fun d0(): String? = null

    override fun i0(): Boolean = false

    override fun A(): Long = throw UnsupportedOperationException("AbsTransport.A")
    override fun B(schedule: u6?, index: Int, value: Long): u6? = throw UnsupportedOperationException("AbsTransport.B")
    override fun D(task: b?) = throw UnsupportedOperationException("AbsTransport.D")
    override fun D0(item: uf?): Boolean = throw UnsupportedOperationException("AbsTransport.D0")
    override fun P(item: ob?) = throw UnsupportedOperationException("AbsTransport.P")
    override fun f0() = throw UnsupportedOperationException("AbsTransport.f0")
    override fun g0() = throw UnsupportedOperationException("AbsTransport.g0")
    override fun q0() = throw UnsupportedOperationException("AbsTransport.q0")
    override fun u0(mediaItemIndex: Int, command: Int, positionMs: Long, repeatCurrent: Boolean) =
        throw UnsupportedOperationException("AbsTransport.u0")
    override fun v0(positionMs: Long, mediaItemIndex: Int, repeatCurrent: Boolean) =
        throw UnsupportedOperationException("AbsTransport.v0")
    override fun y(): List<*>? = throw UnsupportedOperationException("AbsTransport.y")
    override fun z(): TaskTriggerReason? = throw UnsupportedOperationException("AbsTransport.z")

    // b's player role (media3 and ExoPlayer 2 Player): a transport is no player.
    override fun addMediaItems(index: Int, mediaItems: List<d0>?) = noPlayer()
    override fun setMediaItems(mediaItems: List<d0>?, resetPosition: Boolean) = noPlayer()
    override fun setMediaItems(mediaItems: List<d0>?, startIndex: Int, startPositionMs: Long) = noPlayer()
    override fun getAvailableCommands(): o0.Commands = noPlayer()
    override fun getBufferedPosition(): Long = noPlayer()
    override fun getContentPosition(): Long = noPlayer()
    override fun getCurrentMediaItemIndex(): Int = noPlayer()
    override fun getCurrentPosition(): Long = noPlayer()
    override fun getCurrentTimeline(): o0.Timeline<s0> = noPlayer()
    override fun getDuration(): Long = noPlayer()
    override fun getMaxSeekToPreviousPosition(): Long = noPlayer()
    override fun getPlayWhenReady(): Boolean = noPlayer()
    override fun getPlaybackParameters(): androidx.media3.common.j0 = noPlayer()
    override fun getPlaybackState(): Int = noPlayer()
    override fun getPlaybackSuppressionReason(): Int = noPlayer()
    override fun getRepeatMode(): Int = noPlayer()
    override fun getSeekBackIncrement(): Long = noPlayer()
    override fun getSeekForwardIncrement(): Long = noPlayer()
    override fun getShuffleModeEnabled(): Boolean = noPlayer()
    override fun isPlayingAd(): Boolean = noPlayer()
    override fun moveMediaItems(fromIndex: Int, toIndex: Int, newIndex: Int) = noPlayer()
    override fun removeMediaItems(fromIndex: Int, toIndex: Int) = noPlayer()
    override fun replaceMediaItems(fromIndex: Int, toIndex: Int, mediaItems: List<d0>?) = noPlayer()
    override fun setPlayWhenReady(playWhenReady: Boolean) = noPlayer()
    override fun setPlaybackParameters(parameters: androidx.media3.common.j0) = noPlayer()
    override fun getCurrentTimeline_2(): o0.Timeline<y1> = noPlayer()
    override fun getAvailableCommands_2(): k1.Commands = noPlayer()
    override fun getMaxSeekToPreviousPosition_2(): Long = noPlayer()

    private fun noPlayer(): Nothing = throw UnsupportedOperationException("a transport is no player")

    @Throws(IOException::class)
    abstract override fun W()

    abstract override fun b0(): InputStream?
}
