package com.obrazo.sdk.speedtestvideo

/** The stage of a video test suite: being set up, playing, or finished. */
enum class VideoTestState {
    CONFIGURING, TESTING, COMPLETE
}
