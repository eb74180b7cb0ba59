/*
 * Holds one banner ad whose getAdSdk is AdSdk.ADCOLONY, for the BaseAdData contract. The ad object
 * and the container are held only through weak references. Metadata comes mainly from the
 * mediator's extra data, with an AdColonyBannerData tracker, built from the mediation SDK,
 * supplying the creative id fallback, the URL and the session id. The tracker parses the ad when
 * onAdLoaded runs, and release clears the ad reference and releases the extra data.
 */
package p.haeg.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;

public class ColonyBannerAd extends BaseAdData {

    public final AdColonyBannerData adTracker;
    public final MediatorExtraData adInfo;
    /**
     * Weak, so that holding this object does not keep the ad or its container alive.
     * getAdContainer reads adInfo's view rather than containerRef.
     */
    public WeakReference<Object> adRef = null;
    public WeakReference<ViewGroup> containerRef = null;

    public ColonyBannerAd(Object ad, ViewGroup container, MediatorExtraData adInfo) {
        this.adRef = new WeakReference<>(ad);
        this.containerRef = new WeakReference<>(container);
        this.adInfo = adInfo;
        this.adTracker = new AdColonyBannerData(adInfo.getMediationSdk());
    }

    @Override
    public void setActivity(Activity activity) {
    }

    @Override
    public void onAdLoaded(@Nullable Object adView) {
        // The argument is ignored. The tracker parses the ad through the weak reference, which may
        // already have been cleared.
        adTracker.parseBannerData(adRef);
    }

    @Override
    public void refresh() {
        this.adTracker.refresh();
    }

    @Override
    public void release() {
        this.adRef.clear();
        this.adInfo.release();
    }

    @NonNull
    @Override
    public String getCreativeId(@Nullable Object adObject) {
        // The mediator's creative id wins when it is non-empty, and it is fetched twice. Otherwise
        // the tracker's id is returned.
        if (!TextUtils.isEmpty(adInfo.getCreativeId(this.getMediationSdk(), getAdSdk()))) {
            return adInfo.getCreativeId(this.getMediationSdk(), getAdSdk());
        }
        return adTracker.getCreativeId();
    }

    @NonNull
    @Override
    public String getAdUnitId() {
        return this.adInfo.getAdUnitId();
    }

    @NonNull
    @Override
    public AdSize getAdSize() {
        return adInfo.getAdSize(AdFormat.BANNER);
    }

    @NonNull
    @Override
    public AdSdk getMediationSdk() {
        return adInfo.getMediationSdk();
    }

    @NonNull
    @Override
    public AdSdk getAdSdk() {
        return AdSdk.ADCOLONY;
    }

    @Override
    public @Nullable
    String getPlacementId() {
        return adInfo.getPlacementId();
    }

    @Nullable
    @Override
    public String getUrl() {
        return adTracker.getUrl();
    }

    @Nullable
    @Override
    public String getSessionId() {
        return adTracker.getSessionId();
    }

    @Nullable
    @Override
    public String getCampaignId() {
        // Always null for this ad.
        return null;
    }

    @Nullable
    @Override
    public ViewGroup getAdContainer() {
        // Only a ViewGroup qualifies. Any other view, or none, gives null.
        if (this.adInfo.getAdView() instanceof ViewGroup) {
            return (ViewGroup) adInfo.getAdView();
        } else {
            return null;
        }
    }

    @Override
    public void onAdDisplayed() {
    }


    @Nullable
    @Override
    public AdDataFinder getAdData() {
        return this.adTracker;
    }


}
