// Written for the build: the ad quality SDK's helper for Tapjoy, held by no
// source file: it gives a placement's listener and video listener and the web view inside a split
// web view; and its branch counters (values 0..127).
package com.ironsource.adqualitysdk.sdk.resolver;

import android.webkit.WebView;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJSplitWebView;

public final class TapjoyHelper {
    public static int index;
    public static int offsetCounter;
    public static int offsetState;
    public static int prevIndex;
    public static int rotationCounter;
    public static int rotationIndex;

    private TapjoyHelper() {
    }

    public static TJPlacementListener getPlacementListener(TJPlacement placement) {
        return placement.getListener();
    }

    public static TJPlacementVideoListener getVideoListener(TJPlacement placement) {
        return placement.getVideoListener();
    }

    public static WebView toWebView(TJSplitWebView view) {
        return view.getWebView();
    }
}
