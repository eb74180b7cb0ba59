/*
 * Exposes a rewarded ad to the mediation layer by answering metadata queries from a FyberAdConfig
 * and a MediatorExtraData, and holds the ad itself only through a weak reference. Release and
 * cleanup are forwarded to those two objects.
 */
package p.haeg.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Mediator view of a rewarded VAST ad. Ad metadata is read from the FyberAdConfig, while network,
 * size, unit id and mediator sdk come from the extra data.
 */
public class FyberAd extends AdMediatorBase implements AdHolder {

    public final FyberAdConfig sdkAd;
    public final MediatorExtraData adObject;

    public FyberAd(Object ad, @Nullable List<String> avoidImpressionEvent, MediatorExtraData mediatorExtraData, FyberAdConfig fyberAd, @Nullable EventBus eventBus) {
        super(avoidImpressionEvent, eventBus);
        // The weak reference keeps this wrapper from holding the ad object alive.
        setAd(new WeakReference<>(ad));
        this.adObject = mediatorExtraData;
        this.sdkAd = fyberAd;
    }

    @NonNull
    @Override
    public AdSdk getSdk() {
        return AdSdk.FYBER;
    }

    @Override
    public void onRelease() {
        sdkAd.release();
    }

    @Override
    public void onCleanup() {
        // Base cleanup runs first, then the config is destroyed and the extra data cleared;
        // onRelease, by contrast, only releases the config.
        super.onCleanup();
        sdkAd.destroy();
        adObject.clear();
    }

    @Nullable
    @Override
    public String getPlacement() {
        return null;
    }

    @Nullable
    @Override
    public AdDataFinder getJsonHolder() {
        return sdkAd;
    }

    @Override
    public void onAdLoaded(@Nullable Object data) {
        // Each load replaces the config's ad reference with a weak reference to the new data.
        sdkAd.setAdReference(new WeakReference<>(data));
    }

    @Override
    public AdType getAdType() {
        return AdType.REWARDED_AD_VAST;
    }

    @NonNull
    @Override
    public AdSdk getAdSdk() {
        // Unlike getSdk, which always reports FYBER, this returns the mediator sdk held in the
        // extra data.
        return adObject.getMediatorSdk();
    }

    @Nullable
    @Override
    public String getAdId(@Nullable Object ad) {
        return sdkAd.getAdIdentifier();
    }

    @Nullable
    @Override
    public String getAdTitle() {
        // A non-null title value in the extra data wins and is cast to String. For example, when
        // that value is null, the config's title is returned instead.
        if (adObject.getTitleValue() != null) {
            return (String) adObject.getTitleValue();
        } else {
            return sdkAd.getTitle();
        }
    }

    @Nullable
    @Override
    public String getAdDescription() {
        return sdkAd.getDescription();
    }

    @Nullable
    @Override
    public String getAdSubtitle() {
        return sdkAd.getSubtitle();
    }

    @Nullable
    @Override
    public String getNetworkName() {
        return adObject.getNetworkName();
    }

    @NonNull
    @Override
    public AdSize getFormat() {
        return adObject.getAdSize(AdFormat.REWARDED);
    }

    @NonNull
    @Override
    public String getAdUnitId() {
        return adObject.getAdUnitId();
    }
}
