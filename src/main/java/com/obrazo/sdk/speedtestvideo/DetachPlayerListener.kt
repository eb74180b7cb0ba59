/*
 * On successful attachment, unhooks this player's playback and analytics listeners from the view's
 * current player, if any, then records the view as its test view.
 */
package com.obrazo.sdk.speedtestvideo

import kotlin.jvm.internal.Lambda

internal class DetachPlayerListener(
    private val view: VideoTestView,
    private val impl: VideoPlayer.Impl,
) : Lambda<Unit>(1), (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        view.player?.apply {
            removeListener(impl.playerListener)
            removeAnalyticsListener(
                impl.analyticsListener,
            )
        }
        impl.testView = view
    }
}
