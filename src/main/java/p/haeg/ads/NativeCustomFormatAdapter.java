/*
 * Prepares a native custom-format ad for quality checks. The constructor takes the SDK, unit id
 * and reflection ids from its parameters; loadAd builds extra data, resolves adapter data through
 * the registry, then chooses the data extractor, adapter and config, either from the resolved
 * NativeAdDetails or from defaults; buildResult reads the adapter that loadAd chose.
 */
package p.haeg.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

import org.json.JSONObject;

public class NativeCustomFormatAdapter extends AdQualityAdapterBase<NativeCustomFormatAd> {


    public final AdSdk adSdk;
    public final AdmobGamNativeAdReflectionIds adFactory;

    public NativeCustomFormatAdapter(@NonNull MediationParams mediationParams, @NonNull AdmobGamNativeAdReflectionIds adFactory) {
        super(mediationParams);
        this.adSdk = mediationParams.getMediation();
        this.adFactory = adFactory;
        this.mediationUnitId = mediationParams.getMediationUnitId();
    }

    @Nullable
    @Override
    public Object getExtras() {
        return null;
    }

    @Override
    public AdRequestParams buildResult(@NonNull NativeCustomFormatAd baseAd, @Nullable JSONObject formatConfig) {
        // Ignores both of its arguments and adds content data only when the ad content is an
        // AdContentHolder.
        AdRequestParams requestParams = new AdRequestParams(null, adapter.getAdInfo());
        if (adapter.getAdContent() instanceof AdContentHolder) {
            requestParams.setContentData(((AdContentHolder) adapter.getAdContent()).getContentData());
        }
        return requestParams;
    }

    @Override
    public void loadAd(@NonNull NativeCustomFormatAd baseAd) {
        MediatorExtraData mediatorExtraData = new MediatorExtraData(adSdk, baseAd, AdFormat.NATIVE, mediationUnitId);
        ClassHandler25.handle(baseAd, mediatorExtraData, "AdMobAdapter");
        adapterData = ClassHandler37.registry.resolve(buildAdData(baseAd, mediatorExtraData, "AdMobAdapter"));
        // When the data is already handled, loadAd stops here, leaving the extractor, adapter and
        // config unchanged.
        if (isHandled(adapterData, "AdMobAdapter")) {
            return;
        }
        NativeAdDetails details = adapterData.getNativeAdDetails();
        // Details from the resolved data take precedence; the defaults are built from the same
        // SDK, extra data and factory.
        if (details != null) {
            dataExtractor = details.getDataExtractor();
            adapter = details.getAdapter();
        } else {
            dataExtractor = new NativeCustomFormatDataExtractor();
            adapter = new NativeCustomFormatAdHandler(adSdk, mediatorExtraData, adFactory);
        }
        // A resolved details object may supply no extractor, in which case no config is set.
        if (dataExtractor == null) {
            return;
        }
        AdParamsEnricher returnedAdConfig = dataExtractor.getAdConfig();
        if (returnedAdConfig != null) {
            adConfig = returnedAdConfig;
        } else {
            adConfig = new NativeCustomFormatAdConfig();
        }
    }

}
