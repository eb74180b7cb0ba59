package com.smaato.sdk.video.vast.vastplayer;

import android.content.Context;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

/**
 * The VAST video player's view, written from its callers (HideControlsVisibilityManager, and the
 * view's lambdas SurfaceConsumer, SurfaceChangeConsumer, VideoPlayerClickListener,
 * VideoPlayerToggleTask, VideoPlayerViewTask and VideoPlayerViewAction, whose bodies are the static
 * methods below): it holds the mute button and the progress bar, which the controls' manager hides
 * when the video ends.
 */
public class VideoPlayerView extends FrameLayout {
    final ImageButton muteButton;
    final ProgressBar progressBar;

    public VideoPlayerView(Context context) {
        super(context);
        muteButton = new ImageButton(context);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(progressBar);
        addView(muteButton);
    }

    public void hideMuteButton() {
        muteButton.setVisibility(View.GONE);
    }

    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    /** The player draws the video on the surface. */
    static void attachSurface(Surface surface, VastVideoPlaybackController controller) {
        controller.player.setSurface(surface);
    }

    /** The player stops drawing on the surface, which is let go. */
    static void detachSurface(Surface surface, VastVideoPlaybackController controller) {
        controller.player.setSurface(null);
        surface.release();
    }

    /** The view takes the video's aspect ratio. */
    static void applyVideoSize(VideoPlayerView view, int videoWidth, int videoHeight, VastVideoPlaybackController controller) {
        controller.resizeManager.resizeToVideo(view, videoWidth, videoHeight);
    }

    /** A surface whose size changed is handed to the player again. */
    static void applySurfaceSize(Surface surface, int width, int height, VastVideoPlaybackController controller) {
        controller.player.setSurface(surface);
    }

    /** A tap on the video shows the controls, or hides them when they show. */
    static void onPrimaryClick(VideoPlayerView playerView, View clicked) {
        if (playerView.muteButton.getVisibility() == View.VISIBLE) {
            clearViewState(playerView);
        } else {
            updateViewState(playerView);
        }
    }

    /** A tap on the mute button turns it between muted (selected) and not. */
    static void onSecondaryClick(VideoPlayerView playerView, View clicked) {
        playerView.muteButton.setSelected(!playerView.muteButton.isSelected());
    }

    /** Whether the player view takes taps. */
    static void applyEnabled(VideoPlayerView view, boolean enabled) {
        view.setEnabled(enabled);
    }

    /** Whether the mute button takes taps. */
    static void applyEnabledChange(VideoPlayerView view, boolean enabled) {
        view.muteButton.setEnabled(enabled);
    }

    /** The progress bar shows the given position. */
    static void applyPosition(VideoPlayerView view, int position) {
        view.progressBar.setProgress(position);
    }

    /** The progress bar moves on by the given change. */
    static void applyPositionChange(VideoPlayerView view, int change) {
        view.progressBar.incrementProgressBy(change);
    }

    /** Shows the controls. */
    static void updateViewState(VideoPlayerView view) {
        view.muteButton.setVisibility(View.VISIBLE);
        view.progressBar.setVisibility(View.VISIBLE);
    }

    /** Hides the controls. */
    static void clearViewState(VideoPlayerView view) {
        view.hideMuteButton();
        view.hideProgressBar();
    }

    /** Back to the start: the progress at 0 and the controls shown. */
    static void restoreViewState(VideoPlayerView view) {
        view.progressBar.setProgress(0);
        updateViewState(view);
    }

    /** Lets go of the controls. */
    static void releaseViewState(VideoPlayerView view) {
        view.removeAllViews();
    }
}
