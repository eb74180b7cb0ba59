/*
 * Renders an HTML ad's markup in a WebView that talks to the page through an MRAID-style
 * JavaScript bridge. preload builds the WebView inside a FrameLayout, arms either load listeners
 * or a countdown LoadTimer, loads the markup and fires an "adLoad" metric beacon. Later,
 * renderComponents attaches that view to the Container and calls applyContainerLayout, which sets
 * padding and close controls, pushes viewable, state and ready events into the page, and schedules
 * auto close. The nested listener, touch and timer classes read and write the ad's shared flags
 * such as loaded, fallbackTriggered and disableFalseClick. Subclasses supply scaling, container
 * features, custom close and fallback.
 */
package com.calsavex.ads.ads.supers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.palette.graphics.Palette;

import com.tordato.radios.egypt.R;
import com.calsavex.ads.Controller;
import com.calsavex.ads.ScreenCapture;
import com.calsavex.ads.ads.AdUnit;
import com.calsavex.ads.ads.components.Container;
import com.calsavex.ads.ads.components.CustomWebView;
import com.calsavex.ads.ads.components.MraidAdController;
import com.calsavex.ads.ads.components.VideoPlayer;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.iab.omid.library.displayio.Omid;
import com.iab.omid.library.displayio.ScriptInjector;
import com.iab.omid.library.displayio.adsession.AdSession;
import com.iab.omid.library.displayio.adsession.AdSessionConfiguration;
import com.iab.omid.library.displayio.adsession.AdSessionContext;
import com.iab.omid.library.displayio.adsession.CreativeType;
import com.iab.omid.library.displayio.adsession.FriendlyObstructionPurpose;
import com.iab.omid.library.displayio.adsession.ImpressionType;
import com.iab.omid.library.displayio.adsession.Owner;
import com.iab.omid.library.displayio.adsession.Partner;
import com.tappx.a.w0;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class HtmlAd extends AdUnit {

    /**
     * Orientation properties created in preload with allowOrientationChange true and
     * forceOrientation "none".
     */
    public JSONObject mraidProperties;
    /**
     * Last state string pushed to the page: "loading" from preload, then "default" once
     * applyContainerLayout runs.
     */
    public String containerState;
    public CustomWebView webView;
    public Container container;
    public FrameLayout adLayout;
    public ImageView logoView;
    /**
     * Created at the end of preload; applyContainerLayout posts it on the WebView for auto close,
     * and closeAd removes it and sets it to null.
     */
    public CloseAdRunnable closeAdRunnable;
    public long lastEventTime;
    public boolean adResponseReceived;
    public boolean mraidEnvCreated;
    /**
     * Set true on down, move, cancel and after rendering; only a tap shorter than 100 ms clears it
     * again.
     */
    public boolean disableFalseClick;
    /**
     * Guards the "ready" event so the page receives it once per instance, even when
     * applyContainerLayout runs again.
     */
    public boolean mraidReadyEventTriggered;
    /**
     * Set when applyContainerLayout finds JavaScript disabled and has to reload the page.
     */
    public boolean isReloading;
    public boolean isViewable;
    /**
     * Reset by preload and set by setFallbackTriggered; LoadTimer stops polling and skips fallback
     * once it is true.
     */
    public boolean fallbackTriggered;
    public boolean isPageLoaded;
    /**
     * Exists only when loadTimeoutMs is nonzero; preload cancels any earlier timer before
     * replacing it.
     */
    private LoadTimer loadTimer;

    /**
     * Read once from "adLoadTimeoutMS" with default 0. Zero selects the listener path in preload;
     * any other value, negative included, selects the timer path.
     */
    public final int loadTimeoutMs;

    /**
     * The response must be non-null, since optInt is called on it directly.
     */
    public HtmlAd(String adUnitName, JSONObject response, JSONObject request) {
        super(adUnitName, response, request);
        loadTimeoutMs = response.optInt("adLoadTimeoutMS", 0);
        if (loadTimeoutMs > 0) {
            Log.d("HtmlAd", "adLoaded Timeout detected " + loadTimeoutMs + " ms");
        }
    }

    /**
     * Called as the last step of renderComponents, after the container has been attached.
     */
    public abstract void scaleWebView();
    /**
     * Called first in applyContainerLayout, before container.layout and its options are read, so
     * features it sets shape the layout that follows.
     */
    public abstract void setupContainerFeatures();
    public abstract void useCustomClose();
    /**
     * Called by LoadTimer.onFinish when the ad is still not loaded and no fallback has been
     * triggered.
     */
    public abstract void fallback();

    @Override
    public void preload() {
        loaded = false;
        fallbackTriggered = false;
        mraidEnvCreated = false;
        adResponseReceived = false;
        // Views built here use the application context, not an activity.
        Context context = Controller.getInstance().context.getApplicationContext();
        container = new Container(context);
        try {
            webView = new CustomWebView(context);

            webView.setId(R.string.dioCustomWebView);
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);

            webView.setPadding(0, 0, 0, 0);

            adLayout = new FrameLayout(context);
            adLayout.setId(R.string.dioAdContainerLayout);
            FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            adLayoutParams.setMargins(0,0,0,0);

            webView.setLayoutParams(adLayoutParams);

            adLayout.addView(webView);

            // The outer layout takes the ad's own width and height, while the WebView fills it
            // with MATCH_PARENT.
            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(getWidth(), getHeight());
            adLayout.setLayoutParams(frameLayoutParams);

            // Because container.view is set here, renderComponents only calls attachWebView when
            // this step never ran.
            container.view = adLayout;

            webView.pageListeners.add(new PageListener(this));

            // Example: adLoadTimeoutMS 3000 starts a 3000 ms LoadTimer that ticks every 100 ms,
            // about 30 checks of loaded; with 0 the load and render listeners are registered
            // instead.
            if (loadTimeoutMs == 0) {
                webView.loadListeners.add(new LoadListener(this));
                webView.renderListeners.add(new RenderListener(this));
            } else {

                Log.d("HtmlAd", "Waiting for ad response... Start countdown timer " + loadTimeoutMs + " ms.");
                // Cancelling first keeps an earlier countdown from a previous preload from firing
                // success or fallback for the new load.
                if (loadTimer != null) {
                    loadTimer.cancel();
                }
                loadTimer = new LoadTimer(this, loadTimeoutMs);
                loadTimer.start();
            }
            // Without "markup" the WebView loads a bare "<html/>" document.
            final String adm = data.optString("markup", "<html/>");


            webView.getSettings().setDefaultTextEncodingName("utf-8");
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
            webView.getSettings().setLoadWithOverviewMode(true);


            // The page starts in "loading"; applyContainerLayout later moves it to "default"
            // through setContainerState.
            containerState = "loading";
            mraidProperties = new JSONObject();

            try {
                mraidProperties.put("allowOrientationChange", true);
                mraidProperties.put("forceOrientation", "none");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The ad and handler are set on the WebView before the bridge is added, and the bridge
            // shares that same handler; page scripts reach it as "mraidHostBridge".
            webView.ad = this;
            webView.handler = new Handler();
            webView.addJavascriptInterface(new MraidAdController(webView.handler, this), "mraidHostBridge");

            // Enabled before loading so both the markup's scripts and any injected measurement
            // script run on first load.
            webView.getSettings().setJavaScriptEnabled(true);
            // the Open Measurement script is injected into the markup only when OM is enabled
            webView.loadDataWithBaseURL("https://appsrv.adserver.example/srv",
                    Controller.getInstance().omEnabled
                    ? ScriptInjector.injectScriptContentIntoHtml((String) w0.b.getInstance().a_5, adm) : adm,
                    "text/html", "utf-8", null);
            // Fires as soon as the load is requested, not when the page finishes.
            callMetricTracking("adLoad");

            // Only reached when every earlier step succeeded; after a failure the field keeps its
            // previous value, which closeAd checks for null.
            closeAdRunnable = new CloseAdRunnable(this);

        } catch (Exception e) {
            StringWriter stackTrace = new StringWriter();
            e.printStackTrace(new PrintWriter(stackTrace));
            Controller.getInstance().logError("preload ad error", stackTrace.toString(), 3);
            e.printStackTrace();

            broadcastPreloadError();
        }

    }

    @Override
    public void callImpBeacon() {
        String imp = data.optString("imp");
        if (imp.length() > 0) {
            callBeacon(imp);
        } else {
            callBeacon(generateImpBeacon());
        }

        Log.d("HtmlAd", "calling impression beacon: " + imp);

        // A missing "impExtra" makes getJSONArray throw, which is caught and logged. A non-string
        // element throws on the cast and stops the loop there, after the earlier extras were
        // already sent.
        try {
            JSONArray extraImps = data.getJSONArray("impExtra");
            if (extraImps.length() > 0) {
                for (int i = 0; i < extraImps.length(); i++) {
                    String extraImp = (String) extraImps.get(i);
                    callBeacon(extraImp);
                    Log.d("HtmlAd", "Calling Extra impression beacon: " + extraImp);
                }
            }
        } catch (Exception e) {
            Log.e("HtmlAd", "Failed to get extra impression beacons  " + e);
        }
    }

    /**
     * Example: an "imp" of ".../track?imp=abc" with metric "adLoad" calls
     * ".../track?imp=abc&metric=adLoad". The suffix always starts with "&", so the base URL needs
     * a query string already.
     */
    public void callMetricTracking(String metric) {

        String beaconUrl = data.optString("imp");

        if (beaconUrl.isEmpty()) {
            beaconUrl = generateImpBeacon();
        }

        beaconUrl += "&metric=" + metric;

        Log.d("HtmlAd", "calling " + metric + " metric beacon on " + beaconUrl);
        callBeacon(beaconUrl);
    }

    /**
     * Does nothing without an activity. Otherwise it removes the pending auto close, cancels the
     * close countdown and the delayed close-button runnable, and then finishes the activity.
     */
    public void closeAd() {
        if (activity != null) {

            if (webView != null && closeAdRunnable != null) {
                webView.removeCallbacks(closeAdRunnable);
                closeAdRunnable = null;
            }

            if (container != null) {

                if (container.countDownTimer != null) {
                    container.countDownTimer.cancel();
                    container.countDownTimer = null;
                }

                // The delayed close-button runnable is removed from the same layout it was posted
                // on in applyContainerLayout.
                if (container.layout != null) {
                    container.closeControls.mRegion.layout.removeCallbacks((CloseAdRunnable) container.closeControls.mFilters);
                }
            }

            activity.finish();
        }
    }

    public final void setFallbackTriggered() {
        fallbackTriggered = true;
        Controller.getInstance().logMessage(3, "Fallback triggered", "HtmlAd");
    }

    /**
     * Runs only when Open Measurement is enabled; if the SDK is not active, omAdSession is set to
     * null. The session is an HTML display session with viewable impressions and native owners for
     * both events.
     */
    public final void setOmAdSession(CustomWebView webView, View[] obstructions) {
        if (Controller.getInstance().omEnabled) {
            w0.b omManager = w0.b.getInstance();
            AdSession session = null;
            if (!Omid.isActive()) {
                Log.i("com.calsavex.ads.ads", "Open Measurement SDK is not activated");
            } else {
                AdSessionContext sessionContext = AdSessionContext.createHtmlAdSessionContext((Partner) omManager.b_4,
                        webView, "", null);
                session = AdSession.createAdSession(AdSessionConfiguration.createAdSessionConfiguration(
                        CreativeType.HTML_DISPLAY, ImpressionType.VIEWABLE, Owner.NATIVE, Owner.NATIVE, true),
                        sessionContext);
                session.registerAdView(webView);
                // Each non-null view is registered as a NOT_VISIBLE friendly obstruction; a
                // failure on one view is printed and skipped, so the session still starts.
                if (obstructions != null) {
                    for (View obstruction : obstructions) {
                        if (obstruction != null) {
                            try {
                                session.addFriendlyObstruction(obstruction, FriendlyObstructionPurpose.NOT_VISIBLE, null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                session.start();
                Log.i("com.calsavex.ads.ads", "OM session start");
            }
            omAdSession = session;
        }
    }

    @Override
    public void getScreenScreenCapture(Controller.ScreenCaptureCallback callback) {
        // When the WebView has no size or the layout is missing, the method returns without ever
        // calling the callback.
        if (webView == null || webView.getWidth() <= 0 || webView.getHeight() <= 0 || container == null || container.layout == null) {
            return;
        }

        // The WebView is drawn into a full-size ARGB bitmap, including parts that are off screen.
        Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), webView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        webView.draw(canvas);

        Point globalOffset = new Point();
        Rect visibleRect = new Rect();

        container.layout.getGlobalVisibleRect(visibleRect, globalOffset);

        // Shifts the layout's visible rect into local coordinates. Example: global
        // (100,300)-(500,900) with offset (100,250) becomes (0,50)-(400,650).
        visibleRect.left -= globalOffset.x;
        visibleRect.top -= globalOffset.y;
        visibleRect.right -= globalOffset.x;
        visibleRect.bottom -= globalOffset.y;

        callback.onScreenCaptured(new ScreenCapture(
            bitmap,
            container.layout.getWidth(),
            container.layout.getHeight(),
            webView.getWidth(),
            webView.getHeight(),
            webView.getContentWidth(),
            webView.getContentHeight(),
            visibleRect
        ));
    }

    /**
     * Sends "exposureChange" with [graphicType, payload]. The payload gives the WebView's visible
     * rect in dp and a visibilityMark equal to the hidden percentage of its height. If a
     * JSONException occurs, the event still fires with whatever had been added.
     */
    public final void collectAndTriggerEvent(int graphicType) {
        JSONArray triggerVars = new JSONArray();

        triggerVars.put(graphicType);

        if (container != null && webView != null) {
            try {

                JSONObject exposurePayload = new JSONObject();
                Rect screenRect = new Rect();
                container.layout.getGlobalVisibleRect(screenRect);

                Rect visibleRect = new Rect();
                webView.getGlobalVisibleRect(visibleRect);

                int x = container.getDpFromPx(visibleRect.left);
                int y = container.getDpFromPx(visibleRect.top);
                int width = container.getDpFromPx(visibleRect.width());
                int height = container.getDpFromPx(visibleRect.height());

                exposurePayload.put("x", x);
                exposurePayload.put("y", y);
                exposurePayload.put("width", width);
                exposurePayload.put("height", height);

                // True when the layout's visible top is at or below the WebView's visible top; it
                // flips the sign of the mark.
                boolean top = screenRect.top >= visibleRect.top;

                double heightCoef;

                // A zero height gives a mark of 0 and avoids dividing by zero.
                if (webView.getHeight() == 0) {
                    heightCoef = 0;
                } else {
                    // Example: a 200 dp WebView with 150 dp visible gives 100 - 75 = 25, reported
                    // as -25 when top is true.
                    heightCoef = 100 - (height * 100d / container.getDpFromPx(webView.getHeight()));
                }

                exposurePayload.put("visibilityMark", heightCoef * (top ? -1 : 1));
                triggerVars.put(exposurePayload);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            triggerEvent("exposureChange", triggerVars);
        }
    }

    /**
     * Sets up touch and external URL handling, attaches the container only once the ad is loaded,
     * then scales the view. It leaves disableFalseClick true, so no click counts until a fresh
     * short tap.
     */
    public final void renderComponents() {

        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.setOnTouchListener(new TouchListener(this));
        // Links the page opens externally go through openUri, so they are tracked like any other
        // click.
        webView.setExternalUrlClickListener(new CustomWebView.ExternalUrlClickListener() {
            @Override
            public void onClick(String url) {
                openUri(Uri.parse(url));
            }
        });

        if (loaded) {
            // With no container, a new one is built and wrapped around the WebView. The watermark
            // is added only on the branch where the container already existed.
            if (container == null) {
                container = new Container(context.get());
                attachWebView();
                applyContainerLayout();
            } else {
                if (container.view == null) {
                    attachWebView();
                }

                applyContainerLayout();

                if (isWatermarkNeeded) {
                    // Logo geometry converted through getPxToDp: 8 for border margins, 1 for
                    // padding, 19 for the square size.
                    int borderPaddings = getPxToDp(8);
                    int padding = getPxToDp(1);
                    int imageSize = getPxToDp(19);

                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(imageSize, imageSize);
                    layoutParams.gravity = Gravity.START;
                    // Interscroller ads push the logo down with a top margin of 50 so it clears
                    // their top area.
                    if (this instanceof InterscrollerAdInterface) {

                        layoutParams.setMargins(borderPaddings, getPxToDp(50), borderPaddings, 0);
                    } else {
                        layoutParams.setMargins(borderPaddings, borderPaddings, 0, 0);
                    }

                    logoView = new ImageView(context.get().getApplicationContext());
                    logoView.setImageResource(R.drawable.dio_logo_png);
                    logoView.setBackgroundColor(0);
                    // The int overload of setAlpha takes 0–255, so 130 draws the logo at about
                    // half opacity.
                    logoView.setAlpha(130);
                    logoView.setLayoutParams(layoutParams);

                    logoView.setPadding(padding, padding, padding, padding);

                    // Index 1 places the logo just above the WebView, which sits at index 0 of
                    // adLayout.
                    adLayout.addView(logoView, 1);
                }
            }
        }

        scaleWebView();

        disableFalseClick = true;
    }

    /**
     * Without a parent, the WebView is wrapped in a new FrameLayout sized to the ad. Otherwise its
     * existing parent is reused, and the cast requires that parent to be a FrameLayout, as
     * adLayout from preload is.
     */
    public final void attachWebView () {
        ViewParent webViewParent = webView.getParent();

        if (webViewParent == null) {
            FrameLayout mock = new FrameLayout(context.get().getApplicationContext());
            mock.addView(webView);

            mock.setLayoutParams(new FrameLayout.LayoutParams(getWidth(), getHeight()));

            container.view = mock;
        } else {
            container.view = (FrameLayout) webViewParent;
        }
    }

    /**
     * Stores the state and then tells the page through a "stateChange" event.
     */
    public final void setContainerState(String state) {
        containerState = state;
        JSONArray args = new JSONArray();
        args.put(containerState);
        triggerEvent("stateChange", args);
    }

    /**
     * Stores the flag and then tells the page through a "viewableChange" event.
     */
    public final void setViewable(boolean viewable) {
        isViewable = viewable;
        JSONArray args = new JSONArray();
        args.put(isViewable);
        triggerEvent("viewableChange", args);
    }

    /**
     * Reports the click to the mediation callback when a listener exists, then sends click
     * tracking, then redirects.
     */
    public void openUri(Uri uri) {

        if (eventListener != null) {
            ((MediationAdCallback) eventListener.a_5).reportAdClicked();
        }

        callClickTracking();

        redirect(uri.toString());
    }

    public final void callClickTracking() {
        // Falls back to the impression beacon with "?imp" rewritten to "?click" when no click URL
        // is given.
        String clickTracking = data.optString("clickTracking");
        if (!clickTracking.isEmpty()) {
            callBeacon(clickTracking);
        } else {
            callBeacon(generateImpBeacon().replace("?imp", "?click"));
        }
    }

    /**
     * Example: "stateChange" with ["default"] becomes if(mraidController)
     * mraidController.triggerEvent("stateChange",["default"]); The event name is placed between
     * the quotes as is, and webView must be non-null.
     */
    public final void triggerEvent(String eventName, JSONArray args) {
        String eventJsBuilder = "if(mraidController) mraidController.triggerEvent(\"" +
                eventName +
                "\"," +
                args.toString() +
                ");";

        // The script's result is discarded.
        webView.evaluateJavascript(eventJsBuilder, new EmptyValueCallback());
    }

    public final void applyContainerLayout() {

        // Must come first, since the padding, feature and option checks below read what it
        // configures.
        this.setupContainerFeatures();

        webView.setBackgroundColor(Color.BLACK);

        Container container = this.container;

        // The layout work below runs only when the container already has a layout; the JavaScript,
        // event and auto-close steps after it run either way.
        if (container.layout != null) {
            int paddingY;
            int paddingX;
            // Padding options default to 0 when absent.
            if (container.options.containsKey("paddingY")) {
                paddingY = container.getIntOption("paddingY");
            } else {
                paddingY = 0;
            }
            if (container.options.containsKey("paddingX")) {
                paddingX = container.getIntOption("paddingX");
            } else {
                paddingX = 0;
            }

            // Clearing first means repeated calls replace the content at index 0 instead of
            // stacking copies.
            container.layout.removeAllViews();

            if (container.isFeatureSet("rotate")) {
                container.layout.setVisibility(View.INVISIBLE);
            }

            container.layout.setPadding(paddingX, paddingY, paddingX, paddingY);
            container.layout.setBackgroundColor(Color.TRANSPARENT);

            container.layout.addView(container.view, 0);

            container.layout.post(new CloseAdRunnable(container, 23));

            if (container.closeControls == null) {
                container.closeControls = new Palette.Builder(container);
            }

            // Example: 21 dp at density 2 gives 42 px; MRAID or VAST ads scale it to 29 px. The
            // button then takes 2×size and the tap area 3×size.
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 21, container.context.getResources().getDisplayMetrics());

            if (container.isFeatureSet("mraidAd") || container.isFeatureSet("vastAd")) {
                size = (int) (size * 0.7f);
            }

            Palette.Builder closeControls = container.closeControls;
            ((Container.CloseControls.CloseButton) closeControls.mBitmap).setTextColor(Color.WHITE);
            RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(size * 2, size * 2);
            buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            buttonParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            buttonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            ((Container.CloseControls.CloseButton) closeControls.mBitmap).setLayoutParams(buttonParams);
            ((Container.CloseControls.CloseButton) closeControls.mBitmap).setGravity(Gravity.CENTER);
            ((Container.CloseControls.CloseButton) closeControls.mBitmap).setTypeface(
                    ((Container.CloseControls.CloseButton) closeControls.mBitmap).getTypeface(), Typeface.BOLD);
            closeControls.a(new int[]{Color.LTGRAY, Color.DKGRAY});
            ((Container.CloseControls.CloseButton) closeControls.mBitmap).setOnClickListener(new Container.CloseControls.CloseClickListener(0));
            ((RelativeLayout) closeControls.mTargets).setOnClickListener(new Container.CloseControls.CloseClickListener(1));
            // the clickable area around the close button is larger than the button itself
            RelativeLayout.LayoutParams buttonAreaParams = new RelativeLayout.LayoutParams(size * 3, size * 3);
            buttonAreaParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            buttonAreaParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            buttonAreaParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            buttonAreaParams.addRule(RelativeLayout.RIGHT_OF, Gravity.END);
            ((RelativeLayout) closeControls.mTargets).setLayoutParams(buttonAreaParams);
            if (((Container.CloseControls.CloseButton) closeControls.mBitmap).getParent() == null) {
                ((RelativeLayout) closeControls.mTargets).addView((Container.CloseControls.CloseButton) closeControls.mBitmap);
            }

            // Content wraps its height by default; MRAID and VAST ads fill the layout. Margins of
            // one button size on each side apply unless a "margins" option exists.
            ViewGroup.LayoutParams auto = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (container.isFeatureSet("mraidAd") || container.isFeatureSet("vastAd")) {
                auto = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }

            if (!container.options.containsKey("margins")) {
                ((RelativeLayout.LayoutParams) auto).setMargins(size, size, size, size);
            }

            container.view.setLayoutParams(auto);


            // With "closeButtonAppearanceDelay", the close controls are added by a runnable posted
            // after that many milliseconds. Without it they are added at once at index 1, above
            // the content.
            if (container.isFeatureSet("closeButton")) {

                if (container.options.containsKey("closeButtonAppearanceDelay")) {

                    Palette.Builder delayedControls = container.closeControls;
                    int delay = container.getIntOption("closeButtonAppearanceDelay");

                    delayedControls.mFilters = new CloseAdRunnable(delayedControls);
                    delayedControls.h();
                    delayedControls.mRegion.layout.postDelayed((CloseAdRunnable) delayedControls.mFilters, delay);
                } else {

                    container.closeControls.h();
                    container.closeControls.mRegion.layout.addView((RelativeLayout) container.closeControls.mTargets, 1);
                }
            }
        }

        // Re-enabling JavaScript needs a reload before the page's scripts run; isReloading records
        // that a reload is under way.
        if (!webView.getSettings().getJavaScriptEnabled()) {
            webView.getSettings().setJavaScriptEnabled(true);
            isReloading = true;
            webView.reload();
        }

        // Order seen by the page: viewable, then the "default" state, then the one-time "ready".
        setViewable(true);
        setContainerState("default");

        if (!mraidReadyEventTriggered) {
            triggerEvent("ready", new JSONArray());
            mraidReadyEventTriggered = true;
        }

        // auto close never fires before the close button countdown has ended
        int xButtonDelay = data.optInt("xButtonAfter", 0) * 1000;
        // Example: xButtonAfter 2 and the default countdown of 5 end at 7000 ms; autoClose 5 gives
        // 5000 ms, which is raised to 8000. An autoClose of 0 schedules nothing.
        int xButtonDelayEnd = xButtonDelay + data.optInt("xButtonCountdown", 5) * 1000;
        int autoCloseDelay = data.optInt("autoClose", 0) * 1000;
        if (autoCloseDelay > 0) {
            if (autoCloseDelay <= xButtonDelayEnd) {
                autoCloseDelay = xButtonDelayEnd + 1000;
            }
            webView.postDelayed(closeAdRunnable, autoCloseDelay);
        }
    }

    /**
     * When a video is skipped, restores the closable ad: it enables close, shows the content and
     * close button, and then stops and hides the player.
     */
    public static final class SkipListener extends VideoPlayer.OnSkipListener {
        public final HtmlAd ad;
        public final VideoPlayer player;

        public SkipListener(HtmlAd ad, VideoPlayer player) {
            this.ad = ad;
            this.player = player;
        }

        @Override
        public void onSkip() {
            ad.activity.closeEnabled = true;
            ad.container.view.setVisibility(View.VISIBLE);
            if (ad.container.getCloseButtonContainedView() != null) {
                ad.container.getCloseButtonContainedView().setVisibility(View.VISIBLE);
            }
            player.stop();
            player.playerView.setVisibility(View.GONE);
        }
    }

    /**
     * Blocks closing the activity while the video plays.
     */
    public static final class StartListener extends VideoPlayer.OnStartListener {
        public final HtmlAd ad;

        public StartListener(HtmlAd ad) {
            this.ad = ad;
        }

        @Override
        public void onStart() {
            ad.activity.closeEnabled = false;
        }
    }

    /**
     * Restores the same closable state as a skip, but only hides the finished player without
     * stopping it.
     */
    public static final class CompletionListener extends VideoPlayer.OnCompletionListener {
        public final HtmlAd ad;
        public final VideoPlayer player;

        public CompletionListener(HtmlAd ad, VideoPlayer player) {
            this.ad = ad;
            this.player = player;
        }

        @Override
        public void onComplete() {
            ad.activity.closeEnabled = true;
            ad.container.view.setVisibility(View.VISIBLE);
            if (ad.container.getCloseButtonContainedView() != null) {
                ad.container.getCloseButtonContainedView().setVisibility(View.VISIBLE);
            }
            player.playerView.setVisibility(View.GONE);
        }
    }

    /**
     * On any playback error, restores the closable ad and hides the player so the HTML content
     * shows again.
     */
    public static final class ErrorListener extends VideoPlayer.OnErrorListener {
        public final HtmlAd ad;
        public final VideoPlayer player;

        public ErrorListener(HtmlAd ad, VideoPlayer player) {
            this.ad = ad;
            this.player = player;
        }

        @Override
        public void onError(int what, int extra, String source) {
            ad.activity.closeEnabled = true;
            ad.container.view.setVisibility(View.VISIBLE);
            if (ad.container.getCloseButtonContainedView() != null) {
                ad.container.getCloseButtonContainedView().setVisibility(View.VISIBLE);
            }
            player.playerView.setVisibility(View.GONE);
        }
    }

    /**
     * Polls the ad every 100 ms until loadTimeoutMs runs out. Cancelling from onTick keeps
     * onFinish from running, so success is broadcast from only one of the two methods.
     */
    public static final class LoadTimer extends CountDownTimer {

        public final HtmlAd ad;

        public LoadTimer(HtmlAd ad, long millisInFuture) {
            super(millisInFuture, 100);

            this.ad = ad;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // A triggered fallback ends polling with no broadcast.
            if (ad.fallbackTriggered) {
                cancel();
                return;
            }
            if (ad.loaded) {
                ad.broadcastPreloadSuccess();
                cancel();
            }
        }

        @Override
        public void onFinish() {
            // At timeout, a late load still counts as success; otherwise fallback runs unless it
            // was already triggered.
            if (ad.loaded) {
                ad.broadcastPreloadSuccess();
            } else {
                Log.d("HtmlAd", "Ad failed to load by timeout. Fallback metric applied.");
                if (!ad.fallbackTriggered) {
                    ad.fallback();
                }
            }
        }
    }

    /**
     * Holds the ad for the WebView's page listener list; preload always adds one.
     */
    public static final class PageListener {

        public final HtmlAd ad;

        public PageListener(HtmlAd ad) {
            this.ad = ad;
        }
    }

    /**
     * Added in preload only when no load timeout is set.
     */
    public static final class LoadListener {

        public final HtmlAd ad;

        public LoadListener(HtmlAd ad) {
            this.ad = ad;
        }
    }

    /**
     * Added together with LoadListener, only when no load timeout is set.
     */
    public static final class RenderListener {
        public final HtmlAd ad;

        public RenderListener(HtmlAd ad) {
            this.ad = ad;
        }
    }

    /**
     * Decides whether a touch is a real click. Returning true for move and cancel consumes those
     * events, so the WebView never receives them.
     */
    public static final class TouchListener implements View.OnTouchListener {

        public final HtmlAd ad;
        public long lastDownTime;

        public TouchListener(HtmlAd ad) {
            this.ad = ad;
            this.lastDownTime = 0;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // The down time is the start point for measuring the tap's length on release.
                    lastDownTime = System.currentTimeMillis();
                    ad.disableFalseClick = true;
                    return false;

                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_CANCEL:
                    ad.disableFalseClick = true;
                    return true;

                case MotionEvent.ACTION_UP:
                    // only a short tap counts as a real click
                    long clickTime = System.currentTimeMillis() - lastDownTime;
                    // Example: an up 60 ms after the down allows the click; one at 150 ms leaves
                    // clicks disabled.
                    if (clickTime < 100) {
                        ad.disableFalseClick = false;
                    }
                    return false;
            }
            return false;
        }
    }

    /**
     * Used by triggerEvent to ignore the result of each script evaluation.
     */
    public static final class EmptyValueCallback implements ValueCallback<String> {
        @Override
        public void onReceiveValue(String s) {
        }
    }
}
