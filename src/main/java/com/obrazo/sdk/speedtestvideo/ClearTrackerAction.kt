/*
 * Timer fallback for player attachment: drops the tracker's pending timer and attach callback,
 * then reports creation failure.
 */
package com.obrazo.sdk.speedtestvideo

import kotlin.jvm.internal.Lambda

internal class ClearTrackerAction(
    private val tracker: VideoTestView.ViewStateTracker,
    private val callback: PlayerCreationFailureAction,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        tracker.timer = null
        tracker.callback = null
        callback()
    }
}
