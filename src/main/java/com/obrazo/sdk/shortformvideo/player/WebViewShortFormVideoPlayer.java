/*
 * A WebView set up for a script-driven video page: JavaScript, DOM storage and file access are on,
 * caching is off, media may start without a user gesture, and a ShortFormVideoPlayerBridge is
 * exposed to page scripts. Commands go in through evaluateScript, which posts to the main-thread
 * handler, and events come back through the bridge, which notifies the listener set.
 */
package com.obrazo.sdk.shortformvideo.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obrazo.sdk.shortformvideo.listeners.ShortFormVideoPlayerListener;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewShortFormVideoPlayer extends WebView {

  public enum ErrorDomain {
    RECEIVE,
    HTTP_RECEIVE,
    SSL,
  }

  public WebViewShortFormVideoPlayer(Context context) {
    super(context, null, 0);

    final ShortFormVideoPlayerBridge bridge = new ShortFormVideoPlayerBridge(this);
    WebSettings webSettings = getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setDomStorageEnabled(true);
    webSettings.setAllowFileAccess(true);
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setUseWideViewPort(true);
    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    webSettings.setMediaPlaybackRequiresUserGesture(false);
    setWebViewClient(new WebViewClient());
    setWebChromeClient(new WebChromeClient());
    // Page scripts reach the bridge's @JavascriptInterface methods under the name AndroidBridge.
    addJavascriptInterface(bridge, "AndroidBridge");
  }

  public final void runOnMainThread(Runnable runnable)
  {
    mainHandler.post(runnable);
  }

  /**
   * Field initializers run before the constructor body, so this handler exists before any bridge
   * callback can post to it.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  public Set<ShortFormVideoPlayerListener> getListeners() {
    return listeners;
  }

  /**
   * Backed by ConcurrentHashMap, so listeners can be added or removed while another thread
   * iterates without a ConcurrentModificationException.
   */
  public final Set<ShortFormVideoPlayerListener> listeners =
      Collections.newSetFromMap(new ConcurrentHashMap<ShortFormVideoPlayerListener, Boolean>());

  public final void evaluateScript(String script) {
    // The result callback ignores whatever value the script returns.
    mainHandler.post(() -> evaluateJavascript(script, value -> {
    }));
  }

  public void setVolume(float volumeLevel) {
    // Example: 1.5 is clamped to 1.0, sending "setVolume(1.0);", and -0.2 becomes 0.0.
    volumeLevel = Math.max(0f, Math.min(volumeLevel, 1f));

    evaluateScript("setVolume(" + volumeLevel + ");");
  }

  public static final int DEFAULT_MODE = 0;

}
