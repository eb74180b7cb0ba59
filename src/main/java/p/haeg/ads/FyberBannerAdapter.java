/*
 * Connects the ad-quality pipeline to banner ads from the Fyber SDK. The constructor builds a
 * feature manager for the BANNER format with the mediation data of the params, fetches the
 * registered FYBER banner adapter into adProvider, then initializes with the ad view and a
 * FileUrlRewriter. When an ad loads, the adapter finds the WebView that shows it and hands it to
 * adContainer. The ad holder is created with the current adProvider.
 */
package p.haeg.ads;

import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;

import java.util.Collections;

public class FyberBannerAdapter extends BaseAdNetwork {

    public SdkAdapter adProvider;

    public FyberBannerAdapter(@NonNull AdNetworkParams adNetworkParams) {
        super(adNetworkParams,
                new AdFeatureManager(
                        new AdLoaderConfig(
                                adNetworkParams.getAdConfig(),
                                adNetworkParams.getScope(),
                                AdSdk.FYBER,
                                Collections.EMPTY_LIST,
                                AdFormat.BANNER,
                                adNetworkParams.getMediatorExtraData().getMediationUnitId(),
                                adNetworkParams.getMediatorExtraData().getMediation(),
                                new AdEventLog(),
                                null
                        )
                ), false);
        // Runs before initialize so that adProvider is already set for later calls that read it,
        // such as createAdHolder.
        loadProvider();
        initialize(adNetworkParams.getAdView(), adNetworkParams.getMediatorExtraData(), null, new FileUrlRewriter());
    }

    @Override
    public void createAdHolder(Object ad, MediatorExtraData mediatorExtraData) {
        this.adHolder = new FyberAdHolder(ad, mediatorExtraData, adProvider);
    }

    @Override
    public void refreshProvider() {
        loadProvider();
    }

    @Override
    public void onAdLoaded(Object ad) {
        super.onAdLoaded(ad);
        adHolder.onAdLoaded(ad);
        // Three cases: a ViewGroup ad is searched for its WebView; if the Fyber ad-spot class is
        // absent, the container gets null; otherwise the lookup goes through the ad spot.
        if (ad instanceof ViewGroup) {
            WebView webView = WebViewFinder.findWebView((ViewGroup) ad);
            adContainer.setWebView(webView);
        } else if (!ClassChecker.isClassAvailable("com.fyber.inneractive.sdk.external.InneractiveAdSpot")) {
            adContainer.setWebView((WebView) null);
        } else {
            // The web view is looked up from the Fyber ad spot
            InneractiveAdSpot spot = ((FyberAdHolder) adHolder).getAdSpot();
            Integer md = adProvider.getAdNetworkConfig().getActualMd(adHolder.getMediation(), AdFormat.BANNER);
            AdObjectFactory.findObject(AdMarkupFormat.FYBER_BANNER_WEBVIEW_VIEW, WebView.class, spot, md, adContainer::setWebView);
        }
    }

    /**
     * Reads the adapter fresh from the registry on every call, which lets refreshProvider pick up
     * a newly registered adapter.
     */
    public final void loadProvider() {
        adProvider = (SdkAdapter) AdRegistry.getInstance().getAdapter(AdSdk.FYBER, AdFormat.BANNER);
    }

}
