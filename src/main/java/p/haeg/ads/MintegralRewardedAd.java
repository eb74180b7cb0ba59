/*
 * Adapts a Mintegral rewarded ad that arrives as JSON. Static helpers build the feature manager
 * and player config, the constructor looks up the registered rewarded config, and createHolder
 * wraps the ad in a MintegralRewardedAdapter whose JSON holder feeds getJsonData. Display is
 * reported through notifyDisplayed, which starts a webview extraction task. It is called without a
 * handler when an activity attaches, and with a FunctionCallbackDispatcher when onAdLoaded
 * receives an Activity. Any other loaded data, and any view passed to onWebViewLoaded, goes to the
 * base onAdLoaded.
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

import org.json.JSONObject;

public class MintegralRewardedAd extends AbstractJsonRewardedAdapter {

    public MintegralRewardedConfig player;

    public MintegralRewardedAd(@NonNull AdNetworkParams adInstance) {
        // createAdConfig is static because it has to run before super. player is looked up before
        // setupAd because createHolder and notifyDisplayed both read it.
        super(adInstance, createAdConfig(adInstance), false);
        initPlayer();
        setupAd(adInstance.getAd(), adInstance.getExtraData(), null, null);
    }

    public static AdFeatureManager createAdConfig(AdNetworkParams adNetworkParams) {
        // The loader config takes the event bus and scope, an empty list from EmptyStringList, and
        // the mediator sdk and ad unit id from the extra data; its last argument is null.
        return new AdFeatureManager(
                new AdLoaderConfig(adNetworkParams.getEventBus(),
                        adNetworkParams.getScope(),
                        AdSdk.MINTEGRAL,
                        EmptyStringList.INSTANCE.getEmptyList(),
                        AdFormat.REWARDED,
                        adNetworkParams.getExtraData().getMediatorSdk(),
                        adNetworkParams.getExtraData().getAdUnitId(),
                        buildPlayerConfig(adNetworkParams),
                        null)
        );
    }

    public static AdMobConfig buildPlayerConfig(AdNetworkParams adNetworkParams) {
        // The scope is passed in the key position, and RefId.MINTEGRAL_REWARDED_PLAYER is passed
        // both as itself and as its string form.
        return new AdMobConfig(
                new AdPlayerConfig(
                        AdSdk.MINTEGRAL,
                        AdFormat.REWARDED,
                        AdDataType.JSON,
                        adNetworkParams.getScope(),
                        RefId.MINTEGRAL_REWARDED_PLAYER,
                        kotlinx.coroutines.p0.a,
                        kotlinx.coroutines.internal.n.a,
                        RefId.MINTEGRAL_REWARDED_PLAYER.toString(),
                        PlayerConfigOwner.AD,
                        null));
    }

    @Nullable
    @Override
    public Object loadJsonWebView(@Nullable Object adObject, @Nullable String key) {
        // The ad object is returned unchanged and the key is ignored.
        return adObject;
    }

    @Override
    public void onActivityAttached(@Nullable Activity activity) {
        super.onActivityAttached(activity);
        // With a null activity the base hook still runs, but nothing is posted or extracted.
        if (activity == null) return;
        getEventBus().post(EventType.ON_AD_PLAYER_DATA_READY, activity);
        notifyDisplayed(activity, null);
    }

    @Nullable
    @Override
    public JSONObject getJsonData(@NonNull Object adObject) {
        // Assumes createHolder has already set the ad wrapper and that the holder's data is a
        // JSONObject or null.
        AdDataFinder<?> adData = (AdDataFinder<?>) adWrapper.getJsonHolder();
        return (JSONObject) adData.getData();
    }

    @Nullable
    @Override
    public Object getAdInfo(@Nullable Object data) {
        return getFeatureManager().getPlayerConfig().getPlayerConfig();
    }

    @Override
    public void onAdLoaded(@Nullable Object data) {
        if (data instanceof Activity) {
            // An Activity passed as load data starts the display extraction instead of the base
            // load handling.
            notifyDisplayed((Activity) data, new FunctionCallbackDispatcher(this, 8));
        } else {
            super.onAdLoaded(data);
        }
    }

    public final void initPlayer() {
        // The registry entry must be a MintegralRewardedConfig, or the cast throws during
        // construction.
        this.player = (MintegralRewardedConfig) AdRegistry.getInstance().getConfig(AdSdk.MINTEGRAL, AdFormat.REWARDED);
    }

    @Override
    public void createHolder(Object adObject, MediatorExtraData extraData) {
        // Each call replaces adWrapper with a new wrapper built from the current player and event
        // bus.
        adWrapper = new MintegralRewardedAdapter(adObject, getAdActivities(), extraData, player, getEventBus());
    }

    public final kotlin.h0 onWebViewLoaded(@Nullable WebView view) {
        // Calls the base handler directly, so the Activity branch in this class's onAdLoaded is
        // skipped.
        super.onAdLoaded(view);
        return kotlin.h0.a;
    }

    @Override
    public void attachView(@Nullable Object objectAd) {
        bindAdView(objectAd);
    }

    /**
     * The handler may be null, as it is from onActivityAttached. Player state is passed only when
     * the player feature is set, and player must be non-null.
     */
    public final void notifyDisplayed(Activity activity, @Nullable kotlin.jvm.functions.l onWebViewLoadedHandler) {
        // The scope comes from the feature manager's features params, and the ad container is
        // passed alongside the activity.
        getWebViewExtractor().startExtraction(
                new AdEventTask(
                        getFeatureManager().getFeaturesParams().getScope(),
                        RefId.MINTEGRAL_REWARDED_JSON_WEBVIEW,
                        activity,
                        player.getJsonConfig().getJsonMD(),
                        getContainer(),
                        MintegralRewardedAd.class,
                        "onAdDisplayed",
                        getFeatureManager().getPlayerFeature() != null ? getFeatureManager().getPlayerFeature().getPlayerState() : null,
                        onWebViewLoadedHandler));
    }
}
