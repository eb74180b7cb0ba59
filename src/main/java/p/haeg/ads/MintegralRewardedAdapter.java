/*
 * Exposes a Mintegral rewarded ad through the AdHolder interface by splitting each query between
 * two sources. MediatorExtraData answers the unit id, view, size, placement and mediator. A
 * MintegralNativeHolder built from the rewarded config answers the click URL, content, state and
 * fallback request id. The ad object is held only through weak references. Release frees the base,
 * the holder and the extra data, in that order.
 */
package p.haeg.ads;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;
import java.util.List;

public class MintegralRewardedAdapter extends AdMediatorBase implements AdHolder {

    public final MintegralNativeHolder rewardedHelper;
    public final MediatorExtraData adWrapper;


    public MintegralRewardedAdapter(Object mintegralRewardedObj, @Nullable List<String> adInfo, MediatorExtraData adWrapper, MintegralRewardedConfig rewardedHelper, @Nullable EventBus eventBus) {
        super(adInfo, eventBus);
        // Held weakly so that the adapter does not keep the ad object alive.
        setAdReference(new WeakReference<>(mintegralRewardedObj));
        this.adWrapper = adWrapper;
        this.rewardedHelper = new MintegralNativeHolder(rewardedHelper, adWrapper.getMediatorSdk(), AdFormat.REWARDED, RefId.MINTEGRAL_REWARDED_OBJECT);
    }


    @Override
    public void onAdLoaded(@Nullable Object adObject) {
        // The loaded object replaces the holder's ad, again behind a weak reference; a null object
        // is wrapped as it is.
        rewardedHelper.setAd(new WeakReference<>(adObject));
    }

    @Override
    public void release() {
        super.release();
        rewardedHelper.release();
        adWrapper.release();
    }

    @Override
    @NonNull
    public String getAdUnitId() {
        return adWrapper.getAdUnitId();
    }

    @NonNull
    @Override
    public AdSdk getAdSdk() {
        return AdSdk.MINTEGRAL;
    }

    @Override
    @Nullable
    public ViewGroup getAdView() {
        // Returns null when the mediator's ad view is missing or is not a ViewGroup.
        return (adWrapper.getAdView() instanceof ViewGroup) ? (ViewGroup) adWrapper.getAdView() : null;
    }

    @Override
    @Nullable
    public String getClickUrl() {
        return rewardedHelper.getClickUrl();
    }

    @Override
    @Nullable
    public String getAdContent() {
        return rewardedHelper.getAdContent();
    }

    @Override
    public AdState getAdState() {
        return rewardedHelper.getAdState();
    }

    @Override
    @NonNull
    public AdSize getAdSize() {
        return adWrapper.getAdSize(AdFormat.REWARDED);
    }

    @Nullable
    @Override
    public AdDataFinder<?> getAdHolder() {
        return rewardedHelper;
    }

    @Nullable
    @Override
    public String getAdvertiser() {
        return null;
    }

    @Override
    @Nullable
    public String getPlacementId() {
        return adWrapper.getPlacementId();
    }

    @Nullable
    @Override
    public String getAdRequestId(@Nullable Object adObject) {
        // Prefers the mediator's request id and falls back to the holder's id when that one is
        // null or empty; on success the lookup runs twice.
        if (!TextUtils.isEmpty(adWrapper.getAdRequestId(getMediatorSdk(), getAdSdk()))) {
            return adWrapper.getAdRequestId(getMediatorSdk(), getAdSdk());
        }
        return rewardedHelper.getAdRequestId();
    }

    @NonNull
    @Override
    public AdSdk getMediatorSdk() {
        return adWrapper.getMediatorSdk();
    }

    @Override
    public void reload() {
        // Reload only resets the holder; the stored extra data is kept.
        rewardedHelper.reset();
    }

    @Nullable
    @Override
    public AdType getAdType() {
        return AdType.REWARDED_AD_JSON;
    }

    @Nullable
    @Override
    public String getCreativeId() {
        return null;
    }
}
