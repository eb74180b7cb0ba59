/*
 * Packs one deferred ad call and its arguments into a Runnable so the call can be made later. The
 * arguments live in six untyped Object fields, and kind selects which call run() makes and how it
 * casts them back. Each constructor must therefore store every argument in the slot its case
 * reads. Kind 0 performs an AdMob interstitial load wrapped in a Firebase trace; the other kinds
 * forward directly to AppLovin or ixnedor helpers.
 */
package com.garlano.coreprovider.ads.interstitials;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.lifecycle.s;

import com.garlano.coreprovider.ads.domain.InterstitialAdsConfiguration;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.MibeFen;
import com.applovin.impl.f5;
import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.u4;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxSignalProvider;
import com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.ixnedor.sdk.adsbase.SDKAdPreferences;
import com.ixnedor.sdk.internal.vd;

import kotlin.l;
import kotlin.o;

public final class InterstitialTask implements Runnable {
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object host;
    public final Object third;
    public final Object fourth;
    // Selects which deferred call run() performs.
    public final int kind;

    /**
     * This constructor types host as Activity, so kinds 3 and 5, whose cases cast host to another
     * type, need their own constructors; kinds 2 and 4 can only be built here.
     */
    public InterstitialTask(Object target, Object first, Object second, Activity host, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.host = host;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AdMobInterstitial adMobInterstitial = (AdMobInterstitial) this.target;
                // A null suffix would throw at suffix.length() below.
                String suffix = (String) this.first;
                kotlin.Pair<String, String> loadCallback = (kotlin.Pair<String, String>) this.second;
                androidx.media3.exoplayer.offline.e listener = (androidx.media3.exoplayer.offline.e) this.third;
                Activity activity = (Activity) this.host;
                AdRequest.Builder builder = (AdRequest.Builder) this.fourth;
                StringBuilder sb = new StringBuilder();
                InterstitialAdsConfiguration interstitialAdsConfiguration = adMobInterstitial.getConfig();
                // One flag drives both the _MIBEFEN name part and the MibeFen callback path, so
                // trace names are split by path.
                boolean useMibeFen = adMobInterstitial.getRemoteConfigEnabled();
                // Name pattern: nickname "home", suffix "retry", MibeFen on gives
                // "INTERSTITIAL_SUCCESS_home_retry_MIBEFEN".
                sb.append("INTERSTITIAL_SUCCESS_" + interstitialAdsConfiguration.getNickname());
                // An empty suffix adds nothing: nickname home with an empty suffix and MibeFen off
                // gives INTERSTITIAL_SUCCESS_home.
                if (suffix.length() > 0) {
                    sb.append("_");
                    sb.append(suffix);
                }
                if (useMibeFen) {
                    sb.append("_MIBEFEN");
                }
                String traceName = sb.toString();
                Object startResult;
                // Any Throwable from startTrace is caught, so a tracing failure never stops the ad
                // load.
                try {
                    startResult = FirebasePerformance.startTrace(traceName);
                } catch (Throwable th) {
                    startResult = new o(th);
                }
                // A failed start leaves no trace to report.
                Trace trace = (Trace) (startResult instanceof o ? null : startResult);
                // The listener gets the trace even when it is null, and gets the Pair from second
                // as its first argument.
                InterstitialLoadListener interstitialLoadListener = new InterstitialLoadListener(loadCallback, adMobInterstitial, listener, trace);
                // With MibeFen enabled, the callback it returns replaces the plain listener. A
                // null return falls back to the listener, so the load always has a callback.
                InterstitialAdLoadCallback callback = useMibeFen ? MibeFen.addInterstitial(AdSdk.ADMOB, adMobInterstitial.getMibeFenAd(), interstitialLoadListener, adMobInterstitial.getTaskQueue()) : null;
                if (callback == null) {
                    callback = interstitialLoadListener;
                }
                // The request is built only now, so anything added to the builder before run()
                // executes is included.
                InterstitialAd.load(activity, interstitialAdsConfiguration.getAdUnitId(), builder.build(), callback);
                return;
            case 1:
                // Arguments go in the order target, first, second, third, fourth, with host last.
                MediationServiceImpl.f((MediationServiceImpl) this.target, (u4) this.first, (com.applovin.impl.mediation.h) this.second, (MaxAdapterParametersImpl) this.third, (f5) this.fourth, (Activity) this.host);
                return;
            case 2:
                // Here host comes fourth, between second and third.
                MaxFullscreenAdImpl.p((MaxFullscreenAdImpl) this.target, (String) this.first, (String) this.second, (Activity) this.host, (ViewGroup) this.third, (s) this.fourth);
                return;
            case 3:
                // first is passed before target, and both are Strings, so swapping them in the
                // constructor still compiles but changes the call.
                com.applovin.impl.mediation.ads.a.b((String) this.first, (String) this.target, (MaxAdFormat) this.second, (String) this.third, (com.applovin.impl.sdk.l) this.host, (String) this.fourth);
                return;
            case 4:
                // host again sits fourth, ahead of third and fourth.
                com.applovin.impl.mediation.h.l((com.applovin.impl.mediation.h) this.target, (MaxSignalProvider) this.first, (MaxAdapterSignalCollectionParameters) this.second, (Activity) this.host, (f5) this.third, (u4) this.fourth);
                return;
            // Covers kind 5 and any unlisted kind; the Context in second is passed before the
            // String in first.
            default:
                ((vd) this.target).b((Context) this.second, (String) this.first, (String) this.third, (SDKAdPreferences) this.host, (Runnable) this.fourth);
                return;
        }
    }

    /**
     * Kind 0, the AdMob load: suffix, Pair, listener, activity and request builder fill the slots
     * that case 0 reads.
     */
    public InterstitialTask(AdMobInterstitial target, String first, kotlin.Pair<String, String> second, androidx.media3.exoplayer.offline.e third, Activity host, AdRequest.Builder fourth) {
        this.kind = 0;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
        this.host = host;
        this.fourth = fourth;
    }

    /**
     * Kind 1, for the MediationServiceImpl call.
     */
    public InterstitialTask(MediationServiceImpl target, u4 first, com.applovin.impl.mediation.h second, MaxAdapterParametersImpl third, f5 fourth, Activity host) {
        this.kind = 1;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.host = host;
    }

    /**
     * Kind 5, reached through the default case.
     */
    public InterstitialTask(vd target, Context second, String first, String third, SDKAdPreferences host, Runnable fourth) {
        this.kind = 5;
        this.target = target;
        this.second = second;
        this.first = first;
        this.third = third;
        this.host = host;
        this.fourth = fourth;
    }

    /**
     * Kind 3; first is the leading parameter and target the second.
     */
    public InterstitialTask(String first, String target, MaxAdFormat second, String third, com.applovin.impl.sdk.l host, String fourth) {
        this.kind = 3;
        this.first = first;
        this.target = target;
        this.second = second;
        this.third = third;
        this.host = host;
        this.fourth = fourth;
    }
}
