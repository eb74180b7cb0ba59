package com.obrazo.sdk.speedtestvideo

/**
 * Where a video test suite stands: configuring until the suite starts, testing while it plays,
 * complete once it reports its result.
 */
enum class VideoTestState {
    CONFIGURING, TESTING, COMPLETE
}
