// Stand-in for the VAST video player of the CloudX renderer. The player (VastFullscreenAd with its
// parser, wrapper resolver, playback coordinator, presentation and end cards) needs classes no
// source file holds and stays out of the build; the auction still routes VAST bids here.
package io.cloudx.sdk.internal.renderer.vast

/** Receives the messages the video page posts through [VastBridge]. */
interface VastBridgeHandler {
    fun onBridgeMessage(message: String)
}
