/*
 * Runs an HTML ad in a WebView as an MRAID interstitial and reports its size, position, state and
 * orientation to the ad's script. preload builds the WebView, registers the "mraidHostBridge"
 * JavaScript interface and loads the markup; the first page-finished callback broadcasts preload
 * success. renderComponents is then called to attach the WebView to a Container, enable
 * JavaScript, announce viewability, the "default" state and "ready", and schedule auto-close.
 * Events reach the page as JavaScript strings built by triggerEvent, while MraidAdController calls
 * back into the MraidAd methods here. closeAd cancels pending timers and callbacks and finishes
 * the hosting activity.
 */
package io.display.sdk.ads.supers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.iab.omid.library.displayio.b_2;

import io.display.sdk.Controller;
import io.display.sdk.ads.AdUnit;
import io.display.sdk.ads.components.Container;
import io.display.sdk.ads.components.CustomWebView;
import io.display.sdk.ads.components.MraidAdController;
import io.display.sdk.ads.components.OmController;
import io.display.sdk.ads.components.VideoPlayer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class HtmlAd extends AdUnit implements MraidAdController.MraidAd {

    /**
     * Posted on the WebView by renderComponents after the auto-close delay; both an external
     * web-link click and closeAd remove it, so the ad closes on its own only if neither happens
     * first.
     */
    final class CloseAdRunnable implements Runnable {
        @Override
        public final void run() {
            HtmlAd.this.closeAd();
        }
    }

    /**
     * MRAID state string reported through "stateChange": preload sets "loading", renderComponents
     * sets "default", and setContainerState changes it.
     */
    private String containerState;
    protected CloseAdRunnable closeAdRunnable;
    public Container container;
    public boolean fallbackTriggered;
    /**
     * Set just before renderComponents reloads the page to enable JavaScript, so the page-finished
     * listener does not broadcast preload success a second time; the listener clears it.
     */
    protected boolean isReloading;
    protected boolean isViewable;
    protected boolean mraidEnvCreated;
    /**
     * Holds the last allowOrientationChange and forceOrientation values; preload seeds it with
     * true and "none", and setOrientationProperties overwrites them.
     */
    private JSONObject orientationProperties;
    public CustomWebView webView;

    public abstract void setupContainerFeatures();

    /**
     * Passes the placement id, ad data and config to AdUnit unchanged; the WebView is only built
     * later by preload.
     */
    public HtmlAd(String placementId, JSONObject data, JSONObject config) {
        super(placementId, data, config);
    }

    @Override
    public final Context getContext() {
        // context is a reference wrapper; get() returns null once the referenced Context is gone,
        // and callers here use the result without checking.
        return this.context.get();
    }

    @Override
    public final WebView getCurrentWebView() {
        return this.webView;
    }

    @Override
    public final String getPlacementType() {
        // The placement type reported to the MRAID script is fixed, whatever the subclass.
        return "interstitial";
    }

    /**
     * Must run after preload has created the WebView, because the settings and click listener are
     * applied to that instance; the container work below is skipped unless the ad is marked
     * loaded.
     */
    public final void renderComponents() {
        this.webView.getSettings().setDefaultTextEncodingName("utf-8");
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        // A click on an external link counts as a click and opens the URL; only a link that
        // matches Patterns.WEB_URL also cancels the pending auto-close.
        this.webView.setExternalUrlClickListener(new CustomWebView.ExternalUrlClickListener() {
            @Override
            public final void onExternalUrlClick(String url) {
                if (Patterns.WEB_URL.matcher(url).matches()) {
                    HtmlAd.this.webView.removeCallbacks(HtmlAd.this.closeAdRunnable);
                }
                HtmlAd.this.callClickTracking();
                HtmlAd.this.redirect(url);
            }
        });
        if (this.loaded) {
            // A container with a content layout is reused as it is; otherwise the WebView is
            // wrapped, or its current parent is adopted, as the content layout.
            if (this.container == null) {
                this.container = new Container(this.context.get());
                attachWebViewToContainer();
            } else if (this.container.contentLayout == null) {
                attachWebViewToContainer();
            }
            // Subclass features are added before render so they become part of the rendered
            // container.
            setupContainerFeatures();
            this.webView.setBackgroundColor(-16777216);
            this.container.render();
            // The markup may have been loaded with JavaScript off; enabling it takes effect only
            // on a reload, and isReloading keeps that second page load from counting as a new
            // preload.
            if (!this.webView.getSettings().getJavaScriptEnabled()) {
                this.webView.getSettings().setJavaScriptEnabled(true);
                this.isReloading = true;
                this.webView.reload();
            }
            // Viewable and state events are sent before "ready", so the script already has both
            // values when its ready handlers run.
            setViewable(true);
            setContainerState("default");
            triggerEvent("ready", new JSONArray());
            // Data values are in seconds. Example: autoClose 10, xButtonAfter 2 and the default
            // countdown 5 give 10000 ms against 7000 ms, so the close runs at 10000 ms; with
            // autoClose 5 the 5000 ms would be raised to 8000 ms.
            int autoCloseDelay = this.data.optInt("autoClose", 0) * 1000;
            int xButtonDelay = (this.data.optInt("xButtonAfter", 0) * 1000) + (this.data.optInt("xButtonCountdown", 5) * 1000);
            if (autoCloseDelay > 0) {
                // never auto-close before the close button can appear
                if (autoCloseDelay <= xButtonDelay) {
                    autoCloseDelay = xButtonDelay + 1000;
                }
                this.webView.postDelayed(this.closeAdRunnable, (long) autoCloseDelay);
            }
        }
        // Example: a 1920 px screen and a 480 px ad give 400 percent. A zero ad height makes the
        // ratio infinite, Math.round returns Long.MAX_VALUE, its int cast is -1, and the check
        // below leaves the scale unset.
        double screenHeight = new Double((double) Controller.getInstance().deviceDescriptor.getPxHeight()).doubleValue();
        double adHeight = new Double((double) getHeight()).doubleValue();
        // initial zoom in percent: screen height relative to the ad height
        int scale = (int) Math.round((screenHeight / adHeight) * 100.0d);
        if (scale >= 0) {
            this.webView.setInitialScale(scale);
        }
    }

    @Override
    public final void callImpBeacon() {
        // optString yields an empty string when "imp" is missing, so no beacon is sent and nothing
        // is logged.
        String impUrl = this.data.optString("imp");
        if (impUrl.length() > 0) {
            callBeacon(impUrl);
            Log.d("io.display.sdk.ads", "calling impression beacon: ".concat(String.valueOf(impUrl)));
        }
    }

    /**
     * A WebView that already has a parent cannot be added to a second one, so its parent is
     * reused, and that parent must be a FrameLayout or the cast fails; a WebView without a parent
     * gets a new frame sized to the ad.
     */
    private void attachWebViewToContainer() {
        if (this.webView.getParent() == null) {
            FrameLayout frame = new FrameLayout(this.context.get().getApplicationContext());
            frame.addView(this.webView);
            frame.setLayoutParams(new FrameLayout.LayoutParams(getWidth(), getHeight()));
            this.container.contentLayout = frame;
            return;
        }
        this.container.contentLayout = (FrameLayout) this.webView.getParent();
    }

    protected final void callClickTracking() {
        // Shared by the external-link listener and openUri; a missing or empty "clickTracking"
        // value sends nothing.
        String clickUrl = this.data.optString("clickTracking");
        if (clickUrl.length() > 0) {
            callBeacon(clickUrl);
        }
    }

    /**
     * Reuses the impression URL with the event appended as a query parameter; example: an "imp"
     * value ending in "?a=1" with event "adLoad" becomes "?a=1&metric=adLoad". Without an "imp"
     * value no metric is sent.
     */
    public final void callMetricTracking(String event) {
        String impUrl = this.data.optString("imp");
        if (impUrl.length() > 0) {
            impUrl = new StringBuilder(impUrl).append("&metric=").append(event).toString();
            Log.d("io.display.sdk.ads", "calling " + event + " metric beacon on " + impUrl);
            callBeacon(impUrl);
        }
    }

    @Override
    public final void preload() {
        this.loaded = false;
        this.fallbackTriggered = false;
        this.mraidEnvCreated = false;
        // The application context is used so the WebView does not hold the activity that shows the
        // ad later.
        Context context = Controller.getInstance().context.getApplicationContext();
        this.container = new Container(context);
        try {
            this.webView = new CustomWebView(context);
            this.webView.setPadding(0, 0, 0, 0);
            FrameLayout frame = new FrameLayout(context);
            this.webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            frame.addView(this.webView);
            frame.setLayoutParams(new FrameLayout.LayoutParams(getWidth(), getHeight()));
            this.container.contentLayout = frame;
            // Success is broadcast on a normal page load only; a load after the fallback was
            // triggered, or the reload from renderComponents, is ignored, and the reload flag is
            // cleared so later loads count again.
            this.webView.pageFinishedListeners.add(new CustomWebView.PageFinishedListener() {
                @Override
                public final void onPageFinished() {
                    if (!(HtmlAd.this.fallbackTriggered || HtmlAd.this.isReloading)) {
                        HtmlAd.this.broadcastPreloadSuccess();
                    }
                    if (HtmlAd.this.isReloading) {
                        HtmlAd.this.isReloading = false;
                    }
                }
            });
            // An ad without "markup" loads an empty document instead of failing.
            String adContent = this.data.optString("markup", "<html/>");
            this.webView.getSettings().setDefaultTextEncodingName("utf-8");
            this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
            this.webView.getSettings().setLoadWithOverviewMode(true);
            this.containerState = "loading";
            this.orientationProperties = new JSONObject();
            try {
                this.orientationProperties.put("allowOrientationChange", true);
                this.orientationProperties.put("forceOrientation", "none");
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            // The bridge and the WebView share one Handler, created on the thread that calls
            // preload, so bridge callbacks can be posted back to that thread.
            this.webView.mraidAd = this;
            this.webView.handler = new Handler();
            this.webView.addJavascriptInterface(new MraidAdController(this.webView.handler, this), "mraidHostBridge");
            CustomWebView customWebView = this.webView;
            customWebView.getSettings().setJavaScriptEnabled(true);
            // The page loads whatever b_2.a returns for the OmController script content and the ad
            // markup; the asset base URL lets relative references resolve against the app's
            // bundled assets.
            customWebView.loadDataWithBaseURL("file:///android_asset/", b_2.a(OmController.getInstance().scriptContent, adContent), "text/html", "utf-8", null);
            callMetricTracking("adLoad");
            this.closeAdRunnable = new CloseAdRunnable();
        } catch (Exception ex3) {
            ex3.printStackTrace();
        }
    }

    @Override
    public final boolean isFallbackTriggered() {
        return this.fallbackTriggered;
    }

    @Override
    public final void setFallbackTriggered(boolean status) {
        this.fallbackTriggered = status;
    }

    @Override
    public final void createMraidEnvObject() {
        JSONObject envObject = new JSONObject();
        try {
            envObject.put("version", "3.0");
            envObject.put("sdk", "display.io SDK");
            envObject.put("sdkVersion", "2.0.1.0");
            StringBuilder sb = new StringBuilder("window.MRAID_ENV = ");
            sb.append(envObject.toString());
            sb.append(";");
            String js = sb.toString();
            // evaluateJavascript exists from KitKat; older releases run the same script through a
            // javascript: URL. The empty callback means the script's return value is discarded.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                this.webView.evaluateJavascript(js, new ValueCallback() {
                    @Override
                    public final void onReceiveValue(Object obj) {
                    }
                });
                return;
            }
            CustomWebView customWebView = this.webView;
            StringBuilder sb2 = new StringBuilder("javascript:");
            sb2.append(String.valueOf(js));
            customWebView.loadUrl(sb2.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean isMraidEnvObjectCreated() {
        return this.mraidEnvCreated;
    }

    @Override
    public final void setMraidEnvObjectCreated(boolean state) {
        this.mraidEnvCreated = state;
    }

    @Override
    public final void openUri(Uri uri) {
        if (this.activity != null) {
            if (this.eventListener != null) {
                this.eventListener.onClicked(this);
            }
            callClickTracking();
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            PackageManager packageManager = this.activity.getPackageManager();
            if (packageManager != null && packageManager.queryIntentActivities(intent, 0).size() > 0) {
                this.activity.startActivity(intent);
            }
        }
    }

    @Override
    public final void playVideo(Uri uri) {
        // Any earlier player carrying the same tag is removed first, so at most one tagged player
        // sits in the container view; containerView must be a ViewGroup for the casts here.
        if (this.container.containerView.findViewWithTag("videoPlayer") != null) {
            ((ViewGroup) this.container.containerView).removeView(this.container.containerView.findViewWithTag("videoPlayer"));
        }
        final VideoPlayer player = new VideoPlayer();
        // The back button is disabled while the video plays; completion, error and skip all enable
        // it again, show the ad content and overlay, and hide the player view.
        player.addOnStartListener(new VideoPlayer.OnStartListener() {
            @Override
            public final void onStart() {
                HtmlAd.this.activity.backEnabled = false;
            }
        });
        player.addOnCompleteListener(new VideoPlayer.OnCompletionListener() {
            @Override
            public final void onComplete() {
                HtmlAd.this.activity.backEnabled = true;
                HtmlAd.this.container.contentLayout.setVisibility(0);
                if (HtmlAd.this.container.overlayView != null) {
                    HtmlAd.this.container.overlayView.setVisibility(0);
                }
                player.view.setVisibility(View.GONE);
            }
        });
        player.addOnErrorListener(new VideoPlayer.OnErrorListener() {
            @Override
            public final void onError(int what, int extra, String message) {
                HtmlAd.this.activity.backEnabled = true;
                HtmlAd.this.container.contentLayout.setVisibility(0);
                if (HtmlAd.this.container.overlayView != null) {
                    HtmlAd.this.container.overlayView.setVisibility(0);
                }
                player.view.setVisibility(View.GONE);
            }
        });
        player.addOnSkipListener(new VideoPlayer.OnSkipListener() {
            @Override
            public final void onSkip() {
                HtmlAd.this.activity.backEnabled = true;
                HtmlAd.this.container.contentLayout.setVisibility(0);
                if (HtmlAd.this.container.overlayView != null) {
                    HtmlAd.this.container.overlayView.setVisibility(0);
                }
                // Only a skip stops the player explicitly before hiding it.
                player.stop();
                player.view.setVisibility(View.GONE);
            }
        });
        player.setFeature("showTimer", Boolean.valueOf(true));
        player.setFeature("skippable", Boolean.valueOf(true));
        // The player is skippable after a skipAfter option of 1, with a timer and sound control
        // shown.
        player.setOption("skipAfter", 1);
        player.setFeature("soundControl", Boolean.valueOf(true));
        player.setFeature("continuous", Boolean.valueOf(true));
        player.render(this.context.get());
        player.view.setTag("videoPlayer");
        player.view.setBackgroundColor(-16777216);
        player.setBackground(new ColorDrawable(-16777216));
        player.start(uri, 0.0d);
        ((ViewGroup) this.container.containerView).addView(player.view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // The HTML content and overlay are hidden rather than removed, so they can be shown again
        // unchanged when the video ends.
        this.container.contentLayout.setVisibility(View.INVISIBLE);
        if (this.container.overlayView != null) {
            this.container.overlayView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Example: triggerEvent("viewableChange", [true]) runs if(mraidController)
     * mraidController.triggerEvent("viewableChange",[true]); and the guard makes the call a no-op
     * before the page defines mraidController. The event name is inserted between the quotes as
     * given.
     */
    public final void triggerEvent(String event, JSONArray params) {
        StringBuilder sb = new StringBuilder("if(mraidController) mraidController.triggerEvent(\"");
        sb.append(event);
        sb.append("\",");
        sb.append(params.toString());
        sb.append(");");
        String js = sb.toString();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.webView.evaluateJavascript(js, new ValueCallback() {
                @Override
                public final void onReceiveValue(Object obj) {
                }
            });
            return;
        }
        CustomWebView customWebView = this.webView;
        StringBuilder sb2 = new StringBuilder("javascript:");
        sb2.append(String.valueOf(js));
        customWebView.loadUrl(sb2.toString());
    }

    @Override
    public final void setViewable(boolean state) {
        // The flag is stored before the event is sent, so a script that queries isViewable from
        // its handler sees the new value.
        this.isViewable = state;
        JSONArray params = new JSONArray();
        params.put(state);
        triggerEvent("viewableChange", params);
    }

    @Override
    public final boolean isViewable() {
        return this.isViewable;
    }

    @Override
    public final void setContainerState(String state) {
        this.containerState = state;
        JSONArray params = new JSONArray();
        params.put(this.containerState);
        triggerEvent("stateChange", params);
    }

    @Override
    public final String getContainerState() {
        return this.containerState;
    }

    @Override
    public final String getScreenSize() {
        JSONObject sizeObject = new JSONObject();
        if (this.container != null) {
            int width = this.container.getDpFromPx(Integer.valueOf(Controller.getInstance().deviceDescriptor.properties.get("w").toString()));
            int height = this.container.getDpFromPx(Controller.getInstance().deviceDescriptor.getPxHeight());
            try {
                sizeObject.put("width", width);
                sizeObject.put("height", height);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return sizeObject.toString();
    }

    @Override
    public final String getMaxSize() {
        JSONObject sizeObject = new JSONObject();
        try {
            if (!(this.container == null || this.container.containerView == null)) {
                int width = this.container.getDpFromPx(this.container.containerView.getWidth());
                int height = this.container.getDpFromPx(this.container.containerView.getHeight());
                sizeObject.put("width", width);
                sizeObject.put("height", height);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sizeObject.toString();
    }

    @Override
    public final String getCurrentPosition() {
        JSONObject sizeObject = new JSONObject();
        try {
            if (!(this.container == null || this.container.contentLayout == null)) {
                sizeObject.put("x", this.container.getDpFromPx(this.container.contentLayout.getLeft()));
                sizeObject.put("y", this.container.getDpFromPx(this.container.contentLayout.getTop()));
                sizeObject.put("width", this.container.getDpFromPx(this.container.contentLayout.getWidth()));
                sizeObject.put("height", this.container.getDpFromPx(this.container.contentLayout.getHeight()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sizeObject.toString();
    }

    @Override
    public final String getDefaultPosition() {
        JSONObject sizeObject = new JSONObject();
        try {
            if (!(this.container == null || this.container.containerView == null)) {
                sizeObject.put("x", this.container.getDpFromPx(this.container.containerView.getLeft()));
                sizeObject.put("y", this.container.getDpFromPx(this.container.containerView.getTop()));
                sizeObject.put("width", this.container.getDpFromPx(this.container.containerView.getWidth()));
                sizeObject.put("height", this.container.getDpFromPx(this.container.containerView.getHeight()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sizeObject.toString();
    }

    @Override
    public final String getExpandProperties() {
        JSONObject sizeObject = new JSONObject();
        try {
            if (!(this.container == null || this.container.containerView == null)) {
                sizeObject.put("width", this.container.getDpFromPx(this.container.containerView.getWidth()));
                sizeObject.put("height", this.container.getDpFromPx(this.container.containerView.getHeight()));
                sizeObject.put("useCustomClose", false);
                sizeObject.put("isModal", true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sizeObject.toString();
    }

    @Override
    public final String getCurrentAppOrientation() {
        JSONObject orientationObject = new JSONObject();
        String orientation = null;
        // Configuration values 1 and 2 map to portrait and landscape; any other value leaves
        // orientation null, and putting null into a JSONObject removes the key, so "orientation"
        // is absent from the result. An activity must be attached.
        switch (this.activity.getResources().getConfiguration().orientation) {
            case 1:
                orientation = "portrait";
                break;
            case 2:
                orientation = "landscape";
                break;
        }
        // locked unless the requested orientation is unspecified or sensor-driven
        boolean is = this.activity.getRequestedOrientation() != -1 && this.activity.getRequestedOrientation() != 4;
        try {
            orientationObject.put("orientation", orientation);
            orientationObject.put("locked", is);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return orientationObject.toString();
    }

    @Override
    public final void setOrientationProperties(String propstr) {
        try {
            JSONObject props = new JSONObject(propstr);
            if (props.has("allowOrientationChange") && this.activity != null) {
                boolean allowChange = props.getBoolean("allowOrientationChange");
                try {
                    this.orientationProperties.put("allowOrientationChange", allowChange);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Disallowing changes selects ActivityInfo.SCREEN_ORIENTATION_NOSENSOR, which
                // ignores the sensor; allowing them clears the request with
                // ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED.
                if (!allowChange) {
                    this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
                } else {
                    this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                }
            }
            // Handled after allowOrientationChange, so when both keys are present the forced
            // orientation decides the final requested orientation.
            if (props.has("forceOrientation") && this.activity != null) {
                String orientation = props.getString("forceOrientation");
                try {
                    this.orientationProperties.put("forceOrientation", orientation);
                    // The char value 65535 means no match; the hash is only a first filter, since
                    // equals must also succeed. Example: "portrait" selects sensor portrait, while
                    // "none" or any other string falls to the default and clears the request.
                    char c = 65535;
                    int hashCode = orientation.hashCode();
                    if (hashCode != 729267099) {
                        if (hashCode == 1430647483 && orientation.equals("landscape")) {
                            c = 1;
                        }
                    } else if (orientation.equals("portrait")) {
                        c = 0;
                    }
                    switch (c) {
                        case 0:
                            this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                            return;
                        case 1:
                            this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                            return;
                        default:
                            this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                            break;
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
            }
        } catch (JSONException e3) {
            e3.printStackTrace();
        }
    }

    @Override
    public final String getOrientationProperties() {
        // Null until preload has created the properties object.
        if (this.orientationProperties != null) {
            return this.orientationProperties.toString();
        }
        return null;
    }

    @Override
    public void closeAd() {
        if (this.activity != null) {
            if (!(this.webView == null || this.closeAdRunnable == null)) {
                this.webView.removeCallbacks(this.closeAdRunnable);
                this.closeAdRunnable = null;
            }
            if (this.container != null) {
                if (this.container.timer != null) {
                    this.container.timer.cancel();
                    this.container.timer = null;
                }
                if (this.container.containerView != null) {
                    this.container.containerView.removeCallbacks(this.container.delayedRunnable);
                }
            }
            this.activity.finish();
        }
    }

    @Override
    public final void logSslError(String error, String url) {
        JSONObject customData = new JSONObject();
        try {
            customData.put("url", url);
            customData.put("placementId", this.placementId);
            customData.put("adId", this.id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringBuilder sb = new StringBuilder("SslError: ");
        sb.append(error);
        String logMessage = sb.toString();
        Log.e("io.display.sdk.ads", logMessage);
        Controller.getInstance().logError(logMessage, "", customData);
    }
}
