package com.obrazo.sdk.workers

import com.obrazo.sdk.speedtestvideo.VideoTestEngineListenerEvent

/**
 * What the video test engine tells its updates and its end of test to (the engine's listeners,
 * added through AddListenerAction).
 */
interface VideoTestWorkerListener {
    fun onEvent(event: VideoTestEngineListenerEvent)
}
