/*
 * Shows an HTML interscroller ad in a WebView, sized to a fixed 2:3 width-to-height ratio inside
 * its container and leaving room for an optional header bar. The constructor reads maxAcceleration
 * and scaleWebviewToAd from the first JSON object. preload appends the header layout to the ad
 * layout, and render stretches the ad layout to fill its parent on a black background.
 * adjustLayoutSize later fits the WebView to the container height. Header visibility and the
 * reveal flag are looked up by placementId on each call, and close collapses the container, stops
 * viewability measurement and destroys the WebView on the main thread.
 */
package com.calsavex.ads.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.calsavex.ads.Controller;
import com.calsavex.ads.InterscrollerPlacement;
import com.calsavex.ads.ads.components.ViewabilityMeasurer;
import com.calsavex.ads.ads.supers.HtmlAd;
import com.calsavex.ads.ads.supers.InterscrollerAdInterface;
import com.calsavex.ads.exceptions.DioSdkException;
import com.tappx.a.h4;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONObject;

public final class Interscroller$InterscrollerDisplayAd extends HtmlAd implements InterscrollerAdInterface {

    /**
     * Set by preload and appended as the last child of adLayout; it is null until preload has run.
     */
    public RelativeLayout headerLayout;
    public final ViewabilityMeasurer viewabilityMeasurer;
    /**
     * Read from the "maxAcceleration" key. It is 0 when the key is absent and is only handed out
     * through getMaxAcceleration.
     */
    public final int maxAcceleration;
    /**
     * Defaults to true. When it is false, adjustLayoutSize only moves the WebView below the header
     * and leaves its size unchanged.
     */
    public final boolean scaleWebviewToAd;

    public Interscroller$InterscrollerDisplayAd(String str, JSONObject jSONObject, JSONObject jSONObject2) {
        super(str, jSONObject, jSONObject2);
        this.viewabilityMeasurer = new ViewabilityMeasurer(5L);
        this.maxAcceleration = jSONObject.optInt("maxAcceleration", 0);
        this.scaleWebviewToAd = jSONObject.optBoolean("scaleWebviewToAd", true);
    }

    @Override
    public final void adjustLayoutSize(int containerHeight) {
        boolean showHeader;
        // If the placement lookup throws, the error is logged and the header is treated as shown,
        // so space is still reserved for it.
        try {
            showHeader = ((InterscrollerPlacement) Controller.getInstance().getPlacement(this.placementId)).showHeader;
        } catch (DioSdkException e) {
            e.printStackTrace();
            showHeader = true;
        }
        int headerOffset = showHeader ? 28 : 0;
        if (!this.scaleWebviewToAd) {
            ((FrameLayout.LayoutParams) this.webView.getLayoutParams()).topMargin = AdUnit.getPxToDp(headerOffset);
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.webView.getLayoutParams();
        double pxWidth = Controller.getInstance().deviceDescriptor.getPxWidth();
        double height = containerHeight;
        double widthToHeight = pxWidth / height;
        double aspectRatio = 0.6666d;
        // Container narrower than 2:3: the WebView takes the full width, its height is derived
        // from that width, and it is centred vertically. Example: width 1080 and container height
        // 1920 give 0.5625, so the height becomes (int)(1080 / 0.6666) = 1620 and the top margin
        // is half the header offset.
        if (widthToHeight < aspectRatio) {
            double scaledHeight = pxWidth / aspectRatio;
            layoutParams.height = (int) scaledHeight;
            layoutParams.width = -1;
            layoutParams.topMargin = AdUnit.getPxToDp(headerOffset / 2);
            layoutParams.gravity = 16;
            return;
        }
        // Container at least as wide as 2:3: the height fills what remains below the header, the
        // width follows from the height, and the WebView is centred horizontally. Example: a
        // container of 1500 with a converted header of 84 leaves 1416, giving a width of
        // (int)(1416 * 0.6666) = 943.
        int availableHeight = containerHeight - AdUnit.getPxToDp(headerOffset);
        int scaledWidth = (int) (availableHeight * 0.6666d);
        layoutParams.height = availableHeight;
        layoutParams.width = scaledWidth;
        layoutParams.topMargin = AdUnit.getPxToDp(headerOffset);
        layoutParams.gravity = 1;
    }

    @Override
    public final void close() {
        super.close();
        View view = this.container.containerView;
        // Setting the container height to zero hides the ad in place. The viewability measurer is
        // stopped only when the container view and its layout params both exist.
        if (view != null && view.getLayoutParams() != null) {
            this.container.containerView.getLayoutParams().height = 0;
            this.container.containerView.requestLayout();
            ViewabilityMeasurer viewabilityMeasurer = this.viewabilityMeasurer;
            if (viewabilityMeasurer != null) {
                viewabilityMeasurer.stopped = true;
            }
        }
        if (this.webView != null) {
            // On the main thread the WebView is destroyed directly and any exception is only
            // logged. From any other thread the work is posted to the main looper through a
            // runnable instead.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                try {
                    this.webView.destroy();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            new Handler(Looper.getMainLooper()).post(new AdUnit$CloseAdRunnable(this, 20));
        }
    }

    @Override
    public final void fallback() {
        // Marks the ad as fallen back and records a "fallback" metric before telling every
        // registered preload listener that there is no fill.
        setFallbackTriggered();
        callMetricTracking("fallback");
        for (AdUnit$OnPreloadListener listener : (ArrayList<AdUnit$OnPreloadListener>) this.preloadListeners) {
            listener.onNoFill();
        }
    }

    @Override
    public final RelativeLayout getHeaderLayout() {
        return this.headerLayout;
    }

    @Override
    public final int getMaxAcceleration() {
        return this.maxAcceleration;
    }

    @Override
    public final View getView() {
        return this.container.containerView;
    }

    @Override
    public final ViewabilityMeasurer getViewablityMeasurer() {
        return this.viewabilityMeasurer;
    }

    @Override
    public final boolean isReadyToPlay(Context context) {
        boolean webViewInstalled = false;
        // Scans every installed package and reports ready only when one is named
        // "com.google.android.webview", compared ignoring case. The loop keeps running after a
        // match.
        for (ApplicationInfo applicationInfo : context.getPackageManager().getInstalledApplications(8192)) {
            if (applicationInfo.packageName.equalsIgnoreCase("com.google.android.webview")) {
                webViewInstalled = true;
            }
        }
        return webViewInstalled;
    }

    @Override
    public final boolean isReveal() {
        // Read from the placement on every call. A lookup that throws DioSdkException returns
        // false without logging.
        try {
            return ((InterscrollerPlacement) Controller.getInstance().getPlacement(this.placementId)).reveal;
        } catch (DioSdkException unused) {
            return false;
        }
    }

    @Override
    public final void openUri(Uri uri) {
        // While disableFalseClick is set, URIs are dropped instead of opened.
        if (this.disableFalseClick) {
            return;
        }
        super.openUri(uri);
    }

    @Override
    public final void preload() {
        super.preload();
        // The header is added at the last child index, so it draws above the existing children of
        // adLayout.
        RelativeLayout header = h4.a(this.placementId);
        this.headerLayout = header;
        ViewGroup adLayout = this.adLayout;
        adLayout.addView(header, adLayout.getChildCount());
    }

    @Override
    public final void render(Context context) {
        // Only a weak reference to the caller's context is kept.
        this.context = new WeakReference<>(context);
        renderComponents();
        this.beenRendered = true;
        this.container.openHandler = new Infeed$InfeedHtml$OpenHandler(this, 2);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.adLayout.getLayoutParams();
        // The ad layout fills its parent with no margins. The black background is applied only
        // when the placement lookup succeeds.
        layoutParams.setMargins(0, 0, 0, 0);
        layoutParams.height = -1;
        layoutParams.width = -1;
        try {
            InterscrollerPlacement interscrollerPlacement = (InterscrollerPlacement) Controller.getInstance().getPlacement(this.placementId);
            this.adLayout.setBackgroundColor(-16777216);
        } catch (DioSdkException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void scaleWebView() {
        // setInitialScale takes a percentage. The height from getHeight is passed unchanged, and a
        // negative height leaves the current scale as it is.
        int height = getHeight();
        if (height >= 0) {
            this.webView.setInitialScale(height);
        }
    }

    @Override
    public final void setupContainerFeatures() {
    }

    @Override
    public final void useCustomClose() {
    }
}
