/*
 * Pulls tracking details out of an AdColony banner. The constructor and refresh both fetch the
 * banner config from the AdRegistry singleton. parseBannerData uses that config's object and JSON
 * settings to find the AdColonyAdView inside the given ad object and read a JSON result from it.
 * The parsed session id, url, size, serve time and creative id go into public fields that the
 * getters expose, while getAdInfo always returns null and getData returns the url.
 */
package p.haeg.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adcolony.sdk.AdColonyAdView;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class AdColonyBannerData implements AdViewListener<Object> {

    public final AdSdk adSdk;
    public AdConfig5 adConfig;
    public String url = null;
    public String adSessionId = null;

    public int width = 0;
    public int height = 0;
    public double serveTime;
    public String creativeId;

    public AdColonyBannerData(AdSdk adSdk) {
        this.adSdk = adSdk;
        // adConfig must be set before parseBannerData runs, since that method dereferences it
        // without a null check.
        loadConfig();
    }

    @Nullable
    @Override
    public AdData3 getAdInfo() {
        return null;
    }

    @Override
    public void refresh() {
        loadConfig();
    }

    @Nullable
    public String getCreativeId() {
        return creativeId;
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    @Nullable
    public String getSessionId() {
        return adSessionId;
    }


    public final void loadConfig() {
        // The cast assumes the registry holds an AdConfig5 for ADCOLONY banners; any other type
        // throws ClassCastException here.
        this.adConfig = (AdConfig5) AdRegistry.getInstance().getConfig(AdSdk.ADCOLONY, AdFormat.BANNER);
    }

    @Override
    public Object getData() {
        return url;
    }

    @Override
    public void parseBannerData(@NonNull WeakReference<Object> adObject) {
        // The AdColonyAdView lookup runs only when the AdColony SDK class is on the classpath and
        // the weak reference still holds an object.
        if (adObject != null && adObject.get() != null && ClassChecker.isClassAvailable("com.adcolony.sdk.AdColonyAdView")) {
            AdColonyAdView adColonyAdView = AdObjectFactory.findObject(AdMarkupFormat.ADCOLONY_BANNER_OBJECT, AdColonyAdView.class, adObject.get(), adConfig.getObjectConfig().getMd());
            if (adColonyAdView != null) {
                JSONObject adColonyAdViewAdResult = ServiceStarter.extractJson(AdMarkupFormat.ADCOLONY_BANNER_JSON, adColonyAdView, adConfig.getJsonConfig().getMe(), adConfig.getJsonConfig().getKeys(), adConfig.getJsonConfig().getActualMd(adSdk, AdFormat.BANNER));
                if (adColonyAdViewAdResult != null) {
                    try {
                        // optString with a null fallback leaves the field null when the key is
                        // absent, rather than setting the text "null".
                        this.adSessionId = adColonyAdViewAdResult.optString("ad_session_id", null);
                        this.url = adColonyAdViewAdResult.optString("url", null);
                        this.width = adColonyAdViewAdResult.optInt("width", 0);
                        this.height = adColonyAdViewAdResult.optInt("height", 0);
                        // serveTime and creativeId change only when both "info" and "device_info"
                        // are present, so otherwise they keep their earlier values. If "info" is
                        // not an object, getJSONObject throws and the exception is swallowed, but
                        // the session id, url and size set above stay set.
                        if (adColonyAdViewAdResult.has("info")) {
                            JSONObject extraInfo = adColonyAdViewAdResult.getJSONObject("info");
                            if (extraInfo.has("device_info")) {
                                JSONObject deviceInfo = extraInfo.getJSONObject("device_info");
                                this.serveTime = deviceInfo.optDouble("serve_time", 0);
                                this.creativeId = deviceInfo.optString("raw_ad_creative_id", "");
                            }
                        }
                    } catch (JSONException ignored) {
                    }
                }
            }
        }
    }

}
