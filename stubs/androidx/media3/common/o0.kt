// Stand-in for the minified media3 name androidx.media3.common.o0 (media3 is not
// served here): the player interface, with the members the merged base player
// (androidx.compose.runtime.tooling.b) implements and the ones it leaves to the player. Positions
// and durations are in ms, -9223372036854775807 (C.TIME_UNSET) when unknown; indexes are -1 when
// there is none.
package androidx.media3.common

import android.util.SparseBooleanArray

interface o0 {
    fun addMediaItem(mediaItem: d0?)

    fun addMediaItem(index: Int, mediaItem: d0?)

    fun addMediaItems(mediaItems: List<d0>?)

    fun addMediaItems(index: Int, mediaItems: List<d0>?)

    fun canAdvertiseSession(): Boolean

    fun clearMediaItems()

    fun getAvailableCommands(): Commands

    fun getBufferedPercentage(): Int

    fun getBufferedPosition(): Long

    fun getContentDuration(): Long

    fun getContentPosition(): Long

    fun getCurrentLiveOffset(): Long

    fun getCurrentManifest(): Any?

    fun getCurrentMediaItem(): d0?

    fun getCurrentMediaItemIndex(): Int

    fun getCurrentPosition(): Long

    fun getCurrentTimeline(): Timeline<s0>

    fun getCurrentWindowIndex(): Int

    fun getDuration(): Long

    fun getMaxSeekToPreviousPosition(): Long

    fun getMediaItemAt(index: Int): d0?

    fun getMediaItemCount(): Int

    fun getNextMediaItemIndex(): Int

    fun getNextWindowIndex(): Int

    fun getPlayWhenReady(): Boolean

    fun getPlaybackParameters(): j0

    fun getPlaybackState(): Int

    fun getPlaybackSuppressionReason(): Int

    fun getPreviousMediaItemIndex(): Int

    fun getPreviousWindowIndex(): Int

    fun getRepeatMode(): Int

    fun getSeekBackIncrement(): Long

    fun getSeekForwardIncrement(): Long

    fun getShuffleModeEnabled(): Boolean

    fun hasNextMediaItem(): Boolean

    fun hasPreviousMediaItem(): Boolean

    fun isCommandAvailable(command: Int): Boolean

    fun isCurrentMediaItemDynamic(): Boolean

    fun isCurrentMediaItemLive(): Boolean

    fun isCurrentMediaItemSeekable(): Boolean

    fun isCurrentWindowDynamic(): Boolean

    fun isCurrentWindowLive(): Boolean

    fun isCurrentWindowSeekable(): Boolean

    fun isPlaying(): Boolean

    fun isPlayingAd(): Boolean

    fun moveMediaItem(currentIndex: Int, newIndex: Int)

    fun moveMediaItems(fromIndex: Int, toIndex: Int, newIndex: Int)

    fun pause()

    fun play()

    fun removeMediaItem(index: Int)

    fun removeMediaItems(fromIndex: Int, toIndex: Int)

    fun replaceMediaItem(index: Int, mediaItem: d0?)

    fun replaceMediaItems(fromIndex: Int, toIndex: Int, mediaItems: List<d0>?)

    fun seekBack()

    fun seekForward()

    fun seekTo(positionMs: Long)

    fun seekTo(mediaItemIndex: Int, positionMs: Long)

    fun seekToDefaultPosition()

    fun seekToDefaultPosition(mediaItemIndex: Int)

    fun seekToNext()

    fun seekToNextMediaItem()

    fun seekToPrevious()

    fun seekToPreviousMediaItem()

    fun setMediaItem(mediaItem: d0?)

    fun setMediaItem(mediaItem: d0?, startPositionMs: Long)

    fun setMediaItem(mediaItem: d0?, resetPosition: Boolean)

    fun setMediaItems(mediaItems: List<d0>?)

    fun setMediaItems(mediaItems: List<d0>?, resetPosition: Boolean)

    fun setMediaItems(mediaItems: List<d0>?, startIndex: Int, startPositionMs: Long)

    fun setPlayWhenReady(playWhenReady: Boolean)

    fun setPlaybackParameters(parameters: j0)

    fun setPlaybackSpeed(speed: Float)

    /** The commands the player takes now: a holds them as set flags. */
    class Commands(@JvmField val a: Flags)

    /** A set of flags: a maps each flag that is set to true. */
    class Flags(@JvmField val a: SparseBooleanArray)

    /**
     * A player's timeline: its windows (W), p() whether it has none, o() how many, m fills a window,
     * e/k the window after/before one under a repeat mode (0 off, 1 one, 2 all) and shuffle flag.
     */
    abstract class Timeline<W> {
        abstract fun p(): Boolean

        abstract fun o(): Int

        abstract fun m(windowIndex: Int, window: W, defaultPositionProjectionUs: Long): W

        abstract fun e(windowIndex: Int, repeatMode: Int, shuffleModeEnabled: Boolean): Int

        abstract fun k(windowIndex: Int, repeatMode: Int, shuffleModeEnabled: Boolean): Int
    }
}
