/*
 * Receives calls from the page's JavaScript, where it is registered as AndroidBridge. It reposts
 * each call to the main thread through the player before any listener hears of it, because
 * JavaScript interface methods run on a WebView background thread. log discards its message.
 */
package com.obrazo.sdk.shortformvideo.player;

import android.webkit.JavascriptInterface;

import com.obrazo.sdk.shortformvideo.listeners.ShortFormVideoPlayerListener;

public class ShortFormVideoPlayerBridge {

  public final WebViewShortFormVideoPlayer player;

  public ShortFormVideoPlayerBridge(WebViewShortFormVideoPlayer player) {
    this.player = player;
  }

  @JavascriptInterface
  public void log(String message) {
  }

  @JavascriptInterface
  public void onReady() {
    player.runOnMainThread(new PlayerEventRunnable(this));
  }

  @JavascriptInterface
  public void onError(String payload) {
    player.runOnMainThread(new PlayerEventRunnable(this, payload));
  }

  @JavascriptInterface
  public void onStateChange(String state) {
    // Only the state "ENDED" reaches listeners, and it is delivered as onError; any other state
    // produces no callback.
    player.runOnMainThread(() -> {
      for (ShortFormVideoPlayerListener listener : player.getListeners()) {
        if ("ENDED".equals(state)) {
          listener.onError();
        }
      }
    });
  }

  @JavascriptInterface
  public void onCurrentSecond(double second) {
    player.runOnMainThread(new PlayerEventRunnable(this, second));
  }

  @JavascriptInterface
  public void onVideoDuration(double duration) {
    player.runOnMainThread(new VideoDurationRunnable(this, duration));
  }
}
