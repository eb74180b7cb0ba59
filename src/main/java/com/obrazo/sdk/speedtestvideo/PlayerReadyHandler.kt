/*
 * Starts playback once a player is set up. It stores the player on the suite and makes the suite
 * its listener. It then launches the colo header lookup in the background, announces playback
 * start, plays, and arms the load timer.
 */
package com.obrazo.sdk.speedtestvideo

import android.os.SystemClock
import com.obrazo.sdk.speedtestvideo.config.AssetUrl
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

internal class PlayerReadyHandler(
    private val impl: VideoTestSuite.Impl,
    private val data: VideoTestData,
    private val url: AssetUrl,
) : Lambda<Unit>(1), (VideoPlayer) -> Unit {
    override fun invoke(player: VideoPlayer) {
        impl.player = player
        player.setListener(impl)
        impl.coroutineScope.launch {
            HeaderResolveCoroutine(data, impl, url)(this)
        }
        data.playerEvents.clear()
        impl.testEngine.dispatch(
            VideoTestSuiteListenerEvent.Update.SuitePlaybackStart(
                VideoTestEngineListenerEvent.Update.VideoTestPlaybackStart(
                    url,
                ),
            ),
        )
        // endTimeMs is taken just before play(); startTimeMs was set when SelectAssetAction chose
        // the asset.
        data.endTimeMs = SystemClock.elapsedRealtime()
        player.play()
        // The load timer is armed after play(); if it expires, LoadingTimeoutAction reports a LOAD
        // timeout.
        val loadingTimeout = impl.suiteParams.startTimeoutMs
        impl.loadTimer =
            SimpleTimerImpl(
                loadingTimeout,
                LoadingTimeoutAction(impl),
            )
    }
}
