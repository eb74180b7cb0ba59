/*
 * Serves two roles chosen by the constructor. Kind 0 builds a JSONObject of IABTCF_* values in
 * consentJson, registers a ConsentPreferenceListener to keep it current, and reads stored consent
 * fields from the private "com.calsavex" preferences. Kind 1 fills a HashMap in state with device
 * properties such as model, screen size, carrier, network type and user agent, then starts
 * DeviceDescriptor$LoadTask with this object and the listener. The fields are declared as Object
 * or Serializable, and their runtime types depend on kind, so every cast in this class assumes the
 * matching kind.
 */
package com.calsavex.ads.consent;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.LocaleList;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebSettings;

import com.calsavex.ads.Controller$DeviceListener;
import com.calsavex.ads.device.DeviceDescriptor$LoadTask;

import de.pellatec.truth.r1;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConsentIManager {

    // 0: IAB TCF consent data, 1: device description
    public final int kind;

    /**
     * For kind 0 both hold SharedPreferences: the app-private file and the default preferences.
     * Kind 1 sets both to empty strings, so casting them to SharedPreferences works only for kind
     * 0.
     */
    public Object appPrefs, defaultPrefs;
    /**
     * Kind 0 holds a ConsentState here. Kind 1 holds the HashMap created by populate(), which the
     * device methods below cast to.
     */
    public Serializable state;
    /**
     * Kind 0 stores the ConsentState parsed from the stored "gdpr" value; kind 1 stores the
     * Controller$DeviceListener passed in.
     */
    public final Object consentState;
    public long lastChangeTimestamp;
    public String consentWording;
    public boolean consentChanged;
    /**
     * A JSONObject of IABTCF_* values for kind 0; an empty string for kind 1.
     */
    public Object consentJson;

    public ConsentIManager(Context context) {
        kind = 0;
        // Must exist before populate(), whose kind-0 branch writes into it.
        consentJson = new JSONObject();

        this.defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The snapshot is filled before the listener is registered, so from then on only changed
        // keys are re-read, one at a time.
        this.populate(context);
        ((SharedPreferences) this.defaultPrefs).registerOnSharedPreferenceChangeListener(new ConsentPreferenceListener(this, (SharedPreferences) this.defaultPrefs, context));

        this.appPrefs = context.getSharedPreferences("com.calsavex", Context.MODE_PRIVATE) ;
        // A stored name that is no ConsentState constant makes valueOf throw, and the state falls
        // back to UNKNOWN.
        String state = ((SharedPreferences)this.appPrefs).getString("consentState", "UNKNOWN");
        try {
             this.state = ConsentState.valueOf(state);
        } catch (IllegalArgumentException e) {
            this.state = ConsentState.UNKNOWN;
        }

        String gdpr = ((SharedPreferences)this.appPrefs).getString("gdpr", "UNKNOWN");
        // Starts at UNKNOWN so that the empty catch below leaves this default when the stored
        // value is not recognised.
        ConsentState gdprState = ConsentState.UNKNOWN;
        try {
            gdprState = ConsentState.valueOf(gdpr);
        } catch (IllegalArgumentException e) {
        }
        this.consentState = gdprState;

        // With no stored values, these default to an empty wording, a timestamp of 0 and false.
        this.consentWording = ((SharedPreferences)this.appPrefs).getString("consentWordingChanged", "");
        this.lastChangeTimestamp = ((SharedPreferences) this.appPrefs).getLong("consentLastChangeTs", 0L);
        this.consentChanged = ((SharedPreferences)this.appPrefs).getBoolean("consentChanged", false);
    }

    public ConsentIManager(Context context, Controller$DeviceListener listener) {
        kind = 1;
        consentChanged = true;
        consentJson = "";
        appPrefs = "";
        defaultPrefs = "";
        this.consentState = listener;

        // populate() first creates the map with empty placeholders. If any put below throws, the
        // rest of the try block is skipped and the remaining keys keep "" rather than being
        // absent; for example, a failure in the carrier lookup leaves "net" as "".
        this.populate(context);
        try {
            ((HashMap) this.state).put("model", Build.MODEL);
            ((HashMap) this.state).put("make", Build.MANUFACTURER);
            ((HashMap) this.state).put("os", "android");
            ((HashMap) this.state).put("osver", Build.VERSION.RELEASE);
            ((HashMap) this.state).put("hardware", Build.HARDWARE);
            ((HashMap) this.state).put("brand", Build.BRAND);
            ((HashMap) this.state).put("product", Build.PRODUCT);
            ((HashMap) this.state).put("locale", LocaleList.getDefault().toLanguageTags());
            // Must run here because it is the only place that writes "w" and "h", which
            // getPxWidth() and getPxHeight() read.
            this.updateDeviceResolution(context);
            ((HashMap) this.state).put("inch", getScreenInches(context));
            ((HashMap) this.state).put("carrier", ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName());
            ((HashMap) this.state).put("net", getConnectionType(context));
        } catch (Exception ignored) {}
        // This has its own try, so "ua" is always set even if the device block failed. It is
        // stored as "" when the default user agent cannot be read.
        try {
            String ua = WebSettings.getDefaultUserAgent(context);
            ((HashMap) this.state).put("ua", ua);
        } catch (Exception e) {
            ((HashMap) this.state).put("ua", "");
        }

        // Started only after the map is filled, so the task sees every key that was set above.
        new DeviceDescriptor$LoadTask(this, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context);
    }

    public final void populate(Context context) {
        // Switches on kind, which both constructors assign before calling this.
        switch (this.kind) {
            case 0:
                // Each value is whatever r1.a returns for the same key. Under org.json rules, a
                // null value removes the key instead of storing it.
                try {
                    ((JSONObject) this.consentJson).put("IABTCF_CmpSdkID",  r1.a("IABTCF_CmpSdkID", context));
                    ((JSONObject) this.consentJson).put("IABTCF_CmpSdkVersion", r1.a("IABTCF_CmpSdkVersion", context));
                    ((JSONObject) this.consentJson).put("IABTCF_PolicyVersion",  r1.a("IABTCF_PolicyVersion", context));
                    ((JSONObject) this.consentJson).put("IABTCF_gdprApplies",  r1.a("IABTCF_gdprApplies", context));
                    ((JSONObject) this.consentJson).put("IABTCF_PublisherCC",  r1.a("IABTCF_PublisherCC", context));
                    ((JSONObject) this.consentJson).put("IABTCF_PurposeOneTreatment",  r1.a("IABTCF_PurposeOneTreatment", context));
                    ((JSONObject) this.consentJson).put("IABTCF_UseNonStandardStacks",  r1.a("IABTCF_UseNonStandardStacks", context));
                    ((JSONObject) this.consentJson).put("IABTCF_TCString",  r1.a("IABTCF_TCString", context));
                    ((JSONObject) this.consentJson).put("IABTCF_VendorConsents",  r1.a("IABTCF_VendorConsents", context));
                    ((JSONObject) this.consentJson).put("IABTCF_VendorLegitimateInterests",  r1.a("IABTCF_VendorLegitimateInterests", context));
                    ((JSONObject) this.consentJson).put("IABTCF_PurposeConsents",  r1.a("IABTCF_PurposeConsents", context));
                    ((JSONObject) this.consentJson).put("IABTCF_PurposeLegitimateInterests",  r1.a("IABTCF_PurposeLegitimateInterests", context));
                    ((JSONObject) this.consentJson).put("IABTCF_SpecialFeaturesOptIns",  r1.a("IABTCF_SpecialFeaturesOptIns", context));
                    ((JSONObject) this.consentJson).put("IABTCF_PublisherRestrictions",  r1.a("IABTCF_PublisherRestrictions", context));
                    ((JSONObject) this.consentJson).put("IABTCF_PublisherConsent",  r1.a("IABTCF_PublisherConsent", context));
                    ((JSONObject) this.consentJson).put("IABTCF_PublisherLegitimateInterests",  r1.a("IABTCF_PublisherLegitimateInterests", context));
                    ((JSONObject) this.consentJson).put("IABTCF_PublisherCustomPurposesConsents",  r1.a("IABTCF_PublisherCustomPurposesConsents", context));
                    ((JSONObject) this.consentJson).put("IABTCF_PublisherCustomPurposesLegitimateInterests",  r1.a("IABTCF_PublisherCustomPurposesLegitimateInterests", context));
                } catch (JSONException e) {
                    // On a JSONException the keys already put stay in place and the later ones are
                    // skipped.
                    Log.e("com.calsavex.ads.consent", e.getLocalizedMessage());
                }
                break;
            default:
                // Replaces state with a new map. "os" and "locale" get real values even here,
                // while the rest start empty.
                state = new HashMap<>();
                ((HashMap) this.state).put("model", "");
                ((HashMap) this.state).put("make", "");
                ((HashMap) this.state).put("os", "android");
                ((HashMap) this.state).put("osver", "");
                ((HashMap) this.state).put("hardware", "");
                ((HashMap) this.state).put("brand", "");
                ((HashMap) this.state).put("product", "");
                ((HashMap) this.state).put("locale", LocaleList.getDefault().toLanguageTags());
                ((HashMap) this.state).put("inch", "");
                ((HashMap) this.state).put("carrier", "");
                ((HashMap) this.state).put("net", "");
                break;
        }
    }

    public final int getPxWidth() {
        // Works only for kind 1 after updateDeviceResolution(). An empty "w", stored when there is
        // no display, makes Integer.valueOf throw NumberFormatException; the same holds for "h"
        // below.
        return Integer.valueOf(((HashMap) this.state).get("w").toString());
    }

    public final int getPxHeight() {
        return Integer.valueOf(((HashMap) this.state).get("h").toString());
    }

    public final void updateDeviceResolution(Context context){
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        if (display != null) {
            Point size = new Point();
            // getSize reports the display size in pixels, written as decimal strings.
            display.getSize(size);
            ((HashMap) this.state).put("w", String.valueOf(size.x));
            ((HashMap) this.state).put("h", String.valueOf(size.y));
        } else {
            ((HashMap) this.state).put("w", "");
            ((HashMap) this.state).put("h", "");
        }
    }

    /**
     * Diagonal in inches is sqrt((w/dpi)^2 + (h/dpi)^2). For 1080x1920 at 480 dpi that is
     * sqrt(2.25^2 + 4.0^2) = sqrt(21.0625) ≈ 4.59. Returns "" for a non-Activity context or when
     * reading the metrics throws.
     */
    public static String getScreenInches(Context context) {
        String stringBuilder = "";
        try {
            if (context instanceof Activity) {
                DisplayMetrics metrics = new DisplayMetrics();
                Activity activity = (Activity) context;
                activity.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int widthPixels = metrics.widthPixels;
                int heightPixels = metrics.heightPixels;
                int densityDpi = metrics.densityDpi;
                double x = Math.pow(widthPixels / (double) densityDpi, 2);
                double y = Math.pow(heightPixels / (double) densityDpi, 2);
                double screenInches = Math.sqrt(x + y);
                stringBuilder = String.valueOf(screenInches);
            }
        } catch (Exception e) {
            return stringBuilder;
        }
        return stringBuilder;
    }

    public static String getConnectionType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null here, or a network that is not connected, gives "not_connected".
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            int type = connectivityManager.getActiveNetworkInfo().getType();
            if (type == ConnectivityManager.TYPE_WIFI) {
                return "wifi";
            } else if (type != ConnectivityManager.TYPE_MOBILE && type != ConnectivityManager.TYPE_MOBILE_DUN) {
                return "";
            }
            // Maps the radio technology to a generation label. Any type not listed, including
            // unknown, falls to "mobile".
            switch (((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4G";
                default:
                    return "mobile";
            }
        } else {
            return "not_connected";
        }
    }
}
