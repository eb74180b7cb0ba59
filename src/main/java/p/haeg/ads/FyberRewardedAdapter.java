/*
 * Adapts Fyber rewarded MRAID ads to the shared ad-network base. The static builder assembles a
 * feature manager whose player config uses the MRAID audio-track reference id both as id and as
 * its string label. After the base handles a load, onAdLoaded passes the ad markup held by the
 * Fyber ad config to AdObjectFactory.attach with WebView as the target type. The resulting WebView
 * goes to the container through showWebView, and callShowWebView exposes the same step to outside
 * callers.
 */
package p.haeg.ads;

import android.app.Activity;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdDataType;
import com.mibefen.sdk.engine.adformat.AdFormat;

import java.util.List;

public class FyberRewardedAdapter extends BaseAdNetwork {

    public FyberSdkAdapter sdkAdapter;

    public FyberRewardedAdapter(@NonNull AdNetworkParams adNetworkParams) {
        // createFeatureManager runs before the instance exists, so it reads only from
        // adNetworkParams.
        super(adNetworkParams, createFeatureManager(adNetworkParams), false);
        // sdkAdapter must be resolved here because onAdLoaded reads its config for the priority
        // value passed to attach.
        initSdkAdapter();
        initAd(adNetworkParams.getAdView(), adNetworkParams.getMediatorExtraData(), AdType.REWARDED_AD_MRAID, null);
    }

    private static AdFeatureManager createFeatureManager(AdNetworkParams adNetworkParams) {
        EventBus eventBus = adNetworkParams.getEventBus();
        kotlinx.coroutines.CoroutineScope scope = adNetworkParams.getScope();
        AdSdk adSdk = AdSdk.FYBER;
        List<String> emptyList = EmptyStringList.INSTANCE.getEmptyList();
        AdFormat adFormat = AdFormat.REWARDED;
        AdSdk sdk = adNetworkParams.getMediatorExtraData().getSdk();
        String adUnitId = adNetworkParams.getMediatorExtraData().getAdUnitId();
        return new AdFeatureManager(
                new AdLoaderConfig(
                        eventBus,
                        scope,
                        adSdk,
                        emptyList,
                        adFormat,
                        sdk,
                        adUnitId,
                        new AdMobConfig(
                                new AdPlayerConfig(
                                        AdSdk.FYBER,
                                        adFormat,
                                        AdDataType.MRAID,
                                        adNetworkParams.getScope(),
                                        RefId.FYBER_REWARDED_MRAID_AUDIO_TRACK,
                                        kotlinx.coroutines.p0.a,
                                        kotlinx.coroutines.internal.n.a,
                                        RefId.FYBER_REWARDED_MRAID_AUDIO_TRACK.toString(),
                                        PlayerConfigOwner.AD,
                                        null
                                )
                        ),
                        null
                )
        );
    }

    // Reached from callback classes outside this class
    public static void callShowWebView(FyberRewardedAdapter adapter, WebView webView) {
        adapter.showWebView(webView);
    }

    @Override
    public void loadAd(Object ad, MediatorExtraData mediatorExtraData) {
        // No exception is caught here; the cast of getParams().getAdapter() to FyberAdConfig
        // throws ClassCastException for any other adapter type.
        this.adWrapper = new FyberAd(
                ad,
                getAdActivities(),
                mediatorExtraData,
                (FyberAdConfig) getParams().getAdapter(),
                getEventBus()
        );
    }

    @Override
    public void onShown(@Nullable Activity activity) {
        super.onShown(activity);
        // Posts the activity itself as player data; a null activity posts nothing.
        if (activity != null) {
            getEventBus().post(EventType.ON_AD_PLAYER_DATA_READY, activity);
        }
    }

    @Override
    public void refreshAd() {
        // Refreshing releases the wrapped ad instead of re-resolving the SDK adapter.
        adWrapper.onRelease();
    }

    @Override
    public void onAdLoaded(@Nullable Object adObj) {
        super.onAdLoaded(adObj);
        FyberAdConfig config = (FyberAdConfig) getParams().getAdapter();
        // Without a config or ad markup there is nothing to scan, so no WebView lookup is started.
        if (config == null || config.getAdMarkup() == null) {
            return;
        }
        AdObjectFactory.attach(
                RefId.FYBER_REWARDED_WEBVIEW,
                WebView.class,
                config.getAdMarkup(),
                sdkAdapter.getConfig().getActualMd(adWrapper.getAdSdkType(), AdFormat.REWARDED),
                webView -> {
                    showWebView(webView);
                    return kotlin.Unit.INSTANCE;
                }
        );
    }

    public final void initSdkAdapter() {
        this.sdkAdapter = (FyberSdkAdapter) AdRegistry
                .getInstance()
                .getAdapter(AdSdk.FYBER, AdFormat.REWARDED);
    }

    private void showWebView(WebView webView) {
        getContainer().onWebViewFound(webView);
    }
}
