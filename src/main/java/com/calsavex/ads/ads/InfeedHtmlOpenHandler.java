/*
 * Handles the open event for several HTML ad types, and kind chooses the branch and the class that
 * ad is cast to: 0 is infeed, 1 is headline, 2 is interscroller display, 3 is interstitial and any
 * other value is an end card. Kinds 0 to 2 do their work only while the ad is not yet impressed.
 * They start an OM ad session and hook a viewability measurer to an InfeedVastViewabilityListener
 * of kind 3, 1 or 4, which records the impression later. Kind 3 and the default branch mark the ad
 * impressed as soon as it opens.
 */
package com.calsavex.ads.ads;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import com.calsavex.ads.ads.components.EndCard;
import com.calsavex.ads.ads.components.ViewabilityMeasurer;
import com.calsavex.ads.ads.supers.HtmlAd;
import com.tappx.a.h4;

public final class InfeedHtmlOpenHandler extends h4 {
    public final HtmlAd ad;
    // Selects which ad type this shared handler serves
    public final int kind;

    /**
     * onOpen casts ad without checking, so the ad passed in must match kind, or a
     * ClassCastException follows.
     */
    public InfeedHtmlOpenHandler(HtmlAd ad, int i) {
        this.kind = i;
        this.ad = ad;
    }

    @Override
    public final void onOpen() {
        int i = this.kind;
        HtmlAd htmlAd = this.ad;
        switch (i) {
            case 0:
                Infeed$InfeedHtml infeedHtml = (Infeed$InfeedHtml) htmlAd;
                // Once the ad is impressed, a later open does not build or track another measurer.
                if (!infeedHtml.impressed) {
                    infeedHtml.setOmAdSession(infeedHtml.webView, null);
                    // Kinds 0 and 1 build a new measurer here. Kind 2 reuses the ad's existing
                    // viewabilityMeasurer, so that one must already exist.
                    infeedHtml.viewability = new ViewabilityMeasurer(20L);
                    infeedHtml.viewability.addOnViewabilityChangeListener(new InfeedVastViewabilityListener(this, 3));
                    infeedHtml.viewability.track(infeedHtml.getView());
                    return;
                }
                return;
            case 1:
                Headline$HeadlineHtml headlineHtml = (Headline$HeadlineHtml) htmlAd;
                if (!headlineHtml.impressed) {
                    headlineHtml.setOmAdSession(headlineHtml.webView, null);
                    headlineHtml.viewabilityMeasurer = new ViewabilityMeasurer(20L);
                    headlineHtml.viewabilityMeasurer.addOnViewabilityChangeListener(new InfeedVastViewabilityListener(this, 1));
                    headlineHtml.viewabilityMeasurer.track(headlineHtml.container.layout);
                    return;
                }
                return;
            case 2:
                Interscroller$InterscrollerDisplayAd interscrollerDisplayAd = (Interscroller$InterscrollerDisplayAd) htmlAd;
                if (!interscrollerDisplayAd.impressed) {
                    interscrollerDisplayAd.setOmAdSession(interscrollerDisplayAd.webView, new View[]{null});
                    interscrollerDisplayAd.viewabilityMeasurer.addOnViewabilityChangeListener(new InfeedVastViewabilityListener(this, 4));
                    interscrollerDisplayAd.viewabilityMeasurer.track(interscrollerDisplayAd.container.layout);
                    return;
                }
                return;
            case 3:
                Interstitial$InterstitialHtml interstitialHtml = (Interstitial$InterstitialHtml) htmlAd;
                int argb = Color.argb(0, 255, 255, 255);
                // Fades the container background from fully transparent white to dark gray at
                // alpha 178 of 255, about 70 percent opaque, over 500 ms.
                ObjectAnimator.ofObject(interstitialHtml.container.layout, "backgroundColor", new ArgbEvaluator(), Integer.valueOf(argb), Integer.valueOf(Color.argb(178, 25, 25, 25))).setDuration(500L).start();
                // Like the end card, the close button view is passed to the OM session.
                interstitialHtml.setOmAdSession(interstitialHtml.webView, new View[]{interstitialHtml.container.getCloseButtonContainedView()});
                interstitialHtml.markImpressed();
                // new Handler() binds to the calling thread's looper, so the CloseAdRunnable runs
                // on that thread 100 ms later.
                new Handler().postDelayed(new CloseAdRunnable(this, 21), 100L);
                return;
            default:
                EndCard endCard = (EndCard) htmlAd;
                endCard.setOmAdSession(endCard.webView, new View[]{endCard.container.getCloseButtonContainedView()});
                endCard.markImpressed();
                // The end card records its MRC impression with 1000 against the container's
                // impressionTarget.
                endCard.registerMRCImpression(1000, endCard.container.impressionTarget);
                return;
        }
    }
}
