/*
 * Bridges an ad page's JavaScript to the app through methods exposed with @JavascriptInterface.
 * Queries such as state, sizes, positions, orientation and feature support are answered directly
 * from fields of the shared HtmlAd and its Container, with pixel sizes converted to dp and
 * returned as JSON strings. Requests that change what is shown (open, close, unload, playVideo,
 * orientation and expand properties, fallback) are not run on the JavaScript bridge thread; they
 * are posted to the handler as ControllerAction or StateAction objects carrying this controller
 * and an integer code. Calendar event creation is the one request that builds and launches an
 * intent inline.
 */
package com.calsavex.ads.ads.components;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.os.Environment;
import android.os.Handler;
import android.provider.CalendarContract;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import androidx.core.content.ContextCompat;

import com.calsavex.ads.Controller;
import com.calsavex.ads.ads.supers.HtmlAd;
import com.welnevo.j$$ExternalSynthetic$IA0;
import com.tappx.a.o$b;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public final class MraidAdController {
    /**
     * The ad whose fields the bridge methods read and set; posted actions reach it through this
     * controller.
     */
    public final HtmlAd ad;
    /**
     * Receives the view-changing requests, since WebView calls these interface methods on a
     * background thread rather than the UI thread.
     */
    public final Handler handler;

    public MraidAdController(Handler handler, HtmlAd ad) {
        this.ad = ad;
        this.handler = handler;
    }

    @JavascriptInterface
    public void adLoaded() {
        // After fallback has been triggered, a late adLoaded from the page is ignored so the ad is
        // not marked loaded.
        if (!this.ad.fallbackTriggered) {
            Log.d("HtmlAd", "Mraid Ad call method adLoaded ");
            this.ad.loaded = true;
        }
    }

    @JavascriptInterface
    public void open(String uriStr) {
        // The integer picks the request the posted ControllerAction performs: 0 for open, 1 for
        // playVideo, 2 for orientation properties and 3 for expand properties.
        this.handler.post(new ControllerAction(this, uriStr, 0));
    }

    @JavascriptInterface
    public void close() {
        // StateAction codes are 0 for close, 1 for unload and 2 for fallback.
        this.handler.post(new StateAction(this, 0));
    }

    @JavascriptInterface
    public void unload() {
        this.handler.post(new StateAction(this, 1));
    }

    @JavascriptInterface
    @Deprecated
    public boolean isViewable() {
        return ad.isViewable;
    }

    @JavascriptInterface
    public String getPlacementType() {
        // Returns whatever string the helper maps the ad unit type to.
        return j$$ExternalSynthetic$IA0.getA(this.ad.adUnitType);
    }

    @JavascriptInterface
    public void playVideo(String uriStr) {
        this.handler.post(new ControllerAction(this, uriStr, 1));
    }

    /**
     * Does nothing and returns nothing to the page.
     */
    @JavascriptInterface
    public void isRedirectDisabled() {
    }

    @JavascriptInterface
    public void setOrientationProperties(String props) {
        this.handler.post(new ControllerAction(this, props, 2));
    }

    @JavascriptInterface
    public void setExpandProperties(String props) {
        this.handler.post(new ControllerAction(this, props, 3));
    }

    @JavascriptInterface
    public boolean supports(String feature) {
        // If the context reference has been cleared, every feature is reported unsupported.
        Context c = ad.context.get();
        if (c == null) {
            return false;
        }

        switch (feature) {
            case "inlineVideo": {
                // Non-Activity contexts have no window to check, so inline video is reported
                // unsupported.
                if (c instanceof Activity) {
                    Activity activity = (Activity) c;
                    View view = ad.webView;
                    // Every view up to the root and the window itself must be hardware accelerated
                    while (view.isHardwareAccelerated() && (view.getLayerType() & View.LAYER_TYPE_SOFTWARE) == 0) {
                        // When the parent is no longer a View the root has been reached, and the
                        // answer then depends only on the window's hardware acceleration flag; any
                        // view with a software layer or without acceleration ends the loop and
                        // yields false.
                        if (view.getParent() instanceof View) {
                            view = (View) view.getParent();
                        } else {
                            Window window = activity.getWindow();
                            return window != null && (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) != 0;
                        }
                    }
                }
                return false;
            }
            case "storePicture": {
                try {
                    // Needs both mounted external storage and the write permission; any exception
                    // is logged and counts as unsupported.
                    return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && ContextCompat.checkSelfPermission(c, permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                } catch (Exception e) {
                    Log.e("com.calsavex.mraid", e.getLocalizedMessage(), e);
                    return false;
                }
            }
            case "location": {
                try {
                    return ContextCompat.checkSelfPermission(c, permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                } catch (Exception e) {
                    Log.e("com.calsavex.mraid", e.getLocalizedMessage(), e);
                    return false;
                }
            }
            case "calendar": {
                // Calendar support means some activity resolves the same insert-event intent that
                // createCalendarEvent launches.
                Intent intent = new Intent(Intent.ACTION_INSERT)
                        .setType("vnd.android.cursor.item/event");
                final List<ResolveInfo> list = c.getPackageManager().queryIntentActivities(intent, 0);
                return !list.isEmpty();
            }
            case "sms":
            case "tel": {
                // Both sms and tel depend only on the device having telephony.
                boolean isTelephonySupported = c.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);

                return isTelephonySupported;
            }
            default:
                return false;
        }
    }

    @JavascriptInterface
    public String getVersion() {
        return "3.0";
    }

    @JavascriptInterface
    public String getScreenSize() {
        // With no container the page receives an empty object "{}".
        JSONObject json = new JSONObject();
        Container container = ad.container;
        if (container != null) {
            int width = container.getDpFromPx(Controller.getInstance().deviceDescriptor.getPxWidth());
            int height = ad.container.getDpFromPx(Controller.getInstance().deviceDescriptor.getPxHeight());
            try {
                json.put("width", width);
                json.put("height", height);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json.toString();
    }

    @JavascriptInterface
    public String getState() {
        return ad.state;
    }

    @JavascriptInterface
    public String getOrientationProperties() {
        // Returns null to the page when no properties have been stored.
        JSONObject properties = ad.mraidProperties;
        return properties != null ? properties.toString() : null;
    }

    @JavascriptInterface
    public String getCurrentAppOrientation() {
        JSONObject json = new JSONObject();
        int orientation = ad.activity.getResources().getConfiguration().orientation;
        // Any other configuration value gives null, and JSONObject.put with a null value drops the
        // key, so "orientation" is then absent.
        String orientationName = orientation == Configuration.ORIENTATION_PORTRAIT ? "portrait"
                : orientation == Configuration.ORIENTATION_LANDSCAPE ? "landscape" : null;
        // Locked means the activity requested a specific orientation; for example
        // SCREEN_ORIENTATION_PORTRAIT gives true, while unspecified or sensor give false.
        boolean locked = ad.activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                && ad.activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR;
        try {
            json.put("orientation", orientationName);
            json.put("locked", locked);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    @JavascriptInterface
    public String getDefaultPosition() {
        JSONObject json = new JSONObject();
        try {
            Container container = ad.container;
            if (container != null) {
                // The default position is measured from the container's contained view, whereas
                // getCurrentPosition measures the web view; left and top are relative to each
                // view's parent.
                View containedView = container.containedView;
                if (containedView != null) {
                    int x = container.getDpFromPx(containedView.getLeft());
                    int y = ad.container.getDpFromPx(ad.container.containedView.getTop());
                    json.put("x", x);
                    json.put("y", y);
                    int width = ad.container.getDpFromPx(ad.container.containedView.getWidth());
                    int height = ad.container.getDpFromPx(ad.container.containedView.getHeight());
                    json.put("width", width);
                    json.put("height", height);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    @JavascriptInterface
    public String getExpandProperties() {
        JSONObject json = new JSONObject();
        try {
            Container container = ad.container;
            if (container != null) {
                View containedView = container.containedView;
                if (containedView != null) {
                    int width = container.getDpFromPx(containedView.getWidth());
                    int height = ad.container.getDpFromPx(ad.container.containedView.getHeight());
                    json.put("width", width);
                    json.put("height", height);
                    // These two flags are fixed regardless of any properties set through
                    // setExpandProperties.
                    json.put("useCustomClose", false);
                    json.put("isModal", true);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    @JavascriptInterface
    public String getCurrentPosition() {
        JSONObject json = new JSONObject();
        try {
            Container container = ad.container;
            // The contained view must exist even though only the web view is measured; otherwise
            // the object stays empty.
            if (container != null && container.containedView != null && ad.webView != null) {
                int x = container.getDpFromPx(ad.webView.getLeft());
                int y = ad.container.getDpFromPx(ad.webView.getTop());
                json.put("x", x);
                json.put("y", y);
                int width = ad.container.getDpFromPx(ad.webView.getWidth());
                int height = ad.container.getDpFromPx(ad.webView.getHeight());
                json.put("width", width);
                json.put("height", height);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    @JavascriptInterface
    @Deprecated
    public void useCustomClose(boolean x) {
        ad.useCustomClose();
    }

    @JavascriptInterface
    public String getMaxSize() {
        JSONObject json = new JSONObject();
        try {
            Container container = ad.container;
            if (container != null && container.containedView != null && ad.webView != null) {
                // The reported maximum size is simply the web view's current size.
                int width = container.getDpFromPx(ad.webView.getWidth());
                int height = ad.container.getDpFromPx(ad.webView.getHeight());
                json.put("width", width);
                json.put("height", height);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    @JavascriptInterface
    public void fallback() {
        this.handler.post(new StateAction(this, 2));
    }

    /**
     * Resizing is not performed; the call always reports success.
     */
    @JavascriptInterface
    public boolean resize() {
        return true;
    }

    @JavascriptInterface
    @SuppressLint("InlinedApi")
    public void createCalendarEvent(String props) {
        try {
            final JSONObject json = new JSONObject(props);
            // Both description and start are required; without either the page is sent the
            // invalid-parameters error.
            if (json.has("description") && json.has("start")) {
                // The pattern expects minute precision followed by a zone offset, so a timestamp
                // that includes seconds fails to parse and takes the same error path.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZZZZZ");
                String start = json.getString("start");
                String end = "";
                try {
                    Date dateStart = format.parse(start);
                    Date dateEnd = null;
                    // End is optional, but if present and unparsable the whole event is rejected.
                    if (json.has("end")) {
                        end = json.getString("end");
                        dateEnd = format.parse(end);
                    }
                    String description = json.getString("description");

                    Intent i = new Intent(Intent.ACTION_INSERT);
                    i.setType("vnd.android.cursor.item/event");
                    // The JSON description becomes the event title, and the JSON summary, when
                    // given, becomes the event description.
                    i.putExtra(CalendarContract.Events.TITLE, json.getString("description"));
                    i.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, dateStart.getTime());

                    if (dateEnd != null) {
                        i.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, dateEnd.getTime());
                    }
                    if (json.has("location")) {
                        i.putExtra(CalendarContract.Events.EVENT_LOCATION, json.getString("location"));
                    }
                    if (json.has("summary")) {
                        i.putExtra(CalendarContract.Events.DESCRIPTION, json.getString("summary"));
                    }

                    // If the context is gone, the call returns without telling the page.
                    final Context c = ad.context.get();
                    if (c == null) {
                        return;
                    }

                    try {
                        // Activities start the intent for a result with request code 999; any
                        // other context throws ClassCastException and the intent is started as a
                        // new task, which Android requires outside an Activity.
                        final Activity a = (Activity) c;
                        a.startActivityForResult(i, 999);
                    } catch (ClassCastException cce) {
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        c.startActivity(i);
                    }

                } catch (ParseException pe) {
                    ad.webView.post(new o$b(9, ad, "Unable to create calendar event: invalid parameters", "createCalendarEvent"));
                }
            } else {
                ad.webView.post(new o$b(9, ad, "Unable to create calendar event: invalid parameters", "createCalendarEvent"));
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed; no error is sent back to the page.
            e.printStackTrace();
        }
    }
}
