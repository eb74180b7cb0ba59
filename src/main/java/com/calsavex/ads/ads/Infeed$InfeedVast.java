/*
 * Runs a VAST video ad inside a scrolling feed. render builds a viewability measurer on the
 * player's video view, with an InfeedVastViewabilityListener of kind 0 that pauses, resumes and
 * records the impression, and then plays from a cached file or from the web. setVideoFeatures
 * configures the player before playback, reading showTimer from the placement. close animates the
 * view height to zero over 400 ms, then stops the measurer and the player.
 */
package com.calsavex.ads.ads;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.calsavex.ads.Controller;
import com.calsavex.ads.InfeedPlacement;
import com.calsavex.ads.ads.components.ViewabilityMeasurer;
import com.calsavex.ads.ads.supers.InfeedAdInterface;
import com.calsavex.ads.ads.supers.VastAd;
import com.calsavex.ads.exceptions.AdViewException;
import com.calsavex.ads.exceptions.DioSdkException;

import java.lang.ref.WeakReference;

public final class Infeed$InfeedVast extends VastAd implements InfeedAdInterface {
    public ViewabilityMeasurer viewability;

    @Override
    public final void close() {
        super.close();
        try {
            View view = getView();
            int height = view.getLayoutParams().height;
            // A view already at height 0 counts as closed, so a second close returns before
            // touching the animator, measurer or player.
            if (height == 0) {
                return;
            }
            ValueAnimator animator = ValueAnimator.ofInt(height, 0);
            // Kind 0 writes each animated height into these layout params and requests a layout.
            animator.addUpdateListener(new InfeedVastAnimationListener(this, getView().getLayoutParams(), (RelativeLayout) view, 0));
            animator.setDuration(400L).start();
            this.viewability.stopped = true;
            this.player.stop();
        } catch (AdViewException e) {
            Log.e("VastAd", "Player is not defined.");
        }
    }

    @Override
    public final void render(Context context) {
        this.context = new WeakReference<>(context);
        try {
            InfeedPlacement placement = (InfeedPlacement) Controller.getInstance().getPlacement(this.placementId);
        } catch (DioSdkException e) {
            e.printStackTrace();
        }
        this.beenRendered = true;
        this.viewability = new ViewabilityMeasurer(50L);
        this.viewability.addOnViewabilityChangeListener(new InfeedVastViewabilityListener(this, 0));
        this.viewability.track(this.player.videoView);
        // preloadAndCacheVideo chooses between the locally cached file and streaming.
        if (this.preloadAndCacheVideo) {
            playFromFile();
        } else {
            playFromWeb();
        }
    }

    @Override
    public final void setVideoFeatures() {
        boolean showTimer;
        try {
            showTimer = ((InfeedPlacement) Controller.getInstance().getPlacement(this.placementId)).showTimer;
        } catch (DioSdkException e) {
            e.printStackTrace();
            // If the placement lookup fails, the timer is shown by default.
            showTimer = true;
        }
        this.player.setFeature(true, "soundControl");
        this.player.setFeature(showTimer, "showTimer");
        this.player.setFeature(true, "continuous");
        // With viewabilityChange on, the viewability listener copies its visible decision into
        // player.viewable; without it, the player is always marked viewable.
        this.player.setFeature(true, "viewabilityChange");
        this.player.eventListeners.add(new PlayerEventListener(this, 2));
    }

    protected Infeed$InfeedVast() {
        super(null, null, null);
    }
}
