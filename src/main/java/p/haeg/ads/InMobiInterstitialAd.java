/*
 * Wraps an InMobi interstitial for the mediation layer and holds the ad weakly. Its id, title and
 * description come from an AdDataFinder, while size, unit id, network and container come from the
 * extra data. Cleanup resets the finder and clears the extra data; release and load do nothing.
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

public class InMobiInterstitialAd extends AdMediatorBase {

    public final MediatorExtraData adObject;
    public final AdDataFinder<Object> adListener;

    public InMobiInterstitialAd(Object ad, @Nullable List<String> avoidImpressionEvent, MediatorExtraData mediatorExtraData, @Nullable EventBus eventBus, AdDataFinder<Object> adapter) {
        super(avoidImpressionEvent, eventBus);
        setAd(new WeakReference<>(ad));
        this.adObject = mediatorExtraData;
        this.adListener = adapter;
    }

    @NonNull
    @Override
    public AdSdk getSdk() {
        return AdSdk.INMOBI;
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onCleanup() {
        super.onCleanup();
        adListener.reset();
        adObject.clear();
    }

    @Nullable
    @Override
    public String getPlacement() {
        return null;
    }

    @Nullable
    @Override
    public ViewGroup getContainer() {
        // instanceof is false for null, so a missing ad view or one that is not a ViewGroup yields
        // null.
        if (adObject.getAdView() instanceof ViewGroup) {
            return (ViewGroup) adObject.getAdView();
        }
        return null;
    }

    @Nullable
    @Override
    public AdDataFinder getJsonHolder() {
        return adListener;
    }

    @Override
    public void onAdLoaded(@Nullable Object data) {

    }

    @Nullable
    @Override
    public String getAdId(@Nullable Object ad) {
        // The id resolved from the extra data is preferred when it is neither null nor empty. For
        // example, an empty string falls through to the finder's creative id. resolveAdId is
        // called twice, once to test the value and once to return it.
        if (!TextUtils.isEmpty(adObject.resolveAdId(getAdSdk(), getSdk()))) {
            return adObject.resolveAdId(getAdSdk(), getSdk());
        } else {
            return adListener.getCreativeId();
        }
    }

    @Nullable
    @Override
    public String getAdTitle() {
        return adListener.getHeadline();
    }

    @Nullable
    @Override
    public String getAdDescription() {
        return adListener.getBodyText();
    }

    @Nullable
    @Override
    public String getNetworkName() {
        return adObject.getNetworkName();
    }

    @NonNull
    @Override
    public AdSize getFormat() {
        return adObject.getAdSize(AdFormat.INTERSTITIAL);
    }

    @NonNull
    @Override
    public String getAdUnitId() {
        return adObject.getAdUnitId();
    }

    @NonNull
    @Override
    public AdSdk getAdSdk() {
        // getSdk always reports INMOBI, while this returns whichever mediator sdk the extra data
        // holds.
        return adObject.getMediatorSdk();
    }
}
