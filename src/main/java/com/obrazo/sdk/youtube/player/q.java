package com.obrazo.sdk.youtube.player;

import android.content.Context;
import android.webkit.WebView;

import com.obrazo.sdk.youtube.player.listeners.OnVideoServingUrlInterceptedListener;

/**
 * The YouTube player's web view: c the base URL its player page is loaded with, d the listener
 * told of each video request to a serving host (MultiWebViewClient kind 2), e the listener told
 * once the player page is ready (set up by car/app/utils/a).
 */
public class q extends WebView {
    public String c;
    public OnVideoServingUrlInterceptedListener d;
    public Object e;

    public q(Context context) {
        super(context);
    }
}
