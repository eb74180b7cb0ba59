package com.garlano.mytunercustomplayer

/**
 * A player the media service drives by stream url: preparation, play/pause, seeking, volume and
 * equalizer, with its state and in-stream (ICY) metadata reported to the two listeners.
 * Positions and durations are in milliseconds.
 */
interface AbstractMediaPlayer {

    fun getCurrentPosition(): Long

    fun getDuration(): Long

    fun getIcyMetadata(): String

    fun initEqualizer()

    fun isBuffering(): Boolean

    fun isPlaying(): Boolean

    fun pause()

    fun play()

    fun prepareAsync(shouldAutoPlay: Boolean, startPosition: Long)

    fun release()

    fun reset()

    fun seekTo(millis: Long)

    fun seekToDefaultPosition()

    fun setDataSource(streamUrl: String, metaTitle: String, metaSubtitle: String, metaImageUrl: String)

    fun setEqualizerPreset(preset: Short)

    fun setOnMetadataListener(listener: OnMetadataListener)

    fun setOnStateListener(listener: OnStateListener)

    fun setVolume(volume: Float)

    interface OnStateListener {
        fun onPrepared()

        fun onBufferingChanged(isBuffering: Boolean)

        fun onPlayPauseChanged()

        fun onSeekComplete()

        fun onCompletion()

        fun onError(source: String, what: Int, extra: Int)
    }

    interface OnMetadataListener {
        fun onMetadataUpdate(metadata: String)
    }
}
