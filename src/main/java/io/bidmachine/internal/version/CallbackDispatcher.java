/*
 * Routes callbacks from many unrelated listener interfaces through one class. Each instance
 * captures an int selector and two objects, and every callback casts those objects to the types
 * its route expects and passes them, with the callback's own parameters, to a static helper. Most
 * methods ignore the selector and serve a single route. onPostMessage, run, onAdExpired and
 * onInitialisationFinished switch on it to pick among several helpers, and send unmatched values
 * to a default branch. The creator must supply an argument and target whose runtime types match
 * the interface the instance is registered under, or the cast throws ClassCastException when the
 * callback fires.
 */
package io.bidmachine.internal.version;

import android.app.Activity;
import android.net.Uri;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;

import androidx.compose.runtime.snapshots.a0;

import com.mibefen.sdk.engine.features.clickthreshold.ClickThresholdData;
import com.applovin.mediation.MaxAd;
import com.facebook.ads.AudienceNetworkAds;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveFullScreenAdRewardedListener;
import com.ixnedor.sdk.ads.banner.BannerCreator;
import com.ixnedor.sdk.ads.banner.BannerRequest;
import com.ixnedor.sdk.adsbase.adlisteners.OnUserRewardedListener;
import com.unity3d.ads.AdExpiredListener;
import com.unity3d.ads.BannerAd;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.ads.InterstitialAd;
import com.unity3d.ads.RewardedAd;

import io.bidmachine.media3.common.g0;
import io.bidmachine.media3.common.k0;
import io.bidmachine.media3.common.l;
import io.bidmachine.media3.common.n;
import io.bidmachine.media3.common.util.i;
import io.bidmachine.media3.common.util.j;
import io.bidmachine.media3.exoplayer.source.d0;
import io.bidmachine.media3.exoplayer.source.z;
import io.bidmachine.util.version.Version;
import io.bidmachine.utils.lazy.LazyValue;
import io.cloudx.adapter.digitalturbine.DigitalTurbineRewardedAdapter;
import io.cloudx.adapter.ixnedor.IxnedorAdViewAdapter;
import io.cloudx.adapter.ixnedor.IxnedorRewardedAdapter;
import io.cloudx.adapter.meta.Initializer;
import io.cloudx.adapter.unityads.BidRequestExtrasProvider;
import io.cloudx.adapter.unityads.UnityAdsAdViewAdapter;
import io.cloudx.adapter.unityads.UnityAdsAdViewAdapter$load$1;
import io.cloudx.adapter.unityads.UnityAdsInterstitialAdapter;
import io.cloudx.adapter.unityads.UnityAdsInterstitialAdapter$load$1;
import io.cloudx.adapter.unityads.UnityAdsRewardedAdapter;
import io.cloudx.adapter.unityads.UnityAdsRewardedAdapter$load$1;
import io.cloudx.sdk.CloudXLogger;
import io.cloudx.sdk.adapter.CloudXAdapterBidExtrasParams;
import io.cloudx.sdk.adapter.CloudXAdapterInitListener;
import io.cloudx.sdk.internal.renderer.mraid.MraidBridge;
import io.cloudx.sdk.internal.renderer.mraid.MraidWebView;
import io.cloudx.sdk.internal.renderer.vast.VastBridge;
import io.cloudx.sdk.internal.renderer.vast.VastWebView;

import java.util.HashSet;

import kotlin.h0;

import kotlinx.coroutines.c0;

import net.pubnative.hybid.adapters.admob.mediation.HyBidMediationInterstitialCustomEvent;
import net.pubnative.hybid.adapters.admob.mediation.HyBidMediationNativeCustomEvent;
import net.pubnative.hybid.adapters.admob.mediation.HyBidMediationRewardedVideoCustomEvent;
import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.InterstitialActionBehaviour;
import net.pubnative.lite.sdk.vpaid.InvalidCTAUrlListener;
import net.pubnative.lite.sdk.vpaid.vast.ViewControllerVast;

import org.json.JSONArray;

import p.haeg.ads.ab;
import p.haeg.w.b0$b;
import p.haeg.ads.da;
import p.haeg.w.ej$a;
import p.haeg.ads.fy;
import p.haeg.ads.g5;
import p.haeg.ads.gk;
import p.haeg.w.gk$b;
import p.haeg.w.hj$a;
import p.haeg.ads.ij;
import p.haeg.w.ij$a;
import p.haeg.w.ij$b;
import p.haeg.ads.jq;
import p.haeg.ads.jx;
import p.haeg.w.k1$a;
import p.haeg.ads.za;

public final class CallbackDispatcher implements
    LazyValue,
    i,
    j,
    io.bidmachine.media3.common.util.e,
    InneractiveFullScreenAdRewardedListener,
    BannerRequest.Callback,
    OnUserRewardedListener,
    AudienceNetworkAds.InitListener,
    IUnityAdsTokenListener,
    AdExpiredListener,
    androidx.webkit.j,
    HyBid.InitialisationListener,
    InvalidCTAUrlListener,
    za,
    g5.a,
    da,
    jx.a {

    /**
     * Chooses the route inside the switching callbacks; methods with a single route never read it,
     * so any value works there.
     */
    public final int selector;
    /**
     * First captured object; each method casts it to a different type, which is why it is held as
     * Object.
     */
    public final Object argument;
    /**
     * Second captured object, cast the same way; in several routes it is a String that the helper
     * receives right after argument.
     */
    public final Object target;

    /**
     * Stores the three values without checks, so a mismatch between selector, argument and target
     * only shows up when a callback runs.
     */
    public CallbackDispatcher(int selector, Object argument, Object target) {
        this.selector = selector;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Builds the log text on demand; string concatenation goes through String.valueOf, so a null
     * Version prints as "null" instead of throwing.
     */
    @Override
    public Object get() {
        Version previous = (Version) argument;
        Version current = (Version) target;
        return "Downgrade detected: " + previous + " -> " + current;
    }

    /**
     * Hands the WebView to the static jx.g helper with both captured objects and returns its
     * result unchanged.
     */
    @Override
    public h0 a(WebView webView) {
        return jx.g((jx) argument, target, webView);
    }

    /**
     * Unpacks fields a and b of the captured drm object and passes them, with the captured load
     * data, to k on the listener given as the parameter; the parameter is named videoSize but is
     * cast to d0.
     */
    @Override
    public void accept(Object videoSize) {
        io.bidmachine.media3.exoplayer.drm.c drmSessionEventsForDownstream = (io.bidmachine.media3.exoplayer.drm.c) argument;
        androidx.media3.exoplayer.rtsp.reader.g mediaLoadData = (androidx.media3.exoplayer.rtsp.reader.g) target;
        d0 callback = (d0) videoSize;
        callback.k(
            drmSessionEventsForDownstream.a,
            drmSessionEventsForDownstream.b,
            mediaLoadData);
    }

    /**
     * Records the newest format per category on the collector passed in; nothing happens when the
     * captured event has no media period id.
     */
    @Override
    public void invoke(Object analyticsCollector) {
        io.bidmachine.media3.exoplayer.analytics.a callback = (io.bidmachine.media3.exoplayer.analytics.a) argument;
        androidx.media3.exoplayer.rtsp.reader.g mediaLoadData = (androidx.media3.exoplayer.rtsp.reader.g) target;
        io.bidmachine.media3.exoplayer.analytics.b analyticsCollector2 = (io.bidmachine.media3.exoplayer.analytics.b) analyticsCollector;
        io.bidmachine.media3.exoplayer.analytics.g analyticsCollector3 = (io.bidmachine.media3.exoplayer.analytics.g) analyticsCollector2;
        z mediaPeriodId = callback.d;
        if (mediaPeriodId != null) {
            // getClass() on format throws NullPointerException if the load data carries no format,
            // before any collector field changes.
            n format = (n) mediaLoadData.g_3;
            format.getClass();
            int trackType = mediaLoadData.d;
            io.bidmachine.media3.exoplayer.analytics.f sessionManager = analyticsCollector3.c_3;
            k0 masterTimeline = callback.b;
            mediaPeriodId.getClass();
            // The session id comes from the session manager for this timeline and period pair,
            // which ties the stored record to the session that loaded the data.
            String activeSessionId = sessionManager.c(masterTimeline, mediaPeriodId);
            a0 loadInfo = new a0(format, trackType, activeSessionId, 21);
            // Category c picks the slot: 0 and 2 share p, 1 goes to q, 3 goes to r, and any other
            // value is dropped. For example, a load with c equal to 2 replaces whatever an earlier
            // load with c equal to 0 stored in p.
            switch (mediaLoadData.c) {
                case 0:
                case 2:
                    analyticsCollector3.p = loadInfo;
                    break;
                case 1:
                    analyticsCollector3.q = loadInfo;
                    break;
                case 3:
                    analyticsCollector3.r = loadInfo;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Forwards the status, string and list to b0$b.a together with the captured Pair and the c0
     * target.
     */
    @Override
    public void a(ab resultStatus, String str, Object list) {
        b0$b.a((Pair) argument, (c0) target, resultStatus, str, list);
    }

    /**
     * Selector 12 sends the message to the MRAID web view helper with its bridge. Every other
     * selector goes to the VAST helper, so a wrong selector makes the VAST casts fail.
     */
    @Override
    public void onPostMessage(WebView view, androidx.webkit.e message, Uri sourceOrigin, boolean isMainFrame, androidx.webkit.a replyProxy) {
        switch (selector) {
            case 12:
                MraidWebView.b((MraidWebView) argument, (MraidBridge) target, view, message, sourceOrigin, isMainFrame, replyProxy);
                break;
            default:
                VastWebView.b((VastWebView) argument, (VastBridge) target, view, message, sourceOrigin, isMainFrame, replyProxy);
                break;
        }
    }

    /**
     * Delegates to ViewControllerVast.f with the captured controller and interaction behaviour;
     * the callback itself carries no data.
     */
    @Override
    public void invalidCTAUrl() {
        ViewControllerVast.f((ViewControllerVast) argument, (InterstitialActionBehaviour) target);
    }

    /**
     * Wraps currentFormat and callback.e in a new b object and reports it to k on the collector
     * passed as data, together with the captured g0.
     */
    @Override
    public void a(Object data, l currentFormat) {
        io.bidmachine.media3.exoplayer.analytics.d callback = (io.bidmachine.media3.exoplayer.analytics.d) argument;
        g0 loadAnnotations = (g0) target;
        io.bidmachine.media3.exoplayer.analytics.b eventTime = (io.bidmachine.media3.exoplayer.analytics.b) data;
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.b ad =
            new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.b(currentFormat, callback.e);
        io.bidmachine.media3.exoplayer.analytics.g analyticsCollector = (io.bidmachine.media3.exoplayer.analytics.g) eventTime;
        analyticsCollector.k(loadAnnotations, ad);
    }

    /**
     * Runnable body: selectors 19 and 21 to 27 each call one helper. Any other value, including
     * 20, falls to the default branch, which expects a k1$a and an interstitial ad.
     */
    @Override
    public void run() {
        switch (selector) {
            case 19:
                ej$a.a((ej$a) argument, (MaxAd) target);
                break;
            case 21:
                gk$b.a((Activity) argument, (gk) target);
                break;
            case 22:
                hj$a.a((hj$a) argument, (MaxAd) target);
                break;
            case 23:
                ij.o((ij) argument, (JSONArray) target);
                break;
            case 24:
                ij.p((ij) argument, (String) target);
                break;
            case 25:
                ij.n((ij) argument, (HashSet) target);
                break;
            case 26:
                ij$a.a((ij$a) argument, (String) target);
                break;
            case 27:
                ij$b.b((ij$b) argument, (View) target);
                break;
            default:
                k1$a.a((k1$a) argument, (com.google.android.gms.ads.interstitial.InterstitialAd) target);
                break;
        }
    }

    /**
     * The reward callback has no parameters, so the helper receives only the captured adapter and
     * its String.
     */
    @Override
    public void onUserRewarded() {
        IxnedorRewardedAdapter.a((IxnedorRewardedAdapter) argument, (String) target);
    }

    /**
     * Passes the token from the callback along with the captured logger and bid extras params; no
     * null check happens here on the token.
     */
    @Override
    public void onUnityAdsTokenReady(String token) {
        BidRequestExtrasProvider.a((CloudXLogger) argument, (CloudXAdapterBidExtrasParams) target, token);
    }

    /**
     * Forwards the banner creator and the result string, together with the captured adapter and
     * its String.
     */
    @Override
    public void onFinished(BannerCreator bannerCreator, String str) {
        IxnedorAdViewAdapter.onBannerRequestFinished((IxnedorAdViewAdapter) argument, (String) target, bannerCreator, str);
    }

    /**
     * Passes the ad spot from the callback along with the captured adapter and String.
     */
    @Override
    public void onAdRewarded(InneractiveAdSpot adSpot) {
        DigitalTurbineRewardedAdapter.a((DigitalTurbineRewardedAdapter) argument, (String) target, adSpot);
    }

    /**
     * Selector 9 treats obj as a banner, 10 as an interstitial and any other value as a rewarded
     * ad; obj must match that choice or the cast throws.
     */
    @Override
    public void onAdExpired(Object obj) {
        switch (selector) {
            case 9:
                UnityAdsAdViewAdapter$load$1.a((UnityAdsAdViewAdapter) argument, (String) target, (BannerAd) obj);
                break;
            case 10:
                UnityAdsInterstitialAdapter$load$1.a((UnityAdsInterstitialAdapter) argument, (String) target, (InterstitialAd) obj);
                break;
            default:
                UnityAdsRewardedAdapter$load$1.a((UnityAdsRewardedAdapter) argument, (String) target, (RewardedAd) obj);
                break;
        }
    }

    /**
     * Selector 14 routes to the interstitial loader, 15 to the native loader and any other value
     * to the rewarded loader. success is passed through unchanged, so the loader decides what a
     * failed initialisation means.
     */
    @Override
    public void onInitialisationFinished(boolean success) {
        switch (selector) {
            case 14:
                HyBidMediationInterstitialCustomEvent.HyBidInterstitialCustomEventLoader.a((HyBidMediationInterstitialCustomEvent.HyBidInterstitialCustomEventLoader) argument, (String) target, success);
                break;
            case 15:
                HyBidMediationNativeCustomEvent.HyBidNativeCustomEventLoader.a((HyBidMediationNativeCustomEvent.HyBidNativeCustomEventLoader) argument, (String) target, success);
                break;
            default:
                HyBidMediationRewardedVideoCustomEvent.HyBidRewardedCustomEventLoader.a((HyBidMediationRewardedVideoCustomEvent.HyBidRewardedCustomEventLoader) argument, (String) target, success);
                break;
        }
    }

    /**
     * Passes the init result to Initializer.a with the captured logger and init listener.
     */
    @Override
    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
        Initializer.a((CloudXLogger) argument, (CloudXAdapterInitListener) target, initResult);
    }

    /**
     * Forwards the request params to fy.d with the captured instance and click threshold item.
     */
    @Override
    public void a(jq adRequestParams) {
        fy.d((fy) argument, (ClickThresholdData.ClickThresholdItem) target, adRequestParams);
    }
}
