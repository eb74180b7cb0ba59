/*
 * Waits for both an ad's player info and its request params, then publishes the params, with the
 * player's video URL set, as a PlayerEvent and stops itself. prepareAction hands data to
 * preparePlayer, whose muter callback stores the player info only when playback starts unmuted.
 * collectPlayerData then combines that flow with the params flow fed by ON_PARAMS_READY. A null
 * input, a muted start, a block, a close or a coroutine error ends in stop, which nulls the shared
 * state.
 */
package p.haeg.ads

import android.net.Uri
import com.mibefen.sdk.engine.AdBlockReason
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class VideoAdPlayerController(
    private val coroutineScope: CoroutineScope,
    var eventBus: EventBus?,
    private var playerMuter: QuietModeSetter?
) : AdFeature() {

    /**
     * Logs an error from the playback coroutine and releases the feature.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        Logger.log(exception)
        stop()
    }

    private var playbackJob: Job? = null
    /**
     * Both flows are set to null on release, so the safe calls on them do nothing once the feature
     * has stopped.
     */
    private var playerInfoFlow: MutableStateFlow<PlayerInfo2?>? = MutableStateFlow(null)
    private var paramsFlow: MutableStateFlow<AdRequestParams?>? = MutableStateFlow(null)

    /** The player's data last published for the ad, or null before it is ready. */
    fun getPlayerState(): AdRequestParams? = paramsFlow?.value

    override fun <T> prepareAction(data: Any?, onResult: ((T) -> Unit)?) {
        preparePlayer(data)
    }

    override fun fillEventsData() {
        eventsData.add(EventBusListener(EventType.ON_AD_PLAYER_DATA_READY, ::onPlayerDataReady))
        eventsData.add(EventBusListener(EventType.ON_PARAMS_READY, ::onParamsReady))
        eventsData.add(EventBusListener(EventType.ON_AD_BLOCKED, ::onAdBlocked))
        eventsData.add(EventBusListener(EventType.ON_AD_CLOSED, ::onAdClosed))
    }

    override fun releaseResources() {
        playbackJob?.cancel(null)
        playbackJob = null
        playerMuter?.release()
        playerMuter = null
        paramsFlow = null
        playerInfoFlow = null
        eventBus = null
        finish()
    }

    override fun stop() = releaseResources()

    override fun create(onDoneCallback: OnDoneCallback): AdFeature? {
        // Yields null while SDK initialization is pending, while the debug flag is off or when
        // there is no muter; otherwise it registers through the base class and returns this
        // instance.
        return if (SdkManager.instance.isInitializationPending() || !DebugFlags.isEnabled() || playerMuter == null) null else {
            super.create(onDoneCallback)
            this
        }
    }

    private fun onAdBlocked(blockReasons: Array<AdBlockReason>?) = stop()

    private fun onAdClosed(data: Any?) = stop()

    private fun onParamsReady(adRequestParams: AdRequestParams?) {
        paramsFlow?.value = adRequestParams
    }

    private fun onPlayerDataReady(data: Any?) {
        performAction(data)
    }

    private fun preparePlayer(data: Any?) {
        data ?: run {
            stop()
            return
        }

        // When playerMuter is null the whole call is null, and the elvis stops the feature.
        playerMuter?.requestPlayerInfo(data, object : QuietModeCallback {
            override fun onPlayerInfo(playerInfo: PlayerInfo2?) {
                if (playerInfo == null) {
                    stop()
                    return
                }

                // The duration is posted before the mute check, so listeners receive it even when
                // the feature then stops.
                eventBus?.post(EventType.ON_PLAYER_DURATION_READY, playerInfo.duration)

                if (playerInfo.initialPlaybackState == MuteState.UnMuted) {
                    playerInfoFlow?.value = playerInfo
                    collectPlayerData()
                } else {
                    stop()
                }
            }
        }) ?: stop()
    }

    private fun collectPlayerData() {
        if (playerInfoFlow == null || paramsFlow == null) {
            stop()
            return
        }


        playbackJob = (coroutineScope + exceptionHandler).launch {
            // The flows are read again inside the coroutine because stop may have nulled them
            // after the check above.
            val playerFlow = playerInfoFlow ?: return@launch

            val paramsFlowLocal = paramsFlow
            playbackJob?.ensureActive()

            // Waits until both the params and the player info are available
            val combinedResult = if (paramsFlowLocal != null) {
                // combine emits on each change of either flow, and filterNotNull with first
                // suspends until both values are non-null, then takes that single pair; params
                // that arrive after the player info complete it at once.
                combine(paramsFlowLocal, playerFlow) { adRequestParams, playerInfo ->
                    playbackJob?.ensureActive()

                    return@combine if (adRequestParams != null && playerInfo != null) {
                        adRequestParams to playerInfo
                    } else null
                }
                    .filterNotNull()
                    .first()
            } else null



            SafeRunner.execute {
                combinedResult?.let { (params, playerInfo) ->
                    if (isValidVideoUrlString(playerInfo.videoUrl)) {
                        params.setVideoUrl(playerInfo.videoUrl)
                    }

                    playbackJob?.ensureActive()
                    publishParamsAsync(params)
                }
            }

        }

    }

    private fun isValidVideoUrlString(url: String?): Boolean {
        return url?.let {
            Uri.parse(url)?.let {
                when {
                    it.scheme.isNullOrBlank() || it.scheme == "file" -> false
                    else -> true
                }
            }
        } ?: false
    }


    private fun publishParamsAsync(params: AdRequestParams?) {
        // Publishing runs outside playbackJob on the Default dispatcher, and the stop after it
        // releases the feature after one publish.
        coroutineScope.launch(Dispatchers.Default) {
            AdEventDispatcher.dispatch(PlayerEvent(params))
            stop()
        }
    }

}
