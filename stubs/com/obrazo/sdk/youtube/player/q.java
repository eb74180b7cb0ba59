// Stand-in for the minified name com.obrazo.sdk.youtube.player.q (its player is not in the tree):
// the player web view's owner, with the listener told the host that serves the video.
package com.obrazo.sdk.youtube.player;

import com.obrazo.sdk.youtube.player.listeners.OnVideoServingUrlInterceptedListener;

public class q {
    public OnVideoServingUrlInterceptedListener d;
}
