package com.smaato.sdk.video.vast.vastplayer;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

/**
 * The VAST video player's view, written from its callers (HideControlsVisibilityManager): it holds
 * the mute button and the progress bar, which the controls' manager hides when the video ends.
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
}
