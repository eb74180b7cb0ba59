/*
 * Handles viewability changes for five ad types, and kind chooses both the branch and the class of
 * owner. The video kinds are 0 (infeed VAST), 2 (headline video) and the default (interscroller
 * video). They count more than 50 percent as visible, pass that to the player when
 * viewabilityChange is set, pause when hidden and resume when visible. Once the percent reaches
 * Controller's viewabilityThreshold they register an MRC impression with 2000. The HTML kinds are
 * 1 (headline), 3 (infeed) and 4 (interscroller display); their owner is an InfeedHtmlOpenHandler,
 * they forward every percent to the ad and they register with 1000 at the threshold. Each
 * impression registration first checks the ad's impressed flag.
 */
package com.calsavex.ads.ads;

import com.calsavex.ads.Controller;
import com.calsavex.ads.ads.components.VideoPlayer;
import com.calsavex.ads.ads.components.ViewabilityMeasurer;
import com.calsavex.ads.ads.components.ViewabilityMeasurer$OnViewabilityChangeListener;
import com.calsavex.ads.ads.components.ViewabilityMeasurer$POSISTION;
import com.calsavex.ads.ads.supers.HtmlAd;

import org.json.JSONArray;

public final class InfeedVastViewabilityListener extends ViewabilityMeasurer$OnViewabilityChangeListener {
    /**
     * For video kinds this is the ad itself; for HTML kinds it is the InfeedHtmlOpenHandler that
     * built this listener.
     */
    public final Object owner;
    // Selects which ad type this shared listener serves
    public final int kind;

    public InfeedVastViewabilityListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onViabilityChange(int percent, ViewabilityMeasurer$POSISTION position) {
        int kind = this.kind;
        Object owner = this.owner;
        // Because visible starts false, the video branches treat 50 percent or less as hidden.
        boolean visible = false;
        switch (kind) {
            case 0:
                // Infeed VAST also needs isVisible on the video view: at 80 percent with isVisible
                // false the ad counts as hidden and a playing video is paused.
                if (percent > 50 && ViewabilityMeasurer.isVisible(((Infeed$InfeedVast) owner).player.videoView)) {
                    visible = true;
                }
                Infeed$InfeedVast infeedVast = (Infeed$InfeedVast) owner;
                VideoPlayer videoPlayer = infeedVast.player;
                // Without viewabilityChange the player is always marked viewable, but the pause
                // and resume below still follow visible.
                if (videoPlayer.isFeatureSet("viewabilityChange")) {
                    videoPlayer.viewable = visible;
                } else {
                    videoPlayer.viewable = true;
                }
                if (visible) {
                    // The impression threshold and the 50 percent rule are separate checks: with a
                    // threshold of 70 and 60 percent in view, the player resumes but no impression
                    // is recorded yet.
                    if (!infeedVast.impressed && percent >= Controller.getInstance().viewabilityThreshold) {
                        infeedVast.markImpressed();
                        infeedVast.registerMRCImpression(infeedVast.viewability, 2000);
                    }
                    // Resume reads the measurer's stored visiblePercent, not the percent passed to
                    // this callback.
                    if (!infeedVast.player.isPlaying() && infeedVast.viewability.visiblePercent > 50) {
                        infeedVast.player.resume();
                        return;
                    }
                    return;
                } else if (infeedVast.player.isPlaying()) {
                    infeedVast.player.pause();
                    return;
                } else {
                    return;
                }
            case 1:
                InfeedHtmlOpenHandler infeedHtmlOpenHandler = (InfeedHtmlOpenHandler) owner;
                ((Headline$HeadlineHtml) infeedHtmlOpenHandler.ad).collectAndTriggerEvent(percent);
                if (percent >= Controller.getInstance().viewabilityThreshold) {
                    HtmlAd htmlAd = infeedHtmlOpenHandler.ad;
                    Headline$HeadlineHtml headlineHtml = (Headline$HeadlineHtml) htmlAd;
                    if (!headlineHtml.impressed) {
                        headlineHtml.markImpressed();
                        ((Headline$HeadlineHtml) htmlAd).registerMRCImpression(((Headline$HeadlineHtml) htmlAd).viewabilityMeasurer, 1000);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                // Headline video uses only the 50 percent rule, with no isVisible check on the
                // view.
                if (percent > 50) {
                    visible = true;
                }
                Headline$HeadlineVideo headlineVideo = (Headline$HeadlineVideo) owner;
                VideoPlayer videoPlayer2 = headlineVideo.player;
                if (videoPlayer2.isFeatureSet("viewabilityChange")) {
                    videoPlayer2.viewable = visible;
                } else {
                    videoPlayer2.viewable = true;
                }
                if (visible) {
                    boolean impressed = headlineVideo.impressed;
                    ViewabilityMeasurer viewabilityMeasurer = headlineVideo.viewabilityMeasurer;
                    if (!impressed && percent >= Controller.getInstance().viewabilityThreshold) {
                        headlineVideo.markImpressed();
                        headlineVideo.registerMRCImpression(viewabilityMeasurer, 2000);
                    }
                    // Reads visiblePercent from the headline's own viewabilityMeasurer, the one
                    // passed when registering the impression.
                    if (!headlineVideo.player.isPlaying() && viewabilityMeasurer.visiblePercent > 50) {
                        headlineVideo.player.resume();
                        return;
                    }
                    return;
                } else if (headlineVideo.player.isPlaying()) {
                    headlineVideo.player.pause();
                    return;
                } else {
                    return;
                }
            case 3:
                InfeedHtmlOpenHandler infeedHtmlOpenHandler2 = (InfeedHtmlOpenHandler) owner;
                ((Infeed$InfeedHtml) infeedHtmlOpenHandler2.ad).collectAndTriggerEvent(percent);
                if (percent >= Controller.getInstance().viewabilityThreshold) {
                    HtmlAd htmlAd2 = infeedHtmlOpenHandler2.ad;
                    Infeed$InfeedHtml infeedHtml = (Infeed$InfeedHtml) htmlAd2;
                    if (!infeedHtml.impressed) {
                        infeedHtml.markImpressed();
                        ((Infeed$InfeedHtml) htmlAd2).registerMRCImpression(((Infeed$InfeedHtml) htmlAd2).viewability, 1000);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                InfeedHtmlOpenHandler infeedHtmlOpenHandler3 = (InfeedHtmlOpenHandler) owner;
                ((Interscroller$InterscrollerDisplayAd) infeedHtmlOpenHandler3.ad).collectAndTriggerEvent(percent);
                HtmlAd htmlAd3 = infeedHtmlOpenHandler3.ad;
                ((Interscroller$InterscrollerDisplayAd) htmlAd3).triggerEvent("viewabilityPosition", new JSONArray().put(percent).put(position));
                if (percent >= Controller.getInstance().viewabilityThreshold) {
                    Interscroller$InterscrollerDisplayAd interscrollerDisplayAd = (Interscroller$InterscrollerDisplayAd) htmlAd3;
                    if (!interscrollerDisplayAd.impressed) {
                        interscrollerDisplayAd.markImpressed();
                        ((Interscroller$InterscrollerDisplayAd) htmlAd3).registerMRCImpression(((Interscroller$InterscrollerDisplayAd) htmlAd3).viewabilityMeasurer, 1000);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Interscroller video follows the same steps as headline video, using its own
                // player and measurer.
                if (percent > 50) {
                    visible = true;
                }
                Interscroller$InterscrollerVideoAd interscrollerVideoAd = (Interscroller$InterscrollerVideoAd) owner;
                VideoPlayer videoPlayer3 = interscrollerVideoAd.player;
                if (videoPlayer3.isFeatureSet("viewabilityChange")) {
                    videoPlayer3.viewable = visible;
                } else {
                    videoPlayer3.viewable = true;
                }
                if (visible) {
                    boolean impressed = interscrollerVideoAd.impressed;
                    ViewabilityMeasurer viewabilityMeasurer2 = interscrollerVideoAd.viewabilityMeasurer;
                    if (!impressed && percent >= Controller.getInstance().viewabilityThreshold) {
                        interscrollerVideoAd.markImpressed();
                        interscrollerVideoAd.registerMRCImpression(viewabilityMeasurer2, 2000);
                    }
                    if (!interscrollerVideoAd.player.isPlaying() && viewabilityMeasurer2.visiblePercent > 50) {
                        interscrollerVideoAd.player.resume();
                        return;
                    }
                    return;
                } else if (interscrollerVideoAd.player.isPlaying()) {
                    interscrollerVideoAd.player.pause();
                    return;
                } else {
                    return;
                }
        }
    }
}
