/*
 * Collects ad-quality data for a Google native ad served through AdMob or GAM. On load it finds
 * which mediation adapter served the ad, records the response and ad with AdTracker and registers
 * it. Unless shouldSkipAdapter says otherwise, it takes the extractor and details from the
 * network's callback, falling back to GAM defaults built with the reflection ids given at
 * construction, and then sets a data enricher. createAdInfo copies media content only when the
 * details hold NativeMediaInfo.
 */
package p.haeg.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.google.android.gms.ads.nativead.NativeAd;

import org.json.JSONObject;

public class NativeAdWrapper extends AdQualityAdapterBase<NativeAd> {

    public final AdmobGamNativeAdReflectionIds factoryCallback;
    public final AdSdk adSdk;

    public NativeAdWrapper(@NonNull MediationParams mediationParams, @NonNull AdmobGamNativeAdReflectionIds factoryCallback) {
        super(mediationParams);
        this.adSdk = mediationParams.getMediation();
        this.factoryCallback = factoryCallback;
        this.mediationUnitId = mediationParams.getMediationUnitId();
    }

    @Nullable
    @Override
    public Object getAdObject() {
        return null;
    }

    @Override
    public AdContentParams createAdInfo(@NonNull NativeAd adObject, @Nullable JSONObject adInfo) {
        // The unit id is left null in these params.
        AdContentParams adContentParams = new AdContentParams(null, adDetails.getSdk());
        if (adDetails.getAdData() instanceof NativeMediaInfo) {
            adContentParams.setMediaContent(((NativeMediaInfo) adDetails.getAdData()).getMediaContent());
        }
        return adContentParams;
    }

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd ad) {
        // Without response info GAM's name is used; with it the adapter class name reported there
        // is taken as is.
        String mediationAdapterClassName =
                ad == null || ad.getResponseInfo() == null ? AdSdk.GAM.getName() : ad.getResponseInfo()
                        .getMediationAdapterClassName();
        MediatorExtraData mediatorExtraData = new MediatorExtraData(adSdk, ad, AdFormat.NATIVE, mediationUnitId);
        AdTracker.trackResponse(ad.getResponseInfo(), mediatorExtraData);
        AdTracker.trackAd(ad, mediatorExtraData, mediationAdapterClassName);
        registerNativeAd(ad, mediatorExtraData, mediationAdapterClassName);
        if (!shouldSkipAdapter(adNetwork, mediationAdapterClassName)) {
            NativeAdDetails wrapper = adNetwork.getCallback();
            if (wrapper != null) {
                this.dataExtractor = wrapper.getDataExtractor();
                adDetails = wrapper.getAdDetails();
                // The SDK from the wrapper's details overwrites the one on the extra data, which
                // was already tracked and registered with the mediation SDK.
                mediatorExtraData.setAdSdk(adDetails.getSdk());
            } else {
                this.dataExtractor = new DefaultDataExtractor();
                adDetails = new GamNativeAdDetails(AdSdk.GAM, new MediatorExtraData(AdSdk.GAM, ad, AdFormat.NATIVE), factoryCallback);
            }
            // The enricher changes only when an extractor exists, and EmptyDataEnricher stands in
            // when the extractor offers none.
            if (dataExtractor != null) {
                DataEnricher dataEnricher = dataExtractor.getDataEnricher();
                if (dataEnricher != null) {
                    this.dataEnricher = dataEnricher;
                } else {
                    this.dataEnricher = new EmptyDataEnricher();
                }
            }
        }
    }
}
