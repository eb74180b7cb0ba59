/*
 * Connects an InMobi interstitial ad to the shared ad-network base. It reads the InMobi
 * interstitial config from AdRegistry and builds an InMobiInterstitialAd bridge. When the ad loads
 * or is displayed, it starts a web view extraction task for it. Extraction needs both the config
 * field and adWrapper to be set. A missing web view after load is reported as not verified, and
 * destroy removes the ad's shared entry.
 */
package p.haeg.ads;

import android.app.Activity;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason;
import com.mibefen.sdk.adapter.VerificationStatus;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;

import java.util.Map;

public class InMobiInterstitialAdapter extends BaseAdNetwork {

    public InMobiInterstitialAdapter(@NonNull AdNetworkParams adData) {
        super(adData, new AdFeatureManager(new AdLoaderConfig(adData.getEventBus(), adData.getCoroutineScope(), AdSdk.INMOBI,
                SafeRunner.listOf("com.inmobi.ads.rendering.InMobiAdActivity"), AdFormat.INTERSTITIAL,
                adData.getExtraData().getMediatorSdk(), adData.getExtraData().getAdUnitId(), new AdEventLog(), null)), false);
        // Reads the config before initialize is called; if the registry has none, interstitialAd
        // stays null and extractWebView returns without doing anything.
        loadInterstitialAd();
        initialize(adData.getAd(), adData.getExtraData(), null, null);
    }

    /**
     * Null until the registry returns a config; it is replaced on every config update.
     */
    public InMobiInterstitialConfig interstitialAd;

    @Override
    public void createAdBridge(Object ad, MediatorExtraData adMediatorExtraData) {
        adWrapper = new InMobiInterstitialAd(ad, getAdActivities(), adMediatorExtraData, getEventBus(),
                (AdDataFinder) getParams().getConfig());
    }

    @Override
    public void onAdDisplayed(@Nullable Activity activeActivity) {
        super.onAdDisplayed(activeActivity);
        // The display-time extraction passes no callback, so only the load-time extraction can
        // report a missing web view through onWebViewExtracted.
        extractWebView(activeActivity, "onAdDisplayed", null);
    }

    @Override
    public void onAdLoaded(Object adInstance) {
        super.onAdLoaded(adInstance);
        extractWebView(adInstance, "onAdLoaded", this::onWebViewExtracted);
    }


    @Override
    public void onConfigUpdated() {
        // Re-reads the registry so that later extractions use the updated config.
        loadInterstitialAd();
    }

    public final void loadInterstitialAd() {
        interstitialAd = (InMobiInterstitialConfig) AdRegistry.getInstance().getConfig(AdSdk.INMOBI, AdFormat.INTERSTITIAL);
    }

    /**
     * Does nothing when the ad object or the config is null. adWrapper is dereferenced below, so
     * createAdBridge must have run first.
     */
    public final void extractWebView(Object inMobiInterstitialAd, String methodRule, @Nullable WebViewCallback callback) {
        if (inMobiInterstitialAd == null || interstitialAd == null) {
            return;
        }

        // The mediator SDK from adWrapper picks the config entry for the interstitial format. A
        // callback, when given, is wrapped so that the extraction result reaches it.
        getWebViewExtractor().startExtraction(
                new AdEventTask(
                        getParams().getCoroutineScope(),
                        RefId.INMOBI_INTERSTITIAL_WEBVIEW,
                        inMobiInterstitialAd,
                        interstitialAd.getMdConfig().getActualMd(adWrapper.getMediatorSdk(), AdFormat.INTERSTITIAL),
                        getContainer(),
                        InMobiInterstitialAdapter.class,
                        methodRule,
                        getAdController().getRequestParams(),
                        callback != null ? new FunctionCallbackDispatcher(callback, 13) : null
                )
        );
    }


    public final kotlin.h0 onWebViewExtracted(@Nullable WebView webView) {
        // A null web view is reported as not verified only when a reporter is set; otherwise it is
        // ignored.
        if (webView == null && getParams().getVerificationReporter() != null) {
            getParams().getVerificationReporter().onAdNotVerified(getParams().getExtraData().getAdView(), AdFormat.INTERSTITIAL, AdSdk.INMOBI, getParams().getExtraData().getAdUnitId(), DirectMediationAdNotVerifyReason.AD_VALIDATED_ON_DISPLAY, getParams().getCallback());
        }
        return kotlin.h0.a;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Removes this ad's entry, keyed by its ad key, from the shared map so it does not outlive
        // the adapter; a null map is skipped.
        Map<String, Object> map = AdNetworkAdapterBase.Companion.getSharedParams();
        if (map != null) {
            map.remove(getParams().getExtraData().getAdKey());
        }
    }

    @Override
    public VerificationStatus getVerificationStatus() {
        return VerificationStatus.WAIT_FOR_DIAGNOSING;
    }


    @FunctionalInterface
    public interface WebViewCallback {
        kotlin.h0 onWebViewFound(@Nullable WebView webView);
    }
}
