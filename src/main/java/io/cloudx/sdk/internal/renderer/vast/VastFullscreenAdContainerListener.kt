/*
 * Turns user and lifecycle callbacks from the presented fullscreen container into actions on the
 * ad. CTA and video taps open the linear click-through, while an end-card tap opens that card's
 * own click-through. Skip and close act only in the VISIBLE phase. Skip moves to end cards at most
 * once, and close steps through end cards by index until none remain, then dismisses. When
 * controls are ready, the overlay views are registered on the OMID session if one exists.
 */
package io.cloudx.sdk.internal.renderer.vast

import com.iab.omid.library.cloudxio.adsession.FriendlyObstructionPurpose

/**
 * Forwards [VastPresentation.Listener] callbacks from the presented container to
 * [VastFullscreenAd].
 */
internal class VastFullscreenAdContainerListener(private val ad: VastFullscreenAd) : VastPresentation.Listener {
    override fun onCtaClick() = ad.openLinearClickThrough()
    override fun onVideoClick() = ad.openLinearClickThrough()
    override fun onEndCardClick() {
        // Manual click on the currently showing end card.
        val card = ad.endCardController?.cardAt(ad.endCardIndex) ?: return
        val clickThrough = card.clickThroughUrl ?: return
        // The card's click trackers fire through the callback given to openClickThrough, expanded
        // with the ad's click macros.
        ad.openClickThrough(clickThrough) {
            ad.eventTracker.fireClickTrackings(card.clickTrackingUrls, ad.clickMacros())
        }
    }

    override fun onSkip() {
        // Once end cards are presented, skip is ignored, so repeated taps do not fire skip
        // tracking again.
        if (ad.phase != VastFullscreenAd.Phase.VISIBLE || ad.endCardsPresented) return
        ad.coordinator?.fireSkip()
        // The escape-hatch job is cancelled before the end cards take over.
        ad.escapeHatchJob?.cancel()
        ad.presentEndCards(skippedFlow = true)
    }

    override fun onClose() {
        if (ad.phase != VastFullscreenAd.Phase.VISIBLE) return
        // Advance to the next end card if there is one, else dismiss the container.
        val controller = ad.endCardController
        // For example, with endCardIndex 0, close checks card 1. If there is no controller or
        // cardAt(1) is null, the container is dismissed.
        val nextIndex = ad.endCardIndex + 1
        if (controller != null && controller.cardAt(nextIndex) != null) {
            ad.showEndCard(nextIndex)
        } else {
            ad.dismissContainer()
        }
    }

    override fun onVisible() = ad.onAdVisible()

    override fun onControlsReady(controls: VastOverlayControls) {
        // Registers the SDK's overlay controls as friendly obstructions of the OMID session.
        val session = ad.omidSession ?: return
        // Earlier registrations are cleared first, so each call leaves only this set registered.
        session.removeAllFriendlyObstructions()
        session.addFriendlyObstruction(controls.close, FriendlyObstructionPurpose.CLOSE_AD, "SDK close button")
        session.addFriendlyObstruction(controls.countdown, FriendlyObstructionPurpose.VIDEO_CONTROLS, "SDK countdown")
        session.addFriendlyObstruction(controls.skip, FriendlyObstructionPurpose.VIDEO_CONTROLS, "SDK skip button")
        // The CTA is optional and is registered only when present.
        controls.cta?.let { session.addFriendlyObstruction(it, FriendlyObstructionPurpose.OTHER, "SDK CTA") }
        session.addFriendlyObstruction(controls.videoTapCatcher, FriendlyObstructionPurpose.OTHER, "SDK video tap surface")
        session.addFriendlyObstruction(controls.endCardTapCatcher, FriendlyObstructionPurpose.OTHER, "SDK end-card tap surface")
    }
}
