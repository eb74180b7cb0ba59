/*
 * Sizes, lays out and plays a video ad inside a headline cover layout, and releases the player
 * when the ad closes. preload parses the media file, builds the ad components, then either
 * downloads the file through a FileLoader or asks the player to prepare the remote URL directly.
 * render, which getView depends on, builds the cover layout, scales it to the screen width, moves
 * the player's controls onto the video view's edges and starts playback along the same file-or-web
 * path that preload chose. close stops viewability tracking and tears down the video view's
 * MediaPlayer and audio focus.
 */
package com.calsavex.ads.ads;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.tordato.radios.egypt.R;
import com.calsavex.ads.Controller;
import com.calsavex.ads.ads.components.CustomVideoView;
import com.calsavex.ads.ads.components.CustomVideoView$OnStateChangeListener;
import com.calsavex.ads.ads.components.ViewabilityMeasurer;
import com.calsavex.ads.ads.supers.InfeedAdInterface;
import com.calsavex.ads.ads.supers.VastAd;
import com.calsavex.ads.ads.supers.VastAd$FileLoadedListener;
import com.calsavex.ads.ads.tools.FileLoader;
import com.calsavex.ads.containers.HeadlineCoverLayout;
import com.calsavex.ads.exceptions.AdViewException;
import com.calsavex.ads.exceptions.DioSdkException;
import com.tappx.a.u0$b;

import io.grpc.GlobalInterceptors;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class Headline$HeadlineVideo extends VastAd implements InfeedAdInterface {
    /**
     * Watches the player's container once render starts tracking it; close sets its stopped flag
     * rather than discarding it.
     */
    public final ViewabilityMeasurer viewabilityMeasurer = new ViewabilityMeasurer(50L);
    public HeadlineCoverLayout coverLayout;

    /**
     * Used by render to compute the video's height; when either value is 0, render falls back to
     * getWidth() and getHeight().
     */
    public int videoWidth;
    public int videoHeight;

    @Override
    public final void preload() {
        // On a parse failure the error is broadcast and nothing else runs, so context stays unset
        // and no load is started.
        if(!this.parseMediaFile()){
            this.broadcastPreloadError();
            return;
        }

        this.context = new WeakReference<>(Controller.getInstance().context);
        this.renderAdComponents();

        // This flag also decides whether render later calls playFromFile or playFromWeb, so the
        // two branches must stay paired.
        if(this.preloadAndCacheVideo){
            FileLoader fl = new FileLoader(this.url);
            fl.urlLoadListener = new VastAd$FileLoadedListener(this, fl, 1);
            fl.exec();
        }else{
            this.player.prepareVideo(Uri.parse(this.url), this.onVideoPlayerPreparedListener);
        }

        // Reached on both branches, right after the file download or player preparation has been
        // started.
        this.callMetricAdLoad();
    }

    @Override
    public final View getView() throws AdViewException {
        // The cover layout only exists after render, so calling getView before render, or after
        // the cover has collapsed, throws.
        if (this.player == null || coverLayout == null || coverLayout.collapsed) {
            throw new AdViewException();
        }
        if (!this.clickUrl.isEmpty()) {
            // One listener instance is shared by both buttons, so either of them triggers the same
            // action.
            u0$b clickTempListener = new u0$b(this, 5);
            coverLayout.infeedButton.setOnClickListener(clickTempListener);
            coverLayout.headlineButton.setOnClickListener(clickTempListener);
        } else {
            // With an empty click URL no listener is attached and the button is hidden instead.
            coverLayout.setHideButton(true);
        }
        return coverLayout;
    }

    @Override
    public final void setVideoFeatures() {
        try {
            Controller.getInstance().getPlacement(placementId);
        } catch (DioSdkException e) {
            e.printStackTrace();
        }
        // render checks isFeatureSet for "showTimer", "soundControl" and "soundControlRightSide",
        // so these flags decide which of its layout blocks run; with "showTimer" false here, the
        // timer block is skipped.
        this.player.setFeature(true, "soundControl");
        this.player.setFeature(true, "showProgress");
        this.player.setFeature(false, "showTimer");
        this.player.setFeature(true, "continuous");
        this.player.setFeature(true, "viewabilityChange");
        this.player.playerStateChangeListeners.add(new Interstitial$Callbacks$PlayerEventListener(this, 1));
    }

    public Headline$HeadlineVideo(String placementId, JSONObject placementData, JSONObject metaData) {
        super(placementId, placementData, metaData);
    }

    @Override
    public final void render(Context context) {
        this.context = new WeakReference<>(context);

        this.coverLayout = GlobalInterceptors.a(this.placementId, this.data);
        ConstraintLayout infeedCover = coverLayout.findViewById(R.id.reserved_for_ad);
        ConstraintLayout.LayoutParams coverLayoutParams = (ConstraintLayout.LayoutParams) infeedCover.getLayoutParams();
        int deviceHeight = Controller.getInstance().deviceDescriptor.getPxHeight();
        int deviceWidth = Controller.getInstance().deviceDescriptor.getPxWidth();
        int newVideoWidth = deviceWidth;
        int newVideoHeight;
        if (videoWidth != 0 && videoHeight != 0) {
            // The float cast keeps the ratio from truncating: for a 720x1280 video on a 1080-wide
            // screen, 1280f / 720 * 1080 = 1920, whereas int division would give 0 * 1080 = 0.
            newVideoHeight =(int)((float) videoHeight / videoWidth * deviceWidth);
        } else {
            newVideoHeight = (int) ((float) this.getHeight() / this.getWidth() * deviceWidth);
        }
        RelativeLayout.LayoutParams params;
        // Tall videos are limited to a third of the screen height
        if (newVideoHeight > deviceWidth && newVideoHeight > deviceHeight / 3) {
            coverLayoutParams.dimensionRatio = deviceWidth + ":" + deviceHeight / 3;
            // The layout height is the video area plus getPxToDp(60), leaving extra room below the
            // video inside the cover.
            params = new RelativeLayout.LayoutParams(newVideoWidth, deviceHeight / 3 + getPxToDp(60));
            ConstraintLayout.LayoutParams params1 = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.endToEnd = ConstraintSet.PARENT_ID;
            params1.startToStart = ConstraintSet.PARENT_ID;
            // Only in the capped case is the container given wrap-content size centred
            // horizontally in the parent, so it does not stretch to the full width.
            this.player.containerLayout.setLayoutParams(params1);
        } else {
            coverLayoutParams.dimensionRatio = deviceWidth + ":" + newVideoHeight;
            params = new RelativeLayout.LayoutParams(newVideoWidth, newVideoHeight + getPxToDp(60));
        }
        coverLayout.setLayoutParams(params);
        // Inserting at index 0 places the player beneath every other child of the reserved area,
        // so those children draw on top of the video.
        infeedCover.addView(this.player.containerLayout,0);

        ProgressBar pb = createProgressBar();
        this.player.progressBar = pb;
        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The bar is pinned to the video view's bottom, left and right edges and given a fixed 3dp
        // height, so it spans the video's width along its bottom edge.
        progressParams.addRule(RelativeLayout.ALIGN_BOTTOM, this.player.videoView.getId());
        progressParams.addRule(RelativeLayout.ALIGN_LEFT, this.player.videoView.getId());
        progressParams.addRule(RelativeLayout.ALIGN_RIGHT, this.player.videoView.getId());
        progressParams.height = this.player.dpToPx(3);
        pb.setLayoutParams(progressParams);
        this.player.attachProgressBar(pb);

        this.player.containerLayout.setBackgroundColor(Color.TRANSPARENT);
        int padding = this.player.dpToPx(8);
        if (this.player.isFeatureSet("showTimer")) {
            // The timer is moved from the parent's bottom-right corner onto the video view's
            // bottom-end corner, so it stays on the video even when the container is wider.
            RelativeLayout.LayoutParams timerParams = (RelativeLayout.LayoutParams) this.player.timerText.getLayoutParams();
            timerParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            timerParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            timerParams.addRule(RelativeLayout.ALIGN_END, this.player.videoView.getId());
            timerParams.addRule(RelativeLayout.ALIGN_BOTTOM, this.player.videoView.getId());
            this.player.timerText.setLayoutParams(timerParams);
            this.player.timerText.setTextColor(Color.WHITE);
            this.player.timerText.setBackgroundColor(Color.parseColor("#D8D8D8"));
            this.player.timerText.getBackground().setAlpha(50);
            this.player.timerText.setPadding(padding, 0, padding, 0);
        }
        if (this.player.isFeatureSet("soundControl")) {
            RelativeLayout.LayoutParams soundParams = (RelativeLayout.LayoutParams) this.player.soundControl.getLayoutParams();
            soundParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            soundParams.removeRule(RelativeLayout.ALIGN_PARENT_START);
            // Without "soundControlRightSide" the control is anchored to the video's start edge
            // with no margin; with it, the control sits at the end edge, inset by the 8dp padding.
            if (this.player.isFeatureSet("soundControlRightSide")) {
                soundParams.addRule(RelativeLayout.ALIGN_END, this.player.videoView.getId());
                soundParams.setMargins(0, 0, padding, 0);
            } else {
                soundParams.addRule(RelativeLayout.ALIGN_START, this.player.videoView.getId());
            }
            soundParams.addRule(RelativeLayout.ALIGN_BOTTOM, this.player.videoView.getId());
            this.player.soundControl.setLayoutParams(soundParams);
        }

        View overlay = this.player.overlay;
        if (overlay != null) {
            RelativeLayout.LayoutParams overlayParams = (RelativeLayout.LayoutParams) overlay.getLayoutParams();
            overlayParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            overlayParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            // The overlay is anchored to the video view's top-start corner instead of the parent's
            // top-left corner.
            overlayParams.addRule(RelativeLayout.ALIGN_START, this.player.videoView.getId());
            overlayParams.addRule(RelativeLayout.ALIGN_TOP, this.player.videoView.getId());
            this.player.overlay.setLayoutParams(overlayParams);
            this.player.overlay.setBackgroundColor(Color.parseColor("#80555555"));
            this.player.overlay.getBackground().setAlpha(130);
        }
        this.player.videoView.setZOrderMediaOverlay(this.coverLayout.headlineMode);
        // Set before tracking and playback start.
        this.beenRendered = true;

        this.viewabilityMeasurer.addOnViewabilityChangeListener(new Infeed$InfeedVast$ViewabilityListener(this, 2));
        this.viewabilityMeasurer.track(this.player.containerLayout);

        // Must match the choice preload made: playFromFile is used only when the video was
        // downloaded through FileLoader.
        if (this.preloadAndCacheVideo) {
            this.playFromFile();
        } else {
            this.playFromWeb();
        }
    }

    @Override
    public final void close() {
        // The parent's close runs first; the player is torn down afterwards.
        super.close();

        if(this.viewabilityMeasurer!=null) this.viewabilityMeasurer.stopped = true;

        // Release the media player and reset the video view's playback state
        CustomVideoView videoView = this.player.videoView;
        MediaPlayer mediaPlayer = videoView.mediaPlayer;
        if (mediaPlayer != null) {
            // The player is reset before it is released, and the field is set to null so later
            // checks see that no player exists.
            mediaPlayer.reset();
            videoView.mediaPlayer.release();
            videoView.mediaPlayer = null;
            videoView.pendingItems.clear();
            videoView.currentState = 0;
            // Audio focus is abandoned only when a focus type was recorded, that is, when
            // audioFocusType is not 0.
            if (videoView.audioFocusType != 0) {
                videoView.audioManager.abandonAudioFocus(null);
            }
        }
        // The listener is told about state 0 even when no MediaPlayer existed, so observers always
        // get a final state change on close.
        CustomVideoView$OnStateChangeListener stateListener = videoView.onStateChangeListener;
        if (stateListener != null) {
            stateListener.onStateChanged(0);
        }
    }
}
