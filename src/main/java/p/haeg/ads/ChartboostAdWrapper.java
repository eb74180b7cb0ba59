/*
 * Describes a Chartboost ad for tracking. The ad itself is held only through a weak reference,
 * while the MediatorExtraData and AdDataFinder passed in supply the unit id, network name, SDK,
 * state and landing data. Most getters read adapterState directly, so it must be non-null for
 * them; only getAdState falls back to AdState.UNKNOWN when it is null. destroy clears the extra
 * data after the base teardown.
 */
package p.haeg.ads;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;
import java.util.List;

public class ChartboostAdWrapper extends AdMediatorBase implements AdHolder {

    public final AdType adapterCallback;
    /**
     * Despite its name, this holds the MediatorExtraData; the ad object itself sits in the weak
     * reference set in the constructor.
     */
    public final MediatorExtraData adObject;
    public final AdDataFinder<Object> adapterState;

    public ChartboostAdWrapper(Object adObject, @Nullable List<String> pendingImpressions, MediatorExtraData data, @Nullable AdType adapterCallback, AdDataFinder<Object> adapterState, @Nullable EventBus eventBus) {
        super(pendingImpressions, eventBus);
        // A WeakReference does not keep the ad alive, so the ad can be garbage collected while
        // this wrapper still exists.
        setAdReference(new WeakReference<>(adObject));
        this.adObject = data;
        this.adapterCallback = adapterCallback;
        this.adapterState = adapterState;
    }

    @NonNull
    @Override
    public String getAdId(@Nullable Object adObject) {
        // The id comes from adapterState whatever object is passed in.
        return adapterState.getId();
    }

    @Nullable
    @Override
    public String getAdDescription() {
        return null;
    }

    @NonNull
    @Override
    public AdSdk getSdk() {
        return AdSdk.CHARTBOOST;
    }

    @Override
    public void resetAdData() {
        adapterState.reset();
    }

    @NonNull
    @Override
    public AdState getAdState() {
        return adapterState != null ? adapterState.getState() : AdState.UNKNOWN;
    }

    @NonNull
    @Override
    public String getAdUnitId() {
        return adObject.getAdUnitId();
    }

    @Nullable
    @Override
    public String getAdvertiserName() {
        return adapterState.getAdvertiserName();
    }

    @Nullable
    @Override
    public AdDataFinder<?> getAdData() {
        return adapterState;
    }

    @Nullable
    @Override
    public AdType getAdType() {
        return adapterCallback;
    }

    @Nullable
    @Override
    public String getLandingPageUrl() {
        return adapterState.getLandingPageUrl();
    }

    @Nullable
    @Override
    public String getCreativeId() {
        // VideoAdAdapter is checked first; for an adapterState of any other type the result is
        // null.
        if (adapterState instanceof VideoAdAdapter) {
            return ((VideoAdAdapter) adapterState).getCreativeId();
        } else if (adapterState instanceof StaticAdAdapter) {
            return ((StaticAdAdapter) adapterState).getCreativeId();
        }
        return null;
    }

    @Override
    public void onAdLoaded(@Nullable Object adObject) {
        // An Activity passed in is attached to adapterState; otherwise the tracked ad is attached,
        // and nothing is attached when getTrackedAd returns null.
        if (adObject instanceof Activity) {
            adapterState.attach(new WeakReference(adObject));
        } else if (getTrackedAd() != null) {
            adapterState.attach(new WeakReference(getTrackedAd()));
        }
    }

    @Nullable
    @Override
    public String getAdNetworkName() {
        return adObject.getAdNetworkName();
    }

    @NonNull
    @Override
    public AdSize getAdFormatType() {
        // The format is always requested as REWARDED.
        return adObject.toAdSize(AdFormat.REWARDED);
    }

    @NonNull
    @Override
    public AdSdk getAdSdkType() {
        return adObject.getAdSdk();
    }

    @Override
    public void destroy() {
        // The base teardown runs first, then the extra data is cleared.
        super.destroy();
        adObject.clear();
    }
}
