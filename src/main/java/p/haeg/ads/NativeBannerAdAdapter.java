/*
 * Adapter for a Facebook NativeBannerAd. initAdHolder creates a fresh state holder and a wrapper
 * tagged with the FACEBOOK SDK, NATIVE format and the ad's placement id; createRequestParams and
 * startTracking both use that wrapper, so initAdHolder must run before either of them.
 */
package p.haeg.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.facebook.ads.NativeBannerAd;

import org.json.JSONObject;

public class NativeBannerAdAdapter extends AdQualityAdapterBase<NativeBannerAd> {

    public NativeBannerAdAdapter(@NonNull MediationParams mediationParams) {
        super(mediationParams);
    }

    @Nullable
    @Override
    public Object getExtraObject() {
        // This adapter supplies no extra object.
        return null;
    }

    @Override
    public void initAdHolder(@NonNull NativeBannerAd object) {
        stateHolder = new AdStateHolder();
        adWrapper = new NativeBannerAdWrapper(new MediatorExtraData(AdSdk.FACEBOOK, object, AdFormat.NATIVE, object.getPlacementId()));
    }

    @Override
    public AdRequestParams createRequestParams(@NonNull NativeBannerAd object, @Nullable JSONObject serverSideConfig) {
        // The placement id is the first argument, and the server-side config is ignored.
        return new AdRequestParams(object.getPlacementId(), adWrapper.getAdSdk());
    }

    @Override
    public void startTracking() {
        adWrapper.startTracking();
    }
}
