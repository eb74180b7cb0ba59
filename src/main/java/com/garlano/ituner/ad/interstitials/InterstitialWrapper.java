/*
 * Manages one interstitial at a time across an ordered list of network type names, following the
 * activity lifecycle. onStart fetches from the first network and starts a 10-second retry timer. A
 * failed load moves on to the next name; when the last one fails, the state becomes NotLoaded
 * until the timer refetches. As each network's listener, the wrapper tracks NotLoaded, Loading and
 * Loaded. forceShowInterstitial checks stored click-count and time thresholds, then either shows a
 * loaded ad or marks one to show once loading ends; each dismissal records times and starts a
 * fresh fetch.
 */
package com.garlano.ituner.ad.interstitials;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.ituner.ad.AdKeywordsProvider;
import com.garlano.ituner.ad.AdManager;
import com.garlano.ituner.analytics.AnalyticsManager;
import com.garlano.ituner.preference.Preferences;
import com.garlano.ituner.utils.Utils;
import com.garlano.itunerlib.R;
import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class InterstitialWrapper implements InterstitialListener {
    private static final String TAG = "InterstitialWrapper";

    /**
     * Each tick of this timer that finds no loaded ad forces a refetch from the first network.
     */
    private static final long RETRY_TIME = 10000; // 10 seconds

    enum LoadingState {
        NotLoaded,
        Loading,
        Loaded,
    }

    private Activity mActivity;
    /**
     * Ordered network type names from setup; copied into mCurrentPrioritiesList on each fetch.
     */
    private String[] mPriorities;
    private final List<String> mCurrentPrioritiesList = new ArrayList<>();
    /**
     * Index into mCurrentPrioritiesList of the network now loading or loaded; wraps to 0 after the
     * last entry.
     */
    private int mCurrentTypeIndex = 0;
    /**
     * True between onStart and onStop or onDestroy; gates showing and the rescheduling of the
     * retry timer.
     */
    private boolean mIsRunning = false;
    private LoadingState mLoadingState = LoadingState.NotLoaded;
    private final AdKeywordsProvider mAdKeywordsProvider;
    private InterstitialBase mInterstitial;
    /**
     * Origin of a show requested during loading; onLoadSuccess shows the ad with it, and None
     * means nothing is pending.
     */
    private InterstitialBase.Origin mNextToShowOrigin = InterstitialBase.Origin.None;

    /**
     * Bound to the looper of the thread that constructs the wrapper; passing null to
     * removeCallbacksAndMessages clears all of its posts.
     */
    private final Handler mRetryHandler = new Handler();

    public InterstitialWrapper(AdKeywordsProvider provider) {
        mAdKeywordsProvider = provider;
    }

    public void setup(Activity activity, String[] priorities) {
        mActivity = activity;
        mPriorities = priorities;
    }

    public synchronized void onCreate() {
        AnalyticsManager.getInstance().reportEvent("INTERSTITIAL_WRAPPER", "ON_CREATE", "", 0);
        mIsRunning = false;
    }

    public synchronized void onStart(Activity activity, String[] priorities) {
        AnalyticsManager.getInstance().reportEvent("INTERSTITIAL_WRAPPER", "ON_START", "", 0);
        setup(activity, priorities);
        mIsRunning = true;

        // Seeds the timed-interstitial clock on first start, so the time threshold counts from now
        // rather than from 0.
        if (Preferences.getLongSetting(R.string.pref_key_other_last_timed_interstitial_dismissed, 0) == 0) {
            Preferences.setLongSetting(R.string.pref_key_other_last_timed_interstitial_dismissed, System.currentTimeMillis());
        }
        // Not forced, so an ad that is already loaded is kept across stop and start.
        fetchInterstitial(false);
        startRetryTimer();
    }

    public synchronized void onStop() {
        AnalyticsManager.getInstance().reportEvent("INTERSTITIAL_WRAPPER", "ON_STOP", "", 0);
        // Keeps the current ad and loading state so a loaded ad survives until the next onStart;
        // only the index and pending origin are reset.
        resetState(false);
        mRetryHandler.removeCallbacksAndMessages(null);
        mIsRunning = false;
    }

    public synchronized void onDestroy() {
        AnalyticsManager.getInstance().reportEvent("INTERSTITIAL_WRAPPER", "ON_DESTROY", "", 0);
        // Unlike onStop, this drops the ad and returns to NotLoaded.
        destroyInterstitial();
        resetState(true);
        mRetryHandler.removeCallbacksAndMessages(null);
        mIsRunning = false;
    }

    private void fetchInterstitial(boolean forceLoad) {
        // Returns early only when not forced and an ad is loaded. Forced calls reset to NotLoaded
        // and restart from the first network; unforced calls keep the loading state, so load()
        // acts only when it is not Loaded.
        if (mLoadingState == LoadingState.Loaded && mInterstitial != null && !forceLoad) {
            return;
        }
        destroyInterstitial();
        resetState(forceLoad);
        mCurrentPrioritiesList.clear();
        Collections.addAll(mCurrentPrioritiesList, mPriorities);
        load();
    }

    private void startRetryTimer() {
        // Clearing first keeps at most one tick pending; the runnable reschedules itself while
        // running, and onStop and onDestroy cancel it.
        mRetryHandler.removeCallbacksAndMessages(null);
        mRetryHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mIsRunning) {
                    if (mLoadingState != LoadingState.Loaded) {
                        // A forced refetch abandons any load still in progress and starts again
                        // from the first network.
                        fetchInterstitial(true);
                        Log.e(TAG, "Interstitial took to long to load. Retrying...");
                    }

                    startRetryTimer();
                }
            }
        }, RETRY_TIME);
    }

    private static int incrementAndGetClickCount() {
        // Persisted in preferences, so the count carries across sessions until a shown ad resets
        // it.
        int count = Preferences.getIntSetting(R.string.pref_key_other_zapping_click_count, 0);
        count++;
        Preferences.setIntSetting(R.string.pref_key_other_zapping_click_count, count);
        return count;
    }

    private static void resetClickCount() {
        Preferences.setIntSetting(R.string.pref_key_other_zapping_click_count, 0);
    }

    public synchronized void forceShowInterstitial() {
        if (mActivity == null) {
            AnalyticsManager.getInstance().reportEvent("ZAPPING", "SHOULD_NOT_SHOW", "null activity", 0);
            return;
        }

        if (mCurrentPrioritiesList.isEmpty()) {
            AnalyticsManager.getInstance().reportEvent("ZAPPING", "SHOULD_NOT_SHOW", "empty priorities", 0);
            return;
        }

        if (!mIsRunning) {
            AnalyticsManager.getInstance().reportEvent("ZAPPING", "SHOULD_NOT_SHOW", "interstitial wrapper not running", 0);
            return;
        }

        // Counted before the other checks, so requests later rejected for play time or recent
        // dismissal still add a click.
        int clickCount = incrementAndGetClickCount();

        long currentTime = System.currentTimeMillis();
        long firstLaunch = Preferences.getLongSetting(R.string.pref_key_first_launch_time, -1);
        long timeToFirstInterstitial = AdManager.getInstance().getTimeToFirstInterstitial();
        // A missing (-1) or future first-launch time counts as enough play time.
        boolean playedEnough = firstLaunch == -1 || firstLaunch > currentTime || (currentTime - firstLaunch) >= timeToFirstInterstitial;
        if (!playedEnough) {
            AnalyticsManager.getInstance().reportEvent("ZAPPING", "SHOULD_NOT_SHOW", "did not play enough yet", 0);
            return;
        }

        long lastInterstitialDismissed = Preferences.getLongSetting(R.string.pref_key_other_last_interstitial_dismissed, 0);

        // Ignore the request if an interstitial was dismissed less than 120 seconds ago
        if ((currentTime - lastInterstitialDismissed) <= 120 * 1000) {
            // Clearing the stored time lets the very next request pass this check, even within the
            // same 120 seconds.
            Preferences.setLongSetting(R.string.pref_key_other_last_interstitial_dismissed, 0);
            Log.w(TAG, "Next interstitial: 120 seconds haven't passed yet, ignoring request...");
            return;
        }

        int clicksNeeded = AdManager.getInstance().getClicksNeededForZappingIntersitial();
        boolean enoughClicks = clickCount >= clicksNeeded;

        long timeBetweenInterstitials = AdManager.getInstance().getTimeBetweenInterstitials();

        long lastTimeZappingInterstitialDismissed = Preferences.getLongSetting(R.string.pref_key_other_last_timed_interstitial_dismissed, 0);
        // Seeds the clock if unset, which makes the elapsed time 0 for this request.
        if (lastTimeZappingInterstitialDismissed == 0) {
            Preferences.setLongSetting(R.string.pref_key_other_last_timed_interstitial_dismissed, currentTime);
            lastTimeZappingInterstitialDismissed = currentTime;
        }

        long timeSinceLastZappingInterstitial = currentTime - lastTimeZappingInterstitialDismissed;
        boolean enoughTimeBetweenInterstitials = timeSinceLastZappingInterstitial >= timeBetweenInterstitials;

        // Example: 5 clicks needed, 3 counted, 300000 ms between ads and 120000 ms elapsed give 2
        // clicks left and 180 seconds left; reaching either limit allows a show.
        int clicksLeft = Math.max(0, clicksNeeded - clickCount);
        long secondsLeft = Math.max(0, timeBetweenInterstitials - timeSinceLastZappingInterstitial) / 1000;

        Log.w(TAG, String.format(Locale.US,  "Next interstitial: %d clicks left OR %d seconds left", clicksLeft, secondsLeft));

        if (!enoughClicks && !enoughTimeBetweenInterstitials) {
            AnalyticsManager.getInstance().reportEvent("ZAPPING", "SHOULD_NOT_SHOW", "", 0);
            return;
        }

        InterstitialBase.Origin origin;
        // Clicks take precedence: when both thresholds are met, the origin is Zapping.
        if (enoughClicks) {
            origin = InterstitialBase.Origin.Zapping;
        } else {
            origin = InterstitialBase.Origin.Timer;
        }

        // While Loading, the origin is stored for onLoadSuccess; NotLoaded has nothing to show and
        // reports that only when the network is connected; Loaded shows the ad now.
        if (mLoadingState == LoadingState.Loading) {
            mNextToShowOrigin = origin;
        } else if (mLoadingState == LoadingState.NotLoaded) {
            if (ObfuscatedApplicationBase.instance.isNetworkConnected()) {
                AnalyticsManager.getInstance().reportEvent("ZAPPING", "DID_NOT_SHOW", "", 0);
                AnalyticsManager.getInstance().reportEvent("NO_AD_SERVED", "INTERSTITIAL", "", 0);
                AnalyticsManager.getInstance().reportEvent(AnalyticsManager.Network.Firebase, "NO_INTERSTITIAL_TO_SHOW", null, null, 0);
            }
            mNextToShowOrigin = InterstitialBase.Origin.None;
        } else {
            mNextToShowOrigin = InterstitialBase.Origin.None;
            mInterstitial.setOrigin(origin);
            showInterstitial(mInterstitial);
        }
    }

    private void showInterstitial(InterstitialBase interstitial) {
        if (!mIsRunning) {
            return;
        }

        // On success the click count is reset; on failure the error and a logcat dump go to
        // Crashlytics, and a forced refetch replaces the ad.
        if (interstitial.show()) {
            Preferences.setBooleanSetting(R.string.pref_key_other_rater_interstitials, true);
            resetClickCount();
            AnalyticsManager.getInstance().reportEvent("VIEW_ADS", "INTERSTITIAL", interstitial.getType(), 0);
            AnalyticsManager.getInstance().reportEvent(AnalyticsManager.Network.Firebase, "SAW_INTERSTITIAL", null, null, 0);
            AnalyticsManager.getInstance().reportEvent("ZAPPING", "DID_SHOW", "", 0);
            Log.e(TAG, String.format(Locale.US, "Showing interstitial for origin %s!", interstitial.getOrigin()));
        } else {
            Crashlytics.log(Log.ERROR, TAG, Utils.getLogcatDump());
            Crashlytics.logException(new Exception("Failed to show interstitial for " + interstitial.getType()));
            AnalyticsManager.getInstance().reportEvent("ZAPPING", "DID_NOT_SHOW", "", 0);
            fetchInterstitial(true);
        }
    }

    private void destroyInterstitial() {
        if (mInterstitial != null) {
            // Detached before destroy, so a late callback from the old network cannot change this
            // wrapper's state.
            mInterstitial.setManagerListener(null);
            mInterstitial.destroy();
            mInterstitial = null;
        }
    }

    private void resetState(boolean destroy) {
        // With destroy false, only the network index and pending origin are reset; the current ad
        // and loading state stay.
        if (destroy) {
            destroyInterstitial();
            mLoadingState = LoadingState.NotLoaded;
        }
        mCurrentTypeIndex = 0;
        mNextToShowOrigin = InterstitialBase.Origin.None;
    }

    private void load() {
        if (mActivity == null || mCurrentPrioritiesList.isEmpty()) {
            return;
        }

        // Does nothing while Loaded; otherwise it replaces any previous instance with a new one
        // for the current index.
        if (mLoadingState != LoadingState.Loaded) {
            destroyInterstitial();

            // Set before the instance is created so that a synchronous onLoadError, from the
            // network or from the catch below, passes its Loading check and advances.
            mLoadingState = LoadingState.Loading;
            String type = mCurrentPrioritiesList.get(mCurrentTypeIndex);
            try {
                Log.e(TAG, String.format(Locale.US, "Loading interstitial for \"%s\"", type));
                mInterstitial = InterstitialBase.Factory.createInstance(type, mActivity, mAdKeywordsProvider);
                mInterstitial.setManagerListener(this);
                mInterstitial.load();
                AnalyticsManager.getInstance().reportEvent("INTERSTITIAL_REQUESTS", type, "STARTED", 0);
            } catch (Exception ex) {
                Log.e(TAG, String.format(Locale.US, "Error when loading interstitial for \"%s\"", type), ex);

                // Show next
                onLoadError();
            }
        }
    }

    // InterstitialListener

    @Override
    public void onLoadError() {
        // Ignored unless a load is in progress.
        if (mActivity == null || mCurrentPrioritiesList.isEmpty() || mLoadingState != LoadingState.Loading) {
            return;
        }

        String type = mCurrentPrioritiesList.get(mCurrentTypeIndex);
        AnalyticsManager.getInstance().reportEvent("INTERSTITIAL_REQUESTS", type, "FAILED", 0);

        // Example with priorities [a, b]: a fails at index 0, the index becomes 1 and b loads; b
        // fails, the index wraps to 0 and the state becomes NotLoaded. With a single entry, the
        // index stays 0.
        if (mCurrentTypeIndex >= mCurrentPrioritiesList.size() - 1) { // reached the end of the list, retry from the first one
            mCurrentTypeIndex = 0;
        } else {
            mCurrentTypeIndex++;
        }

        if (mCurrentTypeIndex != 0) { // Skip to next available interstitial
            // Restarting the timer gives the next network a full 10 seconds before a forced
            // refetch.
            startRetryTimer();
            load();
        } else { // reached the end of the list
            mLoadingState = LoadingState.NotLoaded;
            startRetryTimer();
        }
    }

    @Override
    public void onLoadSuccess() {
        // The index still points at the network that just loaded, so its name is reported.
        if (mActivity == null || mCurrentPrioritiesList.isEmpty() || mInterstitial == null) {
            return;
        }

        mLoadingState = LoadingState.Loaded;

        String type = mCurrentPrioritiesList.get(mCurrentTypeIndex);
        AnalyticsManager.getInstance().reportEvent("INTERSTITIAL_REQUESTS", type, "SUCCEEDED", 0);

        Log.e(TAG, String.format(Locale.US, "Interstitial for \"%s\" loaded", type));

        // Show Interstitial
        if (mNextToShowOrigin != InterstitialBase.Origin.None && mIsRunning) {
            // Shows an ad requested while it was loading, then clears the pending origin.
            mInterstitial.setOrigin(mNextToShowOrigin);
            showInterstitial(mInterstitial);
            mNextToShowOrigin = InterstitialBase.Origin.None;
        }
    }

    @Override
    public void onAdClicked() {
        AnalyticsManager.getInstance().adClicked();
    }

    @Override
    public void onDismiss() {
        long currentTime = System.currentTimeMillis();

        // Feeds the 120-second check; only Timer-origin ads also move the timed clock, so a
        // Zapping ad does not restart the time threshold.
        Preferences.setLongSetting(R.string.pref_key_other_last_interstitial_dismissed, currentTime);
        if (mInterstitial != null) {
            if (mInterstitial.getOrigin() == InterstitialBase.Origin.Timer) {
                Preferences.setLongSetting(R.string.pref_key_other_last_timed_interstitial_dismissed, currentTime);
            }
        }
        // The shown ad is discarded, and loading restarts from the first network.
        fetchInterstitial(true);
    }
}
