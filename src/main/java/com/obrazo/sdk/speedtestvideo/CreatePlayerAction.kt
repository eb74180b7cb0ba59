/*
 * Creates a video player for one asset, attaches it to the host's test view and reports the
 * outcome to a PlayerSetupHandler. The outcome passes through a chain of wrappers.
 * PlayerCreatedHandler runs DetachPlayerListener on success and forwards the result to
 * ResultHandlerLambda. PlayerResultMapper then turns a Unit success into the created player.
 */
package com.obrazo.sdk.speedtestvideo

import kotlin.jvm.internal.Lambda

internal class CreatePlayerAction(
    private val impl: VideoPlayerResourceManager.Impl,
    private val callback: PlayerSetupHandler,
    private val assetName: String,
    private val params: List<Float>,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val host: VideoPlayer.Impl.Host? = impl.host
        // Without a host there is no view to attach to, so creation fails before the factory is
        // called.
        if (host == null) {
            callback(Result.Failure(VideoTestError.VideoPlayerCreationFailed()))
        } else {
            val player = impl.factory.create(assetName, params)
            val mapper = PlayerResultMapper(callback, player)
            val view = host.view
            val handler = PlayerCreatedHandler(
                ResultHandlerLambda(
                    mapper,
                    host,
                    player,
                ),
                view,
                player,
            )
            val tracker = view.viewStateTracker
            val context = view.context
            // A missing context also fails, but only after the factory has already created the
            // player.
            if (context == null) {
                handler(Result.Failure(VideoTestError.VideoPlayerCreationFailed()))
            } else if (tracker.isReady()) {
                view.configurePlayer(context)
                handler(Result.Success(Unit))
            } else {
                // The view is not ready yet: attach once it is, with a timer as fallback.
                tracker.callback = AttachViewAction(view, context, handler)
                val failure = PlayerCreationFailureAction(handler)
                // Readiness is checked again after the callback is installed. The 1000 ms timer is
                // armed only if the view is still not ready, and on expiry ClearTrackerAction
                // reports failure.
                if (!tracker.isReady()) {
                    tracker.timer = Timer(1000L, ClearTrackerAction(tracker, failure))
                }
            }
        }
    }
}
