package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.ad.view.AdView2;
import io.bidmachine.rendering.model.RenderEvent;

/**
 * Stand-in for BidMachine rendering's ad controller (ad rendering is not rebuilt): handleEvent
 * hands a render event on to the listener of the ad view it controls (none: dropped).
 */
public class AdController {
    public final AdView2 adView;

    public AdController(AdView2 adView) {
        this.adView = adView;
    }

    public void handleEvent(RenderEvent event) {
        if (adView.listener != null) {
            adView.listener.onEvent(adView, event);
        }
    }
}
