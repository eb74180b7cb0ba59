package com.obrazo.sdk.youtube.player;

import android.content.Context;
import android.widget.FrameLayout;

/** The view that holds the YouTube player's web view (a). */
public class YouTubePlayerView extends FrameLayout {
    public final q a;

    public YouTubePlayerView(Context context) {
        super(context);
        this.a = new q(context);
        addView(a);
    }
}
