package com.obrazo.sdk.speedtestvideo

/** Which timer ended a video test: the start of playback (LOAD) or the playback as a whole (STALL). */
enum class Timeout {
    LOAD, STALL
}
