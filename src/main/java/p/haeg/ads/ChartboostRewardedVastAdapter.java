package p.haeg.ads;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdDataType;
import com.mibefen.sdk.engine.adformat.AdFormat;

/**
 * Rewarded adapter for Chartboost that verifies a VAST ad through its player view and a
 * display-time WebView.
 */
public class ChartboostRewardedVastAdapter extends AbstractAdVerifier {
    public ChartboostRewardedConfig chartboostAd;

    public ChartboostRewardedVastAdapter(@NonNull AdNetworkParams adData) {
        super(adData, createConfig(adData), false);
        // The config must be loaded before any display, because sendDisplayEvent dereferences
        // chartboostAd.
        loadRewardedAd();
        // Unlike the other adapters, no ad object is passed to initialize here.
        initialize(null, adData.getExtraData(), null);
    }

    public static AdFeatureManager createConfig(AdNetworkParams adData) {
        return new AdFeatureManager(new AdLoaderConfig(adData.getEventBus(), adData.getCoroutineScope(), AdSdk.CHARTBOOST, ChartboostAdActivities.INSTANCE.getActivityNames(), AdFormat.REWARDED, adData.getExtraData().getMediatorSdk(), adData.getExtraData().getAdUnitId(), createPlayerConfig(adData), null));
    }

    public static AdListener3 createPlayerConfig(AdNetworkParams adData) {
        // VAST player config for the Chartboost media player markup, owned by the ad.
        return new AdRewardedConfig(new AdPlayerConfig(AdSdk.CHARTBOOST, AdFormat.REWARDED, AdDataType.VAST, adData.getCoroutineScope(), AdMarkupFormat.CHARTBOOST_REWARDED_MEDIA_PLAYER, kotlinx.coroutines.p0.a, kotlinx.coroutines.internal.n.a, null, PlayerConfigOwner.AD, null));
    }

    @Override
    public void createAdBridge(Object object, MediatorExtraData adMediatorExtraData) {
        try {
            adBridge = new ChartboostAdWrapper(object, getAdActivities(), adMediatorExtraData, AdType.REWARDED_AD_VAST, (AdDataFinder) getParams().getConfig(), getEventBus());
        } catch (Exception e) {
            ErrorReporter.log(e);
        }
    }

    @Override
    public void onAdLoadedEvent(@Nullable Object adInstance) {
        dispatchAdLoaded(adInstance);
    }

    @Override
    public void onAdDisplayed(@Nullable Activity activeActivity) {
        super.onAdDisplayed(activeActivity);
        // The player view is looked up even when the activity is null. WebView extraction needs an
        // activity.
        notifyPlayerView(activeActivity);
        if (activeActivity == null) return;

        sendDisplayEvent(activeActivity);
    }

    public final void sendDisplayEvent(Activity activeActivity) {
        // chartboostAd must be non-null here. Extraction runs without a callback; results go to
        // verificationListener.
        getWebViewExtractor().startExtraction(
                new AdEventTask(
                        getParams().getCoroutineScope(),
                        AdMarkupFormat.CHARTBOOST_REWARDED_VAST_WEBVIEW,
                        activeActivity,
                        chartboostAd.getVastMdConfig().getVastMD(),
                        verificationListener,
                        ChartboostRewardedVastAdapter.class,
                        "onAdDisplayed",
                        requestHolder != null ? requestHolder.getRequestParams() : null,
                        null
                )
        );
    }

    public final void notifyPlayerView(Activity activeActivity) {
        // Searches the activity for a view by the class name android.view.SurfaceView.
        View playerView = ViewFinder.findView(activeActivity, new String[]{"android.view.SurfaceView"});
        if (playerView != null) {
            // Posted only when a player view was found.
            getEventBus().post(EventType.ON_AD_PLAYER_DATA_READY, playerView);
        }
    }

    public final void loadRewardedAd() {
        chartboostAd = (ChartboostRewardedConfig) AdRegistry.getInstance().getConfig(AdSdk.CHARTBOOST, AdFormat.REWARDED);
    }
}
