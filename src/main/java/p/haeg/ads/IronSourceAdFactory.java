/*
 * Chooses the IronSource data adapter and network adapter for an ad. Rewarded requests get a JSON
 * data adapter fed the pending ad; others get an object adapter built from the config and fed the
 * ad view. The chosen adapter is attached through a weak reference and stored on the params, and
 * its reported data type, not the rewarded flag, decides which network adapter is returned.
 */
package p.haeg.ads;

import androidx.annotation.NonNull;

import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdDataType;
import com.mibefen.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;

public class IronSourceAdFactory implements AdapterFactory {

    @NonNull
    @Override
    public AdNetworkAdapter createAd(@NonNull AdNetworkParams adNetworkParams) {
        // The config is looked up under the interstitial format, and only the object branch uses
        // it.
        IronSourceConfig adapterConfig = (IronSourceConfig)
                AdRegistry.getInstance().getConfig(AdSdk.IRONSOURCE, AdFormat.INTERSTITIAL);

        AdAdapter adapterAd;
        Object valueToExtract;

        if (adNetworkParams.isRewarded()) {
            adapterAd = new IronSourceJsonDataAdapter(AdFormat.INTERSTITIAL);
            valueToExtract = adNetworkParams.getPendingAd();
        } else {
            adapterAd = new IronSourceObjectDataAdapter(adapterConfig, adNetworkParams);
            valueToExtract = adNetworkParams.getAdView();
        }
        adapterAd.attach(new WeakReference(valueToExtract));
        adNetworkParams.setLoadedAdapter(adapterAd);
        // For example a rewarded request yields the JSON data adapter, and if it reports JSON the
        // JSON network adapter is returned.
        if (adapterAd.getDataType() == AdDataType.JSON) {
            return new IronSourceJsonNetworkAdapter(adNetworkParams);
        } else {
            return new IronSourceObjectNetworkAdapter(adNetworkParams);
        }
    }
}
