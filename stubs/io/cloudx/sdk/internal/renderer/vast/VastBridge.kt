// Stand-in for the VAST video player of the CloudX renderer. The player (VastFullscreenAd with its
// parser, wrapper resolver, playback coordinator, presentation and end cards) needs classes no
// source file holds and stays out of the build; the auction still routes VAST bids here.
package io.cloudx.sdk.internal.renderer.vast

import io.cloudx.sdk.internal.renderer.RendererTelemetry

/** Hands the video page's messages to [handler]; an oversized one is dropped and tracked. */
class VastBridge(
    private val handler: VastBridgeHandler,
    private val telemetry: RendererTelemetry,
) {
    fun postMessage(message: String) {
        if (message.length > MAX_MESSAGE_LENGTH) {
            telemetry.track("method_renderer_bridge_rejected")
            return
        }
        handler.onBridgeMessage(message)
    }

    private companion object {
        const val MAX_MESSAGE_LENGTH = 1_048_576
    }
}
