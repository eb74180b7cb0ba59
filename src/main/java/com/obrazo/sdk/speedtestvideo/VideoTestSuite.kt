/*
 * Runs one video playback test: it creates a player on the UI thread, listens to its events, runs
 * the load, playback and stall timers, and turns the recorded player events into bitrate,
 * rendition and stall figures. loadAsset hands a CreatePlayerAction to runOnUiThread, and on
 * success PlayerSetupHandler makes the suite the player's listener, dispatches a test request and
 * starts playback. onPlayerEvent then logs each event into testData.playerEvents and the suite's
 * own events list, and forwards suite events to testEngine. Completion, errors, timeouts and
 * cancel all end in calcBitrateAggregates2 followed by buildResult. The shared flag finished, the
 * timers and coroutineScope tie these paths together, and testData and suiteParams must be set
 * before loadAsset runs.
 */
package com.obrazo.sdk.speedtestvideo

import android.os.SystemClock
import com.obrazo.sdk.speedtestvideo.config.AssetUrl
import com.obrazo.sdk.speedtestvideo.config.ConfigValidator
import com.obrazo.sdk.speedtestvideo.config.Rendition
import com.obrazo.sdk.speedtestvideo.config.VideoTestConfig
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * A test suite that can be stopped at any time and still returns the result gathered up to that
 * point.
 */
interface VideoTestSuite {
    /**
     * An interface representing the component factory that is used to create
     * a [VideoTestSuite]
     */
    interface Factory

    /**
     * Ends the test early and returns the result built from whatever data was recorded so far.
     */
    fun cancel(): VideoTestResult

    class Impl(
        val resourceManager: VideoPlayerResourceManager.Impl,
        val testEngine: VideoTestEngine.Impl,
        val options: Options,
    ) : VideoTestSuite, VideoPlayerListener {
        /**
         * The validator, resolver and fetcher are created here but are not read anywhere in Impl.
         */
        val configValidator = ConfigValidator.Impl()
        internal val dnsResolver = VideoUrlDnsResolver.Impl()
        internal val headerFetcher = VideoUrlHeaderFetcher.Impl()
        /**
         * Cancelled on cancel, error and completion; a cancelled scope cannot start new
         * coroutines, so one Impl runs a single test.
         */
        val coroutineScope = MainScope()
        val logger = Logger()

        var state: VideoTestState = VideoTestState.CONFIGURING
        lateinit var suiteParams: TestSuiteParams
        var testData: VideoTestData? = null
        /**
         * Assigned inside CreatePlayerAction.run, which is why cancelSuite checks isInitialized
         * before stopping it.
         */
        lateinit var player: VideoPlayer

        var startTimer: SimpleTimer? = null
        var loadTimer: SimpleTimer? = null
        var playbackTimer: Timer? = null
        var stallTimer: Timer? = null
        /**
         * cancelSuite also sets this, so a PlayerComplete that arrives after a cancel or error is
         * neither recorded nor handled.
         */
        var finished = false // Debounce flag for complete callback

        /**
         * Pairs of elapsedRealtime timestamp and suite event; buildResult copies them into
         * testData.testSuiteEvents.
         */
        val events = mutableListOf<Pair<Long, Any>>()
        /**
         * Denominator for the progress fraction in PlayerOnTime and the duration reported in
         * SuiteTestRequest.
         */
        var testDurationMs = 0L

        override fun cancel(): VideoTestResult {
            return cancelSuite(SystemClock.elapsedRealtime(), recordCancel = true)
        }

        /**
         * Shared teardown for user cancel and errors. It adds a PlayerCancel event only when
         * recordCancel is true, and it leaves state unchanged, so the result carries whatever
         * state the suite was in.
         */
        fun cancelSuite(timestamp: Long, recordCancel: Boolean): VideoTestResult {
            if (recordCancel) {
                testData?.playerEvents?.add(Pair(timestamp, VideoPlayerListenerEvent.PlayerCancel))
            }
            coroutineScope.cancel()
            finished = true
            cancelTimers()
            // player is lateinit, so it is only stopped once it was created.
            if (::player.isInitialized) player.stop()
            resourceManager.release()
            // endTimeMs must be stamped before the aggregates, because elapsedTimeMs is computed
            // from it.
            testData?.endTimeMs = timestamp
            calcBitrateAggregates2()
            logger.debug("VideoTestSuite canceled!")
            return buildResult()
        }

        /**
         * Stores which timeout fired on testData before the error path builds the result, so the
         * result includes it.
         */
        fun onTimeout(timestamp: Long, timeout: Timeout) {
            this.testData?.timeout = timeout
            val error = when (timeout) {
                Timeout.LOAD -> VideoTestError.VideoPlayerLoadTimeout()
                Timeout.STALL -> VideoTestError.VideoPlayerStallTimeout()
            }
            reportError(timestamp, error)
        }

        /**
         * The result is built inside cancelSuite before the SuiteError is added to events, so that
         * result's event list does not contain this error.
         */
        fun reportError(timestamp: Long, error: VideoTestError) {
            coroutineScope.cancel()
            val result = cancelSuite(timestamp, recordCancel = false)
            val suiteEvent = VideoTestSuiteListenerEvent.SuiteError(error, result)
            events += (timestamp to suiteEvent)
            testEngine.dispatch(suiteEvent)
        }

        fun loadAsset(assetUrl: AssetUrl) {
            // Store timings
            this.testData!!.run {
                // For example, a lookup started at 1000 and read here at 1250 gives
                // dnsLookupTimeMs = 250; testData must already be non-null or the !! throws.
                dnsLookupTimeMs = SystemClock.elapsedRealtime() - dnsLookupStartTimeMs
            }
            val url = assetUrl.url
            // suiteParams is lateinit and must be initialized before this call.
            val renditions = suiteParams.video.renditions

            // Set up the player
            val setupHandler = PlayerSetupHandler(this, this.testData!!, assetUrl)

            // Build Player
            runOnUiThread(
                CreatePlayerAction(
                    resourceManager,
                    setupHandler,
                    url,
                    renditions,
                )
            )
        }

        override fun onPlayerEvent(event: VideoPlayerListenerEvent) {
            val currentTime = SystemClock.elapsedRealtime()

            // Every player event is recorded, except a PlayerComplete that arrives after the suite
            // has already finished.
            if (event !is VideoPlayerListenerEvent.PlayerComplete || !finished) {
                testData?.playerEvents?.add(Pair(currentTime, event))
            }
            when (event) {
                // While playing, stall time stops counting and playback time resumes, so the
                // playback timer measures only time actually played.
                VideoPlayerListenerEvent.PlayerPlay -> {
                    stallTimer?.pause()
                    playbackTimer?.resume()

                    val e = VideoTestSuiteListenerEvent.Update.SuitePlayerResume
                    events += (currentTime to e)
                    testEngine.dispatch(e)
                }
                VideoPlayerListenerEvent.PlayerPreplayBuffer -> {
                    // Not tracked by the suite
                }
                // The playback timer is paused here, so time spent stalled does not count toward
                // durationMs.
                VideoPlayerListenerEvent.PlayerStall -> {
                    playbackTimer?.pause()
                    when (stallTimer) {
                        null -> {
                            // The stall budget is what remains of the total timeout after the
                            // planned playback, for example 30000 − 15000 = 15000 ms.
                            val stallTimeoutMs = suiteParams.timeoutMs - suiteParams.durationMs
                            // Only the first stall creates the timer; later stalls resume this
                            // same timer instead of creating a new one.
                            stallTimer = Timer(stallTimeoutMs, PlaybackTimeoutAction(this, stallTimeoutMs))
                        }
                        else -> stallTimer?.resume()
                    }

                    val e = VideoTestSuiteListenerEvent.Update.SuitePlayerStall
                    events += (currentTime to e)
                    testEngine.dispatch(e)
                }
                is VideoPlayerListenerEvent.PlayerFirstFrame -> {
                    loadTimer?.cancel() // First frame will cancel load timeout

                    // Start the playback duration timer
                    playbackTimer = Timer(suiteParams.durationMs, StopPlaybackAction(this))

                    // For example, a suite started at 2000 with its first frame at 3500 gives
                    // timeToFirstFrameMs = 1500.
                    testData?.run {
                        firstFrameMs = currentTime
                        timeToFirstFrameMs = currentTime - startTimeMs
                        // Store the player resolution reported with the first frame
                        playerResolutionWidth = event.playerWidth
                        playerResolutionHeight = event.playerHeight
                    }

                    val e = VideoTestSuiteListenerEvent.Update.SuiteFirstFrame
                    events += (currentTime to e)
                    testEngine.dispatch(e)
                }
                is VideoPlayerListenerEvent.PlayerRenditionChange -> {
                    // Only recorded in the player events
                }
                is VideoPlayerListenerEvent.PlayerComplete -> {
                    // Guard against subsequent callbacks after complete
                    if (finished) return
                    // Set right after the guard, so a repeated completion callback returns before
                    // doing any of this work again.
                    finished = true
                    coroutineScope.cancel()
                    testData?.meanBitrate = null

                    // Store aggregated values
                    testData?.run {
                        endTimeMs = currentTime
                    }
                    // Runs after endTimeMs is set, because elapsedTimeMs depends on it.
                    calcBitrateAggregates2()

                    testData?.let {
                        if (logger.isLoggable(Logger.LogLevel.DEBUG)) {
                            logger.debug("Start bitrate: ${it.startBitrate}")
                            logger.debug("End bitrate: ${it.endBitrate}")
                            logger.debug("Rendition shifts: ${it.renditionShifts}")
                            logger.debug("Final avg bitrate: ${it.meanBitrate}")
                            logger.debug("Time to first frame (ms): ${it.timeToFirstFrameMs}")
                            logger.debug("Elapsed time (ms): ${it.elapsedTimeMs}")
                        }
                    }

                    resourceManager.release()

                    // SuitePlayerComplete is only logged into events, while SuiteComplete is
                    // dispatched but not logged.
                    events += currentTime to VideoTestSuiteListenerEvent.Update.SuitePlayerComplete
                    // State must be COMPLETE before buildResult, because the result copies it.
                    state = VideoTestState.COMPLETE

                    if (logger.isLoggable(Logger.LogLevel.DEBUG)) {
                        logger.debug("Suite complete, result: $testData")
                    }
                    val testResults = buildResult()
                    testEngine.dispatch(VideoTestSuiteListenerEvent.SuiteComplete(testResults))
                }
                is VideoPlayerListenerEvent.PlayerOnTime -> {
                    // For example, a position of 7500 with testDurationMs of 15000 gives 0.5;
                    // values are clamped to the range 0 to 1.
                    val percentageComplete = (event.position / testDurationMs.toFloat()).coerceIn(0f, 1f)
                    val e = VideoTestSuiteListenerEvent.Update.SuiteOnTestProgress(
                        VideoTestEngineListenerEvent.Update.VideoTestProgress(percentageComplete)
                    )
                    events += (currentTime to e)
                    testEngine.dispatch(e)
                }
                VideoPlayerListenerEvent.PlayerCancel -> {
                    // handled in public cancel method above
                }
                is VideoPlayerListenerEvent.PlayerError -> {
                    reportError(currentTime, event.error)
                }
            }
        }

        /**
         * The fields are nulled after cancelling, so a later stall builds a fresh timer and the ?.
         * calls in PlayerPlay do nothing.
         */
        fun cancelTimers() {
            if (startTimer != null) startTimer!!.cancel()
            if (loadTimer != null) loadTimer!!.cancel()
            if (playbackTimer != null) playbackTimer!!.cancel()
            if (stallTimer != null) stallTimer!!.cancel()
            startTimer = null
            loadTimer = null
            playbackTimer = null
            stallTimer = null
        }

        /**
         * Defaults to "Unknown" and 100f when testData or its fields are missing.
         */
        fun buildResult(): VideoTestResult {
            val testData = this.testData
            testData?.testSuiteEvents = ArrayList(
                events.map { (timestamp, event) ->
                    val eventOut = if (event is VideoTestSuiteListenerEvent.SuiteError) {
                        // Stored errors lose their attached result, so events saved into testData
                        // do not hold a result that points back to the same testData.
                        VideoTestSuiteListenerEvent.SuiteError(event.error, result = null)
                    } else event
                    return@map timestamp to eventOut
                }
            )
            return VideoTestResult(
                state = state,
                maximumResolution = testData?.mostCommonRendition ?: "Unknown",
                adaptiveBufferPercentage = testData?.stallPercentage ?: 100f,
                videoTestData = testData
            )
        }

        /**
         * Only timed events after the first frame count toward rendition time. For example: change
         * to 1000 at 500, first frame at 1000, change to 2000 at 4000, stall at 6000, play at
         * 7000, complete at 10000. This gives totals {1000: 3000, 2000: 5000}, stallMs 1000, two
         * shifts, start 1000, end and max 2000.
         */
        fun calcBitrateAggregates2() {
            val testData = this.testData
            testData?.let {
                // elapsedTimeMs is set only when a first frame was seen; later code relies on it
                // through !!.
                it.firstFrameMs?.let { firstFrame ->
                    it.elapsedTimeMs = (it.endTimeMs - firstFrame.toLong())
                }
            }

            val testData2 = this.testData
            testData2?.let { data ->
                // Calculate rendition durations, stall counts, etc.
                val eventStartMs = data.startTimeMs
                val renditionTimes = data.renditionTimeTotals
                val componentEvents = data.playerEvents.filter {
                    (it.second is VideoPlayerListenerEvent.PlayerRenditionChange)
                        || (it.second is VideoPlayerListenerEvent.PlayerPlay)
                        || (it.second is VideoPlayerListenerEvent.PlayerStall)
                        || (it.second is VideoPlayerListenerEvent.PlayerComplete)
                        || (it.second is VideoPlayerListenerEvent.PlayerFirstFrame)
                }

                // Calculate values
                var lastTimestamp = eventStartMs // Start timestamp of suite
                // Ref holders let the companion helper setRenditionTime update these values in
                // place.
                val firstFrame = Ref.BooleanRef()
                val expectedPlaytimeMs = Ref.LongRef()
                var renditionShifts = 0
                var stallMs = 0L
                var isStalling = false
                // A bitrate of 0 means no rendition is known yet, and setRenditionTime ignores
                // time recorded at bitrate 0.
                var startBitrate = 0
                var endBitrate = 0
                var maxBitrate = 0
                componentEvents.forEach { (timestamp, event) ->
                    when (event) {
                        is VideoPlayerListenerEvent.PlayerFirstFrame -> {
                            // Playback starts at the current rendition
                            firstFrame.element = true
                            // Playback starts at the last rendition reported before the first
                            // frame, or at 0 if none was reported.
                            maxBitrate = endBitrate
                            startBitrate = endBitrate
                            lastTimestamp = timestamp
                        }
                        is VideoPlayerListenerEvent.PlayerRenditionChange -> {
                            // This counts every change, including those before the first frame.
                            renditionShifts += 1
                            // If not stalling, record duration to rendition total map
                            // else add to total ms of stall for later ratio calc
                            if (!isStalling) {
                                setRenditionTime(firstFrame, data, expectedPlaytimeMs, timestamp, lastTimestamp, endBitrate)
                            } else {
                                // A rendition change during a stall adds to stall time, not to
                                // rendition time.
                                stallMs = stallMs + (timestamp - lastTimestamp)
                            }
                            if (firstFrame.element) {
                                maxBitrate = Math.max(maxBitrate, event.renditionBitrate)
                                // startBitrate is taken from a change only when no rendition was
                                // known at the first frame.
                                startBitrate = if (startBitrate == 0) event.renditionBitrate else startBitrate
                            }
                            // Swap bitrate to endpoint marker and update timestamp
                            endBitrate = event.renditionBitrate
                            lastTimestamp = timestamp
                        }
                        is VideoPlayerListenerEvent.PlayerStall -> {
                            // Add record time, start stalling
                            setRenditionTime(firstFrame, data, expectedPlaytimeMs, timestamp, lastTimestamp, endBitrate)
                            isStalling = true
                            lastTimestamp = timestamp
                        }
                        is VideoPlayerListenerEvent.PlayerPlay -> {
                            // Finish stalling, add to total
                            if (isStalling) {
                                stallMs = stallMs + (timestamp - lastTimestamp)
                            }
                            isStalling = false
                            lastTimestamp = timestamp
                        }
                        is VideoPlayerListenerEvent.PlayerComplete -> {
                            // If not stalling, record duration to rendition total map
                            // else add to total ms of stall for later ratio calc
                            if (!isStalling) {
                                setRenditionTime(firstFrame, data, expectedPlaytimeMs, timestamp, lastTimestamp, endBitrate)
                            } else {
                                stallMs = stallMs + (timestamp - lastTimestamp)
                            }
                            lastTimestamp = timestamp
                        }
                        else -> {}
                    }
                }

                // Without a shift or a first frame, none of the fields below are written and
                // testData keeps its previous values.
                if (renditionShifts != 0 && firstFrame.element) {
                    // Longest played rendition, ties go to the higher bitrate
                    val renditionTimeList = renditionTimes.toList()
                    // The comparator returns null only when no play time was recorded, for example
                    // when every change carried bitrate 0.
                    val mostCommonRendition = renditionTimeList.maxWithOrNull { a, b ->
                        if (a.second == b.second) a.first - b.first else a.second.compareTo(b.second)
                    }

                    data.run {
                        // Set rendition data

                        this.renditionShifts = renditionShifts
                        this.stallMs = stallMs

                        this.startBitrate = startBitrate
                        this.endBitrate = endBitrate
                        this.maximumRenditionBitrate = maxBitrate
                        // Map bitrates to 'tag' references
                        this.startRendition = suiteParams.video.getRenditionName(startBitrate)
                        this.endRendition = suiteParams.video.getRenditionName(this.endBitrate)
                        this.maximumRendition = suiteParams.video.getRenditionName(maxBitrate)

                        if (mostCommonRendition != null) {
                            this.mostCommonRendition = suiteParams.video.getRenditionName(
                                mostCommonRendition.first
                            )
                            this.mostCommonRenditionBitrate = mostCommonRendition.first
                        } else {
                            this.mostCommonRendition = "Unknown"
                            this.mostCommonRenditionBitrate = -1
                        }

                        // Calculate stall ratio and percentage
                        val elapsedMs = elapsedTimeMs!!.toDouble()
                        val stalledMs = stallMs.toDouble()
                        // Stall time is compared with non-stalled time. In the example above,
                        // elapsed is 9000 and stalled is 1000, giving a ratio of 1000/8000 = 0.125
                        // and a percentage of about 11.1.
                        this.stallRatio = (stalledMs / (elapsedMs - stalledMs)).toFloat()
                        this.stallPercentage = (stalledMs / elapsedMs * 100).toFloat()

                        // Calculate mean indicated bitrate
                        if (expectedPlaytimeMs.element > 0L) {
                            var totalWeightedBitrate = 0L
                            renditionTimeList.forEach {
                                // Time in ms is multiplied by the bitrate and summed in a Long.
                                totalWeightedBitrate = totalWeightedBitrate + (it.second * it.first)
                            }
                            // Integer division truncates the result; the example gives (3000·1000
                            // + 5000·2000) / 8000 = 1625.
                            this.meanIndicatedBitrate = (totalWeightedBitrate / expectedPlaytimeMs.element).toInt()
                        }

                        // Output calculated values
                        if (logger.isLoggable(Logger.LogLevel.DEBUG)) {
                            logger.debug("calcBitrateAggregates() Summary")
                            logger.debug("Playtime Events: $componentEvents")
                            logger.debug("Rendition time totals (ms): $renditionTimes")
                            logger.debug("The video stalled time (ms): $stallMs")
                            logger.debug("Stall ratio: $stallRatio")
                            logger.debug("Buffer percentage: $stallPercentage")
                            logger.debug("MeanIndicatedBitrate: ${this.meanIndicatedBitrate}")
                        }
                    }
                } else {
                    logger.debug("Stage had no rendition shifts or did not reach firstFrame")
                }
            }

            // Calculate the max expected rendition bitrate given passed video size
            val lowestRendition = suiteParams.video.renditions.minByOrNull { it.bitrate }!!
            var maxExpectedRenditionBitrate = lowestRendition.bitrate
            this.testData?.let {
                // Cycle through available renditions and match to window/screensize
                suiteParams.video.renditions.forEach { rendition ->
                    if (rendition.resolution.widthPx <= it.playerResolutionWidth &&
                        rendition.resolution.heightPx <= it.playerResolutionHeight
                    ) {
                        // The last rendition in list order that fits wins, even if it is not the
                        // largest. For example, 360p, 720p and 1080p on a 1280×800 player gives
                        // 720p.
                        maxExpectedRenditionBitrate = rendition.bitrate
                    }
                }

                it.expectedMaxRenditionBitrate = maxExpectedRenditionBitrate

                if (logger.isLoggable(Logger.LogLevel.DEBUG)) {
                    logger.debug("Max rendition expected: ${it.expectedMaxRenditionBitrate} " +
                            "(${suiteParams.video.renditions.find { 
                                it.bitrate == maxExpectedRenditionBitrate 
                            }}p)")
                }
            } ?: if (logger.isLoggable(Logger.LogLevel.DEBUG)) logger.debug("could not get video test data, skipping max rendition bitrate calculation") else {}
        }

        /**
         * Holds the resource manager used to build suites.
         */
        class Factory(
            val playerResourceManager: VideoPlayerResourceManager.Impl
        ) : VideoTestSuite.Factory

        // ----------------------------------- Helpers ----------------------------------------- //

        private inner class PlaybackTimeoutAction(
            private val suite: VideoTestSuite.Impl,
            private val durationMs: Long,
        ) : TimerAction {
            /**
             * Logs only on the tick where progress is exactly 0.
             */
            override fun actionAt(progressPercent: Float) {
                if (progressPercent == 0f) {
                    suite.logger.debug("Waiting for playback resume, ${durationMs}ms timeout...")
                }
            }

            /**
             * When the accumulated stall budget runs out, the STALL timeout ends the test with an
             * error.
             */
            override fun actionOnFinish() {
                suite.onTimeout(SystemClock.elapsedRealtime(), Timeout.STALL)
            }
        }

        private inner class StopPlaybackAction(
            private val suite: VideoTestSuite.Impl,
        ) : TimerAction {
            override fun actionAt(time: Float) {}
            /**
             * Runs when the playback timer, which counts only playing time, reaches durationMs.
             */
            override fun actionOnFinish() {
                suite.player.stop()
            }
        }

        private inner class PlayerSetupHandler(
            private val suite: VideoTestSuite.Impl,
            private val testData: VideoTestData,
            private val assetUrl: AssetUrl,
        ) : CompletionHandler {
            override fun handleSuccess() {
                // Throws IllegalStateException if the player is not a VideoPlayer.Impl.
                val player = checkNotNull(suite.player as? VideoPlayer.Impl)
                val renditionMediaUrl = assetUrl.url
                val testSuiteEvent = VideoTestSuiteListenerEvent.SuiteTestRequest(
                    testData.dnsLookupTimeMs,
                    renditionMediaUrl,
                    suite.testDurationMs,
                )
                // Setup player, apply listener, and dispatch event
                player.listener = suite

                // Add player event time start and dispatch event
                val currentTime = SystemClock.elapsedRealtime()
                events += (currentTime to testSuiteEvent)
                testEngine.dispatch(testSuiteEvent)

                // The listener is attached and the request dispatched before start, so the
                // player's first events reach the suite.
                player.start()
            }

            override fun handleError(error: Throwable) {
                // Every setup failure maps to the same error; the throwable itself is not passed
                // on.
                reportError(SystemClock.elapsedRealtime(), VideoTestError.VideoPlayerSetupError())
            }
        }

        private inner class CreatePlayerAction(
            private val resourceManager: VideoPlayerResourceManager.Impl,
            private val listener: CompletionHandler,
            private val sdkTestUrl: String,
            private val renditions: List<Rendition>,
        ) : RunnableAction {
            /**
             * Returns true once the player is created. On failure it hands the throwable to the
             * handler and returns false.
             */
            override fun run(): Boolean? = runCatching {
                val builder = VideoPlayer.Config.SdkListener(sdkTestUrl, renditions)
                player = resourceManager.createPlayer(builder, listener)
            }.let {
                if (it.isFailure) listener.handleError(it.exceptionOrNull()!!)
                it.isSuccess
            }
        }
    }

    data class Options(
        val config: VideoTestConfig,
        val testSuiteAssetUrlSelector: TestSuiteAssetUrlSelector,
        val limitAdaptiveVideoResolutionToViewSize: Boolean = false,
    )

    companion object {
        /**
         * Once the first frame was shown and a [bitrate] is known, adds the time played since
         * [eventStartTime] to that bitrate's total in [testData] and to [expectedMinutes].
         */
        private fun setRenditionTime(canRecord: Ref.BooleanRef,
                                     testData: VideoTestData,
                                     expectedMinutes: Ref.LongRef,
                                     startTime: Long,
                                     eventStartTime: Long,
                                     bitrate: Int) {
            // Time is recorded only after the first frame and only for a known bitrate.
            if (!canRecord.element || bitrate == 0) return
            // startTime is the current event's timestamp and eventStartTime is the previous one,
            // for example 4000 − 1000 = 3000.
            val millisPlayed = startTime - eventStartTime
            testData.renditionTimeTotals[bitrate] = (testData.renditionTimeTotals[bitrate] ?: 0L) + millisPlayed
            expectedMinutes.element += millisPlayed
        }
    }
}
