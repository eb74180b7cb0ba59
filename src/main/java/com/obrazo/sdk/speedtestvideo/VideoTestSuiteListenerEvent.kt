/*
 * Defines the events a video test suite sends to its listener: completion with a result, an error
 * with a result that may be null, the request made once the player is set up, and progress
 * updates. Each Update subtype wraps an engine-level update; the objects wrap fixed engine
 * updates, while playback start and progress carry the engine update they were built from.
 */
package com.obrazo.sdk.speedtestvideo

sealed class VideoTestSuiteListenerEvent : VideoTestListenerEvent() {
  data class SuiteComplete(val result: VideoTestResult) : VideoTestSuiteListenerEvent()

  data class SuiteError(val error: VideoTestError, val result: VideoTestResult?) :
    VideoTestSuiteListenerEvent()

  /** The player is set up: the DNS lookup time, the url to be played and the test's length. */
  data class SuiteTestRequest(val dnsLookupTimeMs: Long, val url: String, val testDurationSec: Long) :
    VideoTestSuiteListenerEvent()

  sealed class Update(
    val update: VideoTestEngineListenerEvent.Update
  ) : VideoTestSuiteListenerEvent() {
    /**
     * Every Update subtype prints in this one form, naming only the wrapped engine update, and
     * final stops subtypes from changing it.
     */
    final override fun toString(): String = "VideoSuiteListenerEvent.Update(update=$update)"

    class SuitePlaybackStart(update: VideoTestEngineListenerEvent.Update) : Update(update)
    class SuiteOnTestProgress(update: VideoTestEngineListenerEvent.Update) : Update(update)
    object SuiteStart : Update(VideoTestEngineListenerEvent.Update.VideoTestStart)
    object SuiteFirstFrame : Update(VideoTestEngineListenerEvent.Update.VideoTestFirstFrame)
    object SuitePlayerStall : Update(VideoTestEngineListenerEvent.Update.VideoTestPlayerStall)
    object SuitePlayerResume : Update(VideoTestEngineListenerEvent.Update.VideoTestPlayerResume)
    object SuitePlayerComplete :
      Update(VideoTestEngineListenerEvent.Update.VideoTestPlayerComplete)
  }
}
