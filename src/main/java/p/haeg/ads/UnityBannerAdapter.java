package p.haeg.ads;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import kotlin.Unit;

/**
 * Unity banner adapter. After a load it polls for the banner WebView, then collects the ad views
 * under the container.
 */
public class UnityBannerAdapter extends BaseAdNetwork {

    public UnityBannerConfig unityBannerAd;

    public UnityBannerAdapter(@NonNull AdNetworkParams adNetworkParams) {
        super(
                adNetworkParams,
                new AdFeatureManager(
                        new AdLoaderConfig(
                                adNetworkParams.getEventBus(),
                                adNetworkParams.getScope(),
                                AdSdk.UNITY,
                                Collections.EMPTY_LIST,
                                AdFormat.BANNER,
                                adNetworkParams.getMediatorExtraData().getMediatorSdk(),
                                adNetworkParams.getMediatorExtraData().getMediatorVersion(),
                                new AdEventLog(),
                                null
                        )
                ),
                false
        );
        // Config must be loaded before setup, because the md getters fall back to defaults while
        // it is null.
        initBannerAd();
        setUpBannerAdapter(adNetworkParams.getAdView(), adNetworkParams.getMediatorExtraData(), null, new AdEventLog());
    }

    // Reached from callback classes outside this class (the default branch of CallbackDispatcher)
    public static void applyPendingSetBridge(UnityBannerAdapter adapter, Set set) {
        adapter.collectAdViews(set);
    }

    private void collectAdViews(Set set) {
        // A null set becomes an empty one, so handleAdViews always gets a set.
        handleAdViews(set == null ? new HashSet() : set);
    }

    public final void initBannerAd() {
        unityBannerAd = (UnityBannerConfig) AdRegistry.getInstance().getConfig(AdSdk.UNITY, AdFormat.BANNER);
    }

    public final int getBannerMd() {
        // Without a config, fixed defaults are used. Otherwise the value depends on the mediator
        // SDK.
        return unityBannerAd == null ? 24 : unityBannerAd.getAdViewDetails().getActualMd(getAdSession().getMediatorExtraData().getMediatorSdk(), AdFormat.BANNER);
    }

    public final int getWebViewMd() {
        return unityBannerAd == null ? 2 : unityBannerAd.getWebViewDetails().getActualMd(getAdSession().getMediatorExtraData().getMediatorSdk(), AdFormat.BANNER);
    }

    @Override
    public void initWebViewBridge(Object wvrClient, MediatorExtraData extraData) {
        try {
            // A cache of another type fails the cast; it is only logged, and the banner data keeps
            // its old value; so does a missing client or cache.
            AdDataFinder<?> adData = (AdDataFinder<?>) getAdSession().getAdCache();
            setBannerAd(new BannerAdData(wvrClient, null, AdFormat.BANNER, extraData, adData, getDisplayInfo()));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final Object loadBannerWebView(Object client) {
        return AdObjectFactory.extractObject(
                RefId.UNITY_BANNER_WEBVIEW,
                WebView.class,
                client,
                getWebViewMd()
        );
    }

    private Unit onWebViewReady(Object adContainer, Object webView) {
        if (webView instanceof WebView) {
            loadInWebView(adContainer, (WebView) webView);
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onAdLoaded(Object adObject) {
        super.onAdLoaded(adObject);

        PollerParams params = new PollerParams(
                1000L,
                3000L,
                3,
                getAdNetworkParams().getScope(),
                kotlinx.coroutines.Dispatchers.getDefault(),
                kotlinx.coroutines.Dispatchers.getDefault(),
                "zu",
                "zu"
        );

        // The poller runs fetchWebViewData and hands its result to onWebViewReady, which ignores
        // anything that is not a WebView.
        DynamicPoller.Companion.startPolling(
                params,
                () -> fetchWebViewData(adObject),
                result -> onWebViewReady(adObject, result)
        );
    }

    private Object fetchWebViewData(Object client) {
        return loadBannerWebView(client);
    }

    public final void loadInWebView(Object adContainer, WebView webView) {
        // The WebView is stored before the views are collected.
        getWebViewHandler().addWebView(webView);
        ViewTagger.findViews(adContainer, getBannerMd(),
                this::collectAdViews);
    }

    @Override
    public void refreshBannerAd() {
        // Only the config is refreshed; views already found are kept.
        initBannerAd();
    }
}
