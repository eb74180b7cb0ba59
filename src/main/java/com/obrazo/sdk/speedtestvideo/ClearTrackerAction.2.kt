package com.obrazo.sdk.speedtestvideo

internal class ClearTrackerAction(
    private val tracker: VideoTestView.ViewStateTracker,
    private val callback: PlayerCreationFailureAction
) : () -> Unit {
    override fun invoke() {
        tracker.callback = null
        callback.invoke()
    }
}
