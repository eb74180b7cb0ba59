package com.garlano.ituner.media.service2.dependencies.audiofocus

/**
 * Asks the system for audio focus for playback and reports focus changes to a listener.
 */
interface AudioFocusManager {

    /** True when focus is granted now. */
    fun requestFocus(listener: OnFocusListener): Boolean

    fun abandonFocus()

    interface OnFocusListener {
        fun onFocusGained()

        fun onFocusLost(type: LostFocusType)
    }

    enum class LostFocusType {
        PERMANENT,
        SHORT,
        SHORT_CAN_DUCK,
    }
}
