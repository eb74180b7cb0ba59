/*
 * Extracts the creative behind an AppLovin ad object. It locates an AppLovinAdBase inside the
 * given object, pulls a JSON description from it and, if that JSON's ad unit fits targetAdId,
 * records the ad id, HTML, XML and a resolved video URL. parseAdResponse does nothing once adJson
 * is set, so the first accepted result stays until clear() resets every parsed field. Search
 * formats come from ResolverStrategy, and keys and search settings come from AdConfigProvider.
 * getAdType reports VIDEO only when a remote video URL was found.
 */
package p.haeg.ads;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.applovin.impl.sdk.AppLovinAdBase;
import com.google.ads.mediation.applovin.AppLovinMediationAdapter;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppLovinBannerAd extends AdDataFinder<Object> {

    /**
     * The last JSON found by the search. The ad-unit test in parseAdResponse may replace it with
     * getMatchingAd's result, including null.
     */
    public JSONObject jsonResult;
    /**
     * Set only when a JSON is accepted. It is also the guard that stops parseAdResponse from
     * running again.
     */
    public JSONObject adJson;
    /**
     * The first entry of the "ads" array, set only when a video URL was written into it. getData
     * returns it.
     */
    public JSONObject adObject;
    public String adId;

    public String html;
    public String xml;
    public boolean isVideoAd;
    public final AdConfigProvider adConfig;
    public final AdSdk adSdk;
    public final ResolverStrategy mediationHelper;
    public AppLovinAdBase appLovinAd = null;
    public final AdFormat adFormat;
    public final String targetAdId;

    public AppLovinBannerAd(AdConfigProvider adConfig, AdSdk adSdk, AdFormat adFormat, ResolverStrategy mediationHelper, String targetAdId) {
        this.jsonResult = null;
        this.appLovinAd = null;
        this.adConfig = adConfig;
        this.adSdk = adSdk;
        this.adFormat = adFormat;
        this.mediationHelper = mediationHelper;
        this.isVideoAd = false;
        this.targetAdId = targetAdId;
    }

    @Override
    public void parseAdResponse(@NonNull WeakReference<Object> newAd) {
        // The class check comes first, so the AppLovinAdBase references below are only reached
        // when that class can be loaded.
        if (adJson == null && ClassChecker.isClassAvailable("com.applovin.impl.sdk.AppLovinAdBase")) {
            Object ad = newAd.get();
            // When the object is not an AppLovinAdBase itself, one is searched for inside it. If
            // none is found, the JSON search runs on the original object.
            if (!(newAd.get() instanceof AppLovinAdBase)) {
                appLovinAd = AdObjectFactory.findObject(mediationHelper.getObjectFormat(), AppLovinAdBase.class, newAd.get(), this.adConfig.getObjectConfig().getActualMd(adSdk, adFormat));
                if (appLovinAd != null) {
                    ad = appLovinAd;
                }
            }
            jsonResult = ServiceStarter.searchJson(ad, adConfig.getJsonConfig().getMe(), adConfig.getJsonConfig().getKeys(), adConfig.getJsonConfig().getActualMd(adSdk, adFormat));
            if (jsonResult != null) {
                // Accepts the JSON when the object is an AppLovin mediation adapter, when
                // targetAdId is empty, or when the found ad unit equals targetAdId ignoring case.
                // Otherwise the assignment in the last test replaces jsonResult with a wider
                // search's match, or with null, which stores nothing.
                if ((ClassChecker.isClassAvailable("com.google.ads.mediation.applovin.AppLovinMediationAdapter") && newAd.get() instanceof AppLovinMediationAdapter)
                        || TextUtils.isEmpty(targetAdId) || AdUnitHelper.instance.getAdUnitId(jsonResult).equalsIgnoreCase(targetAdId)
                        || ((jsonResult = getMatchingAd(ad)) != null)) {

                    isVideoAd = false;
                    String videoReferenceUrl = null;
                    adJson = jsonResult;
                    try {
                        // A missing "ads" key throws JSONException, which the catch below logs.
                        JSONArray ads = adJson.getJSONArray("ads");
                        // Each entry overwrites adId, html and xml, so after the loop they hold
                        // the last entry's values.
                        for (int i = 0; i < ads.length(); i++) {
                            JSONObject ad1 = ads.getJSONObject(i);
                            this.adId = ad1.optString("ad_id");
                            this.html = ad1.optString("html");
                            // html may be replaced here by a string found in the ad object. The
                            // JSON value is kept otherwise.
                            loadHtmlAd(html, ad);
                            this.xml = ad1.optString("xml");
                            videoReferenceUrl = ad1.optString("video");
                            // A remote URL is written to entry 0 as video_real_url, even when the
                            // loop is on a later entry. Clearing videoReferenceUrl then skips the
                            // fallback below. A value starting with "file" is kept for the
                            // fallback instead.
                            if (!TextUtils.isEmpty(videoReferenceUrl) && !videoReferenceUrl.startsWith("file")) {
                                adJson.optJSONArray("ads").getJSONObject(0)
                                        .put("video_real_url", videoReferenceUrl);
                                isVideoAd = TextUtils.isEmpty(xml);
                                adObject = adJson.optJSONArray("ads").getJSONObject(0);
                                videoReferenceUrl = null;
                            }
                        }
                        // The fallback runs only when the last entry had no XML and its video
                        // value was a local "file" reference.
                        if (adJson != null && TextUtils.isEmpty(this.xml) && !TextUtils.isEmpty(videoReferenceUrl)) {
                            String[] videoUrlArray = videoReferenceUrl.split("/");
                            // The extension is the text after the first underscore of the last
                            // path segment, or "mp4" if there is none. For example, "a/clip_mp4"
                            // gives "mp4", "a/x_b_c" gives "b_c", and "a/video.webm" gives "mp4".
                            int indexOfEnd = videoUrlArray[videoUrlArray.length - 1].indexOf("_");
                            String extension = indexOfEnd != -1 ? videoUrlArray[videoUrlArray.length - 1].substring(indexOfEnd + 1) : "mp4";

                            ReflectionSearchResult<String> videoVarMap = TaskScheduler3.findString(mediationHelper.getVideoFormat(), ad, extension, 8);

                            // Only a found string starting with "http" is accepted as the real
                            // video URL. This marks the ad as video whether or not XML exists.
                            if (videoVarMap != null && videoVarMap.getObject() != null && videoVarMap.getObject().startsWith("http")) {
                                adJson.optJSONArray("ads").getJSONObject(0)
                                        .put("video_real_url", videoVarMap.getObject());
                                isVideoAd = true;
                                adObject = adJson.optJSONArray("ads").getJSONObject(0);
                            }
                        }
                    } catch (JSONException | NullPointerException e) {
                        Logger.log(e);
                    }
                }
            }
        }
    }

    @Override
    public void onReset() {

    }

    public final JSONObject getMatchingAd(Object data) {
        // Returns the first JSON in search order whose ad unit equals targetAdId ignoring case.
        // With a null targetAdId, equalsIgnoreCase never matches and the result is null.
        for (JSONObject job : ServiceStarter.searchAllJson(data, adConfig.getJsonConfig().getMe(), adConfig.getJsonConfig().getKeys(), 25)) {
            if (AdUnitHelper.instance.getAdUnitId(job).equalsIgnoreCase(targetAdId)) {
                return job;
            }
        }
        return null;
    }

    @Override
    @NonNull
    public AdState getAdType() {
        if (isVideoAd) {
            return AdState.VIDEO;
        } else {
            return AdState.UNKNOWN;
        }
    }

    @Override
    @NonNull
    public String getAdId() {
        // Callers get "" rather than null before a parse or after clear().
        return adId != null ? adId : "";
    }

    @Override
    @Nullable
    public Object getData() {
        return adObject;
    }

    @Override
    public String getHtml() {
        return html;
    }

    @Nullable
    @Override
    public String getXml() {
        return xml;
    }

    @Override
    public void clear() {
        // Resetting adJson lets the next parseAdResponse call parse again.
        adJson = null;
        adObject = null;
        adId = null;
        html = null;
        xml = null;
        jsonResult = null;
        appLovinAd = null;
        isVideoAd = false;
    }

    public JSONObject getJsonResult() {
        return jsonResult;
    }

    public Object getAppLovinAd() {
        return appLovinAd;
    }

    public JSONObject getAdJson() {
        return adJson;
    }

    public boolean isVideo() {
        return isVideoAd;
    }

    public boolean hasXml() {
        return !TextUtils.isEmpty(getXml());
    }


    public final void loadHtmlAd(String htmlResult, Object ad) {
        // html is replaced only when the JSON gave a non-empty value, an HTML config exists, and
        // the search finds a string.
        if (!TextUtils.isEmpty(htmlResult) && this.adConfig != null && this.adConfig.getHtmlConfig() != null) {
            RefStringConfigAdNetworksDetails htmlVar = this.adConfig.getHtmlConfig();
            ReflectionSearchResult<String> htmlVarString = TaskScheduler3.findString(this.mediationHelper.getHtmlFormat(), ad, htmlVar.getKey(), htmlVar.getMd());

            if (htmlVarString != null && htmlVarString.getObject() != null) {
                html = htmlVarString.getObject();
            }
        }
    }

}
