package p.haeg.ads;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdDataType;
import com.mibefen.sdk.engine.adformat.AdFormat;

/**
 * Rewarded adapter for Fyber. It verifies the VAST ad by extracting its WebView after load and its
 * player view on display.
 */
public class FyberRewardedVastAdapter extends AbstractAdVerifier {
    public FyberRewardedConfig fyberAd;

    public FyberRewardedVastAdapter(@NonNull AdNetworkParams adData) {
        super(adData, createFeatureManager(adData), false);
        // The config must be loaded before load or display events, because both handlers
        // dereference fyberAd.
        loadRewardedAd();
        initialize(adData.getAd(), adData.getExtraData(), new VastContentEnricher());
    }

    /**
     * The VAST audio track markup is used both as the player format and, through its name, as a
     * string key.
     */
    private static AdFeatureManager createFeatureManager(AdNetworkParams adData) {
        return new AdFeatureManager(
                new AdLoaderConfig(
                        adData.getEventBus(),
                        adData.getCoroutineScope(),
                        AdSdk.FYBER,
                        FyberAdActivities.INSTANCE.getActivityNames(),
                        AdFormat.REWARDED,
                        adData.getExtraData().getMediatorSdk(),
                        adData.getExtraData().getAdUnitId(),
                        new AdMobConfig(
                                new AdPlayerConfig(
                                        AdSdk.FYBER,
                                        AdFormat.REWARDED,
                                        AdDataType.VAST,
                                        adData.getCoroutineScope(),
                                        AdMarkupFormat.FYBER_REWARDED_VAST_AUDIO_TRACK,
                                        kotlinx.coroutines.p0.a,
                                        kotlinx.coroutines.internal.n.a,
                                        AdMarkupFormat.FYBER_REWARDED_VAST_AUDIO_TRACK.toString(),
                                        PlayerConfigOwner.AD,
                                        null)),
                        null));
    }

    @Override
    public void createAdBridge(Object object, MediatorExtraData adMediatorExtraData) {
        adBridge = new FyberAd(object, getAdActivities(), adMediatorExtraData, (FyberAdConfig) getParams().getConfig(), getEventBus());
    }

    @Override
    public void onAdLoadedEvent(@Nullable Object adInstance) {
        // Load events go straight to dispatchAdLoaded.
        dispatchAdLoaded(adInstance);
    }

    @Override
    public void onAdDisplayed(@Nullable Activity activeActivity) {
        super.onAdDisplayed(activeActivity);
        // The player view class names come from the VAST player config. This lookup runs even when
        // the activity is null.
        View notifyPlayerView = ViewFinder.findPlayerView(activeActivity, fyberAd.getPlayerConfig(AdDataType.VAST).getPlayerViewPackageKeys().toArray(new String[0]));
        if (notifyPlayerView != null) {
            // Posted only when a player view was found.
            getEventBus().post(EventType.ON_AD_PLAYER_DATA_READY, notifyPlayerView);
        }
    }

    @Override
    public void onAdLoaded(@Nullable Object adInstance) {
        super.onAdLoaded(adInstance);
        // WebView extraction starts on load. The result reaches verificationListener through
        // AdListenerAdapter with index 0.
        AdObjectFactory.extract(AdMarkupFormat.FYBER_REWARDED_VAST_WEBVIEW, WebView.class, adInstance, fyberAd.getVastMdConfig().getVastMD(),
                new AdListenerAdapter(verificationListener, 0));
    }

    public final void loadRewardedAd() {
        fyberAd = (FyberRewardedConfig) AdRegistry.getInstance().getConfig(AdSdk.FYBER, AdFormat.REWARDED);
    }
}
