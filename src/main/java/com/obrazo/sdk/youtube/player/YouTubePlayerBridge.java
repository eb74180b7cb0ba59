package com.obrazo.sdk.youtube.player;

/**
 * The object the player page's scripts reach under the name YouTubePlayerBridge; it belongs to
 * the player web view it was added to (a).
 */
public class YouTubePlayerBridge {
    public final q a;

    public YouTubePlayerBridge(q webView) {
        this.a = webView;
    }
}
