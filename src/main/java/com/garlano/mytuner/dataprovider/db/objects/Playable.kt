package com.garlano.mytuner.dataprovider.db.objects

import java.util.Date

/**
 * An item the player plays (a station or a podcast episode) through the streams it holds. A
 * subclass gives its streams through either urls or getChildren; each answers with the other.
 * The player's statistics mark when it was asked to play (startDate) and when it began to sound.
 */
abstract class Playable : MediaItem {
    open val isSeekable: Boolean
        get() = true

    open val urls: List<StreamWrapper>
        get() = getChildren()

    open fun getChildren(): List<StreamWrapper> = urls

    var startDate: Date = Date()
    var playDate: Date? = null

    /** When the media service first chose a stream of it; null until then. */
    var firstPlayDate: Date? = null

    /** The items before and after it in its list (a podcast's episodes), linked by the legacy podcast screen's loader. */
    @Transient
    var nextPlayable: Playable? = null
    @Transient
    var previousPlayable: Playable? = null

    fun setStartDateToNow() {
        startDate = Date()
    }

    fun setPlayDateToNow() {
        playDate = Date()
    }
}
