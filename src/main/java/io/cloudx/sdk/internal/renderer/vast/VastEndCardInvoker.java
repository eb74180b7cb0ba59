/*
 * Binds a VastFullscreenAd and one end card to a no-argument Kotlin function. Depending on the
 * selector, invoke either fires that end card's click trackings through VastFullscreenAd or routes
 * the click through the container listener's handler, and it returns the called method's result.
 */
package io.cloudx.sdk.internal.renderer.vast;

import io.cloudx.sdk.internal.renderer.vast.endcard.VastEndCardController;

import kotlin.jvm.functions.Function0;

public final class VastEndCardInvoker implements Function0 {
    // Selects which end card action this shared implementation runs.
    public final int selector;
    public final VastFullscreenAd ad;
    public final VastEndCardController.EndCard endCard;

    public VastEndCardInvoker(VastFullscreenAd vastFullscreenAd, VastEndCardController.EndCard endCard, int selector) {
        this.selector = selector;
        this.ad = vastFullscreenAd;
        this.endCard = endCard;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return VastFullscreenAd.fireEndCardClickTrackings(this.ad, this.endCard);
            // Reached for every selector other than 0.
            default:
                return VastFullscreenAd$createContainerListener$1.routeEndCardClick(this.ad, this.endCard);
        }
    }
}
