/*
 * Supplies ad-quality data for an InMobi native ad. Each load replaces the data extractor with a
 * fresh DispatchTask and rebuilds adDetails from the ad with an empty unit id, and createAdInfo
 * builds content params from those details alone, ignoring the ad and JSON passed to it.
 */
package p.haeg.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.inmobi.ads.InMobiNative;

import org.json.JSONObject;

public class InMobiNativeWrapper extends AdQualityAdapterBase<InMobiNative> {

    public InMobiNativeWrapper(@NonNull MediationParams mediationParams) {
        super(mediationParams);
        // An extractor is set at construction so one exists before the first load.
        this.dataExtractor = new DispatchTask();
    }

    @Nullable
    @Override
    public Object getAdObject() {
        return null;
    }

    @Override
    public AdContentParams createAdInfo(@NonNull InMobiNative data, @Nullable JSONObject adInfo) {
        return new AdContentParams(adDetails.getAdUnitId(), adDetails.getSdk());
    }

    @Override
    public void onNativeAdLoaded(@NonNull InMobiNative data) {
        this.dataExtractor = new DispatchTask();
        this.adDetails = new ConfigState(data, new MediatorExtraData(AdSdk.INMOBI, data, AdFormat.NATIVE, ""), null);
    }
}
