/*
 * Adapts a Chartboost rewarded ad that arrives as JSON. The constructor builds a feature manager
 * and player config through static helpers, loads the registered rewarded config into player, and
 * then calls setupAd. Load and display callbacks become extraction tasks through sendEvent, each
 * tagged with an event name and carrying the config's JSON metadata and the current player state.
 * Attaching an activity searches it for a SurfaceView and publishes that view on the event bus.
 * JSON data comes from the mediator's holder, while resolveData reads the feature manager's ad
 * data instead.
 */
package p.haeg.ads;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdDataType;
import com.mibefen.sdk.engine.adformat.AdFormat;

import org.json.JSONObject;

public class ChartboostRewardedAd extends AbstractJsonRewardedAdapter {

    public ChartboostRewardedConfig player;

    public ChartboostRewardedAd(@NonNull AdNetworkParams adInstance) {
        // createAdConfig is a static call in the argument list, so the feature manager exists
        // before the base constructor runs.
        super(adInstance, createAdConfig(adInstance), false);
        // player must be set before any event is sent, because sendEvent dereferences it without a
        // check.
        initPlayer();
        setupAd(adInstance.getAd(), adInstance.getExtraData(), null);
    }

    public static AdFeatureManager createAdConfig(AdNetworkParams adNetworkParams) {
        return new AdFeatureManager(
                new AdLoaderConfig(
                        adNetworkParams.getAdOwner(),
                        adNetworkParams.getAdKey(),
                        AdSdk.CHARTBOOST,
                        ChartboostSdkInfo.INSTANCE.getAdapterData(),
                        AdFormat.REWARDED,
                        adNetworkParams.getExtraData().getMediatorSdk(),
                        adNetworkParams.getExtraData().getAdUnitId(),
                        buildPlayerConfig(adNetworkParams),
                        null)
        );
    }

    public static PlayerConfigProvider buildPlayerConfig(AdNetworkParams adNetworkParams) {
        return new AdRewardedConfig(
                new AdPlayerConfig(
                        AdSdk.CHARTBOOST,
                        AdFormat.REWARDED,
                        AdDataType.JSON,
                        adNetworkParams.getAdKey(),
                        AdMarkupFormat.CHARTBOOST_REWARDED_MEDIA_PLAYER,
                        kotlinx.coroutines.p0.a,
                        kotlinx.coroutines.internal.n.a,
                        null,
                        PlayerConfigOwner.AD,
                        null));
    }

    @Override
    public void onActivityAttached(@Nullable Activity activity) {
        super.onActivityAttached(activity);
        // The view is published only when the finder returns a match; otherwise no data-ready
        // event is sent.
        View target = ViewFinder.findView(activity, new String[]{"android.view.SurfaceView"});
        if (target != null) {
            getEventBus().publish(EventType.ON_AD_PLAYER_DATA_READY, target);
        }
    }

    @Nullable
    @Override
    public JSONObject getJsonData(@NonNull Object adObject) {
        // The adObject argument is not used, and null is returned when either the mediator's
        // holder or its data is null.
        AdDataFinder adData = mediator.getJsonHolder();
        Object data = adData != null ? adData.getData() : null;
        return data != null ? (JSONObject) data : null;
    }

    @Override
    public void onAdLoaded(@Nullable Object data) {
        super.onAdLoaded(data);
        // The base class handles the load first, and then an extraction is started under the name
        // onAdLoaded.
        sendEvent(data, "onAdLoaded");
    }

    @Nullable
    @Override
    public Object getAdInfo(@Nullable Object ad) {
        // Callers always get null here; the only effect is an extraction tagged
        // onAdDisplayedExcludeData.
        sendEvent(ad, "onAdDisplayedExcludeData");
        return null;
    }

    @Nullable
    @Override
    public Object resolveData(@Nullable Object ad, @Nullable String key) {
        AdDataFinder adData = getFeatureManager().getAdData();
        return adData != null ? adData.getData() : null;
    }

    public final void initPlayer() {
        // The registry entry for Chartboost rewarded must be a ChartboostRewardedConfig, or the
        // cast throws during construction.
        this.player = (ChartboostRewardedConfig) AdSdkRegistry.getInstance().getAdConfig(AdSdk.CHARTBOOST, AdFormat.REWARDED);
    }


    public final void sendEvent(Object ad, String event) {
        // The player state is included only when playerTracker is set, and the last task argument
        // is always null.
        getExtractionManager().startExtraction(
                new AdEventTask(
                        getFeatureManager().getScope(),
                        AdMarkupFormat.CHARTBOOST_REWARDED_JSON_WEBVIEW,
                        ad,
                        player.getPlayerJsonConfig().getJsonMD(),
                        adContext,
                        ChartboostRewardedAd.class,
                        event,
                        playerTracker != null ? playerTracker.getPlayerState() : null, null));
    }

    @Override
    public void createPlayer(Object adObject, MediatorExtraData extraData) {
        try {
            // The feature manager's AdDataFinder must be an AdDataFinder; otherwise the cast throws inside
            // this try.
            mediator = new ChartboostAdWrapper(adObject, getAvoidImpressionEvents(), extraData, AdType.REWARDED_AD_JSON, (AdDataFinder) getFeatureManager().getAdData(), getEventBus());
        } catch (Exception e) {
            // A failure is only logged, so mediator keeps its previous value and construction
            // carries on.
            Logger.logException(e);
        }
    }

}
