/*
 * Loads app-open ads and tracks their state. prepareAd picks one ad unit id from the configuration
 * and calls loadCurrentAd, which gets an ad object from adConfig and starts its load with the
 * stored consent. The load result comes back through accept. A failure goes to onAdFailed, which
 * tries the next unit id or marks the error state; when the result asks for it, it posts a
 * DeferredActionRunnable of kind 0 after 10 seconds that resets the manager and calls prepareAd
 * again. adState, currentAd, adUnitIds with adUnitIndex, and retryCount are shared across these
 * steps, and a Firebase Performance trace times loads until the first one succeeds.
 */
package com.garlano.coreprovider.ads.appopen;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.e1;
import androidx.compose.runtime.i2;

import com.garlano.coreprovider.ads.domain.AdRequestLoadResult;
import com.garlano.coreprovider.ads.domain.SimpleAdsConfiguration;
import com.garlano.coreprovider.consent.BaseConsentManager;
import com.garlano.coreprovider.preferences.AdPreferencesStore;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.o;

import org.jetbrains.annotations.NotNull;

/**
 * Implements Consumer so that load results can be handed back through accept; this instance goes
 * into each ad's load callback.
 */
public final class AppOpenManager implements java.util.function.Consumer<AdRequestLoadResult> {
    @NotNull
    public static final AppOpenManagerCompanion Companion = new AppOpenManagerCompanion();
    public final Application application;

    /**
     * Gives ad objects through l(unitId), and holds the configurations c and d_3 and the flag b_3
     * that are read when a unit id is chosen.
     */
    public final e1 adConfig;
    public AppOpenCallbacks currentAd;
    /**
     * Counts timed retries after retryable failures; onAdFailed stops posting them once the count
     * reaches 3.
     */
    public int retryCount;
    public final BaseConsentManager consentManager;
    public final boolean allowFallback;
    public final AdPreferencesStore preferences;
    public final i2 lifecycleState;
    /**
     * While false, prepareAd does nothing, and loadCurrentAd drops the current ad and sets the
     * state to 1.
     */
    public boolean enabled;
    public final io.valnetra.c tracer;
    public boolean isShowingAd;
    // Set once an app-open ad of this manager was shown (AppOpenFullScreenCallback).
    public boolean hasShownAd;

    public AppOpenManager(e1 adConfig, boolean allowFallback, BaseConsentManager consentManager, AdPreferencesStore preferences, i2 lifecycleState, Application application, io.valnetra.c tracer) {
        this.adConfig = adConfig;
        this.allowFallback = allowFallback;
        this.consentManager = consentManager;
        this.preferences = preferences;
        this.lifecycleState = lifecycleState;
        this.application = application;
        this.tracer = tracer;
        this.enabled = true;
        AppOpenRemoteParameters.Companion.getClass();
        this.parameters = AppOpenRemoteParameters.Companion.getDEFAULT();
        this.adState = 1;
        this.adUnitIds = new ArrayList<>();
        this.adUnitIndex = -1;
        // Bound to the looper of the thread that builds the manager, so delayed retries run on
        // that thread.
        this.handler = new Handler(Looper.myLooper());
        this.traceFirstSuccess = true;
    }

    // One of AdState's values.
    public int adState;

    /**
     * The ad states, kept as ints as this class stores them (androidx.compose.animation.core.f.f
     * gives their ordinal): 1 off, 2 loading, 3 load error, 4 loaded, 5 showing, 6 disabled.
     */
    public static final class AdState {
        public static final int OFF = 1;
        public static final int INITIALIZING = 2;
        public static final int ERROR = 3;
        public static final int LOADED = 4;
        public static final int SHOWING = 5;
        public static final int DISABLED = 6;
    }
    public final ArrayList<String> adUnitIds;
    /**
     * Index into adUnitIds of the unit being loaded; -1 means none has been chosen.
     */
    public int adUnitIndex;
    public AppOpenRemoteParameters parameters;
    public long requestTimeMillis;
    /**
     * Compared with the clock in prepareAd's loaded branch; DeferredActionRunnable kind 0 sets it
     * to zero.
     */
    public long lastShownTimeMillis;
    public final Handler handler;
    public Trace firstSuccessTrace;
    /**
     * Only loads started while this is true get a trace; accept clears it after the first success.
     */
    public boolean traceFirstSuccess;

    public final void loadCurrentAd() {
        // Before a new ad replaces the previous one, the previous one loses its loaded ad and its
        // loading flag, so a stale object is not reused.
        AppOpenCallbacks appOpenCallbacks = this.currentAd;
        if (appOpenCallbacks != null) {
            AdMobAppOpen adMobAppOpen = (AdMobAppOpen) appOpenCallbacks;
            adMobAppOpen.appOpenAd = null;
            adMobAppOpen.isLoading = false;
        }
        this.currentAd = null;
        if (!this.enabled) {
            this.adState = 1;
            return;
        }
        this.adState = 2;
        // Needs adUnitIndex to point inside adUnitIds; prepareAd and onAdFailed only call this
        // after making sure of that.
        final String str = this.adUnitIds.get(this.adUnitIndex);
        try {
            // Any throw while creating the ad or starting its load ends in onAdFailed(null), which
            // also stops timed retries.
            final AppOpenCallbacks ad = this.adConfig.l(str);
            if (this.traceFirstSuccess) {
                // For unit id "x" the trace is named "APP_OPEN_FIRST_SUCCESS_x".
                Trace traceCreate = Trace.create("APP_OPEN_FIRST_SUCCESS_".concat(str));
                traceCreate.start();
                this.firstSuccessTrace = traceCreate;
            }
            this.currentAd = ad;
            ((AdMobAppOpen) ad).loadAd(this.application, this.consentManager.getStoredConsent(), new com.airbnb.lottie.network.c(this));
        } catch (Throwable th) {
            timber.log.c tree = timber.log.e.a;
            th.toString();
            tree.getClass();
            onAdFailed(null);
        }
    }

    /**
     * Synchronized on the manager, the same lock the kind-0 retry takes before it resets the state
     * and calls back in here.
     */
    public final synchronized void prepareAd() {
        if (!this.enabled) {
            return;
        }
        // Read through the ordinals in the AdState comment, only off (0) and a stale loaded ad (3)
        // go on to a new load; loading, error, showing and disabled return at once.
        switch (androidx.compose.animation.core.f.f(this.adState)) {
            case 0:
                break;
            case 3:
                AppOpenCallbacks appOpenCallbacks = this.currentAd;
                if (appOpenCallbacks != null && ((AdMobAppOpen) appOpenCallbacks).appOpenAd != null
                        && System.currentTimeMillis() - this.lastShownTimeMillis < TimeUnit.HOURS.toMillis(4L)) {
                    return;
                }
                break;
            case 1:
            case 2:
            case 4:
            case 5:
                return;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.adUnitIds.clear();
        // Uses d_3's nickname as the single unit id when o.g0 of it is false and b_3 is set;
        // otherwise it uses c's nickname.
        this.adUnitIds.add((o.g0(((SimpleAdsConfiguration) this.adConfig.d_3).getNickname()) || !this.adConfig.b_3) ? ((SimpleAdsConfiguration) this.adConfig.c).getNickname() : ((SimpleAdsConfiguration) this.adConfig.d_3).getNickname());
        // Always 0 here, since one id was just added.
        this.adUnitIndex = this.adUnitIds.isEmpty() ? -1 : 0;
        // Drops any pending retry so that it cannot start a second load on top of this one.
        this.handler.removeCallbacksAndMessages(null);
        this.requestTimeMillis = System.currentTimeMillis();
        loadCurrentAd();
    }

    /**
     * The result of the current ad's load, which AppOpenLoadCallback hands on through its callback
     * (com.airbnb.lottie.network.c made with this manager): a loaded ad stops the first-success
     * trace and is ready to show (4); a failure goes to onAdFailed.
     */
    @Override
    public final void accept(AdRequestLoadResult result) {
        if (!result.getSuccess()) {
            onAdFailed(result);
            return;
        }
        // Stopping here records the time up to the first load that succeeded.
        if (this.firstSuccessTrace != null) {
            this.firstSuccessTrace.stop();
            this.firstSuccessTrace = null;
        }
        this.traceFirstSuccess = false;
        this.adState = 4;
    }

    public final void onAdFailed(AdRequestLoadResult result) {
        // The trace of a failed attempt is dropped without being stopped; traceFirstSuccess stays
        // true, so the next load starts a fresh trace.
        this.firstSuccessTrace = null;
        // Moves to the next unit id; with the single id that prepareAd adds, the index becomes 1
        // and the chain ends.
        int i = this.adUnitIndex + 1;
        this.adUnitIndex = i;
        if (i < this.adUnitIds.size()) {
            loadCurrentAd();
            return;
        }
        timber.log.e.a.getClass();
        this.adState = 3;
        // A null result (a throw during the load) or a result that does not ask for a retry sets
        // the count to 3, so no timed retry follows.
        if (result == null || !result.getShouldRetryRequest()) {
            this.retryCount = 3;
            return;
        }
        int retries = this.retryCount + 1;
        this.retryCount = retries;
        // Starting from 0, the first two retryable failures each post a retry (count 1, then 2)
        // and the third does not.
        if (retries < 3) {
            this.handler.removeCallbacksAndMessages(null);
            // After 10 seconds, kind 0 resets the manager to off and calls prepareAd.
            this.handler.postDelayed(new DeferredActionRunnable(this, 0), 10000L);
        }
    }
}
