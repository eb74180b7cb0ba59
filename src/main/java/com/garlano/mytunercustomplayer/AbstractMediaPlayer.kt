package com.garlano.mytunercustomplayer

/**
 * A player the media service drives by stream url: preparation, play/pause, seeking, volume and
 * equalizer, with its state and in-stream (ICY) metadata reported to the two listeners.
 * Positions and durations are in milliseconds. It is the service's [PlayerControl] under the
 * player module's names: a source is set with [setDataSource] and started with [prepareAsync].
 */
interface AbstractMediaPlayer : PlayerControl {

    override fun setSource(url: String, id: String, name: String, imageUrl: String) =
        setDataSource(url, id, name, imageUrl)

    override fun startFrom(seekPositionMs: Long, autoStart: Boolean) = prepareAsync(autoStart, seekPositionMs)

    override fun getCurrentPosition(): Long

    override fun getDuration(): Long

    fun getIcyMetadata(): String

    fun initEqualizer()

    override fun isBuffering(): Boolean

    override fun isPlaying(): Boolean

    override fun pause()

    override fun play()

    fun prepareAsync(shouldAutoPlay: Boolean, startPosition: Long)

    fun release()

    override fun reset()

    override fun seekTo(millis: Long)

    override fun seekToDefaultPosition()

    fun setDataSource(streamUrl: String, metaTitle: String, metaSubtitle: String, metaImageUrl: String)

    fun setEqualizerPreset(preset: Short)

    fun setOnMetadataListener(listener: OnMetadataListener)

    fun setOnStateListener(listener: OnStateListener)

    override fun setVolume(volume: Float)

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
