package p.haeg.ads;

import android.app.Activity;
import android.os.BaseBundle;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails;
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdDataType;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.videocommon.listener.InterVideoOutListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import kotlin.Unit;

/**
 * Mintegral interstitial adapter. It can close a showing ad by calling the SDK listener's
 * onAdClose through reflection. Close triggers exist only under MAX mediation.
 */
public class MintegralInterstitialAdapter extends AbstractJsonRewardedAdapter {

    public MintegralInterstitialConfig mintegralAd;

    public final List<EventBusListener<?>> closeTriggers = new ArrayList<>();

    public MintegralInterstitialAdapter(@NonNull AdNetworkParams adNetworkParams) {
        super(adNetworkParams, buildConfig(adNetworkParams), false);
        // Triggers are only filled in here; they are registered on the event bus when
        // loadJsonWebView runs.
        registerCloseTriggers();
        // mintegralAd is set before setupAd so that later steps reading it, such as
        // createHolder, do not see null.
        initInterstitialAd();
        setupAd(adNetworkParams.getAdView(), adNetworkParams.getMediatorExtraData(), null, null);
    }

    public static AdFeatureManager buildConfig(AdNetworkParams adNetworkParams) {
        AdLoaderConfig adLoaderConfig = new AdLoaderConfig(
                adNetworkParams.getEventBus(),
                adNetworkParams.getScope(),
                AdSdk.MINTEGRAL,
                EmptyStringList.INSTANCE.getEmptyList(),
                AdFormat.INTERSTITIAL,
                adNetworkParams.getMediatorExtraData().getMediatorSdk(),
                adNetworkParams.getMediatorExtraData().getMediatorVersion(),
                createPlayerConfig(adNetworkParams),
                null
        );
        return new AdFeatureManager(adLoaderConfig);
    }

    public final void reportMissingClass(String missingClassName) {
        // No-op.
    }

    /**
     * Uses the three-argument onAdClose (String, MBridgeIds, RewardInfo). It passes an empty
     * string, ids built twice from ifa, and no reward info. It runs at once, and any failure,
     * including a missing method, is only logged.
     */
    public final void invokeOnAdClose(@NonNull InterVideoOutListener listener, String ifa) {
        try {
            Method onAdClose = listener.getClass().getMethod("onAdClose", String.class, MBridgeIds.class, RewardInfo.class);
            onAdClose.invoke(listener, "", new MBridgeIds(ifa, ifa), null);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * The two-argument method is looked up now, and only the call is deferred through
     * ClassChecker. If the lookup fails, nothing is scheduled.
     */
    public final void scheduleOnAdClose(@NonNull InterVideoOutListener listener, String ifa) {
        try {
            Method onAdClose = listener.getClass().getMethod("onAdClose", MBridgeIds.class, RewardInfo.class);
            ClassChecker.execute(() -> invokeAdCloseMethod(onAdClose, listener, ifa));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * A failed invocation is logged and never reaches the scheduler.
     */
    public static void invokeAdCloseMethod(Method method, InterVideoOutListener listener, String ifa) {
        try {
            method.invoke(listener, new MBridgeIds(ifa, ifa), null);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void dispatchAdClose(@NonNull InterVideoOutListener listener, String ifa) {
        // Both onAdClose signatures take RewardInfo, so without that class neither can be called.
        if (!ClassChecker.isClassAvailable("com.mbridge.msdk.out.RewardInfo")) {
            reportMissingClass("com.mbridge.msdk.out.RewardInfo");
            return;
        }

        AndroidUtils utils = AndroidUtils.INSTANCE;
        String currentSdkVersion = MintegralSdkInfo.INSTANCE.getVersion();
        int comparison = utils.compareVersions(currentSdkVersion, "16.5.91");

        // SDK versions above 16.5.91 use the onAdClose variant without the leading String argument.
        if (comparison > 0) {
            scheduleOnAdClose(listener, ifa);
        } else {
            invokeOnAdClose(listener, ifa);
        }
    }

    /**
     * Returns Unit on every path. It does nothing unless the mediator extras and the Mintegral
     * config are both present and both SDK classes can be loaded.
     */
    public final Unit dispatchForceClose(Activity activity) {
        BaseBundle obj = getAdNetworkParams().getMediatorExtraData().getExtras();
        if (obj == null || mintegralAd == null) {
            return Unit.INSTANCE;
        }

        if (!ClassChecker.isClassAvailable("com.mbridge.msdk.videocommon.listener.InterVideoOutListener")) {
            reportMissingClass("com.mbridge.msdk.videocommon.listener.InterVideoOutListener");
            return Unit.INSTANCE;
        }

        if (!ClassChecker.isClassAvailable("com.mbridge.msdk.out.MBridgeIds")) {
            reportMissingClass("com.mbridge.msdk.out.MBridgeIds");
            return Unit.INSTANCE;
        }

        RefStringConfigAdNetworksDetails advertisingIdConfig = mintegralAd.getForceCloseDetails();
        InterVideoOutListener listener = AdObjectFactory.extractObject(
                RefId.MINTEGRAL_INTERSTITIAL_FORCE_CLOSE_INTERFACE,
                InterVideoOutListener.class,
                activity,
                advertisingIdConfig.getMd()
        );

        // A listener that cannot be found means no close is sent.
        if (listener != null) {
            try {
                // A missing key yields a null ifa, which is passed on as both ids. Exceptions here
                // end the call the same way as success.
                String ifa = obj.getString(advertisingIdConfig.getKey());
                dispatchAdClose(listener, ifa);
            } catch (Exception e) {
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }

    @Nullable
    @Override
    public JSONObject getJsonData(@NonNull Object instance) {
        // The instance argument is not used. A cached value that is not a JSONObject makes the
        // cast throw.
        AdDataFinder<?> cached = (AdDataFinder<?>) adWrapper.getAdData();
        if (cached == null) {
            return null;
        }
        Object adData = cached.getData();
        return adData != null ? (JSONObject) adData : null;
    }

    @Nullable
    @Override
    public Object getAdConfigId(@Nullable Object adListener) {
        // The listener argument is not used; the id always comes from the mediator data.
        return getAdNetworkParams().getMediatorExtraData().getConfigId();
    }

    @Override
    public void createHolder(Object adObject, MediatorExtraData mediatorExtraData) {
        adWrapper = new MintegralInterstitialAdData(adObject, getFeatureManager(), mediatorExtraData, this.mintegralAd, this.getEventBus());
    }

    public final void initInterstitialAd() {
        this.mintegralAd = (MintegralInterstitialConfig) AdRegistry.getInstance().getConfig(AdSdk.MINTEGRAL, AdFormat.INTERSTITIAL);
    }

    public final void registerCloseTriggers() {
        // Both events go to the same dispatcher, so a time-limit close and a click-threshold close
        // take the same path. For other mediators the list stays empty, and registering or
        // unregistering it does nothing.
        if (getAdNetworkParams().getMediatorExtraData().getMediatorSdk() == AdSdk.MAX) {
            closeTriggers.add(new EventBusListener<>(EventType.BEFORE_AD_FORCE_CLOSED_TIME_LIMIT, new FunctionCallbackDispatcher(this, 21)));
            closeTriggers.add(new EventBusListener<>(EventType.BEFORE_AD_FORCE_CLOSED_CLICK_THRESHOLD, new FunctionCallbackDispatcher(this, 21)));
        }
    }

    public static AdMobConfig createPlayerConfig(@NonNull AdNetworkParams adNetworkParams) {
        AdPlayerConfig playerConfig = new AdPlayerConfig(
                AdSdk.MINTEGRAL,
                AdFormat.INTERSTITIAL,
                AdDataType.JSON,
                adNetworkParams.getScope(),
                RefId.MINTEGRAL_INTERSTITIAL_PLAYER,
                kotlinx.coroutines.p0.a,
                kotlinx.coroutines.internal.n.a,
                RefId.MINTEGRAL_INTERSTITIAL_PLAYER.toString(),
                PlayerConfigOwner.AD,
                null
        );
        return new AdMobConfig(playerConfig);
    }

    @Override
    public void onActivityAttached(@Nullable Activity activity) {
        super.onActivityAttached(activity);
        // A null activity still reaches super but sends no event.
        if (activity != null) {
            getEventBus().post(EventType.ON_AD_PLAYER_DATA_READY, activity);
        }
    }

    @Nullable
    @Override
    public Object loadJsonWebView(@Nullable Object ignored, @Nullable String html) {
        getEventBus().subscribeAll(closeTriggers);

        // A null mintegralAd fails on the next line.
        Objects.requireNonNull(getContainer());
        AdListenerAdapter webViewListener = new AdListenerAdapter(getContainer(), 0);
        AdObjectFactory.attach(
                RefId.MINTEGRAL_INTERSTITIAL_JSON_WEBVIEW,
                WebView.class,
                ignored,
                mintegralAd.getJsonDetails().getJsonMD(),
                webView -> {
                    webViewListener.onWebView(webView);
                    return Unit.INSTANCE;
                }
        );
        // The argument is returned unchanged; the WebView found is delivered only through the
        // callback.
        return ignored;
    }

    @Override
    public void attachView(@Nullable Object view) {
        bindAdView(view);
    }

    @Override
    public void releaseListeners() {
        // Undoes the registration made in loadJsonWebView.
        getEventBus().unsubscribeAll(closeTriggers);
        super.releaseListeners();
    }
}
