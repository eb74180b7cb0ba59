/*
 * Sends analytics calls to one adapter per network, kept in a map, and tracks app sessions in
 * preferences. init must run first: it stores the application context, builds adapters from
 * manifest metadata, creates the media browser connection and registers a process lifecycle
 * observer. That observer's start and stop callbacks drive session counting, foreground-time
 * reporting and background-playback events through the media connection. Per-activity observers
 * pass activity lifecycle events on to each adapter. Report methods loop over whatever adapters
 * exist, so before init adds any they do nothing.
 */
package com.garlano.ituner.analytics;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteConstraintException;
import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.ituner.analytics.adapters.AnalyticsNetworkAdapter;
import com.garlano.ituner.analytics.adapters.FirebaseAdapter;
import com.garlano.ituner.analytics.adapters.GoogleAnalyticsAdapter;
import com.garlano.ituner.media.service2.MediaService2;
import com.garlano.ituner.media.service2.connection.MyMediaBrowserConnection;
import com.garlano.ituner.media.service2.session.PlaybackStateUtils;
import com.garlano.ituner.preference.Preferences;
import com.garlano.ituner.utils.Utils;
import com.garlano.itunerlib.R;
import com.garlano.mytuner.dataprovider.db.objects.AppUsageEvent;
import com.mopub.mobileads.MoPubConversionTracker;

import java.util.Date;
import java.util.HashMap;

public class AnalyticsManager {

    private static final String TAG = AnalyticsManager.class.getSimpleName();

    /**
     * Measured in seconds, so 7200; a return after more than 7200 seconds away starts a new
     * session.
     */
    private static final int SESSION_THRESHOLD = 60 * 60 * 2; // 2 hours

    private Context applicationContext;
    /**
     * Only init adds entries, and only for GoogleAnalytics and Firebase.
     */
    private HashMap<Network, AnalyticsNetworkAdapter> analyticsAdapters;

    private static AnalyticsManager sInstance;
    private boolean isInitialized;
    /**
     * Seconds value set on process start and read on process stop to compute time spent in the
     * foreground.
     */
    private long appEnteredForegroundTimestamp;
    private MyMediaBrowserConnection mediaBrowserConnection;

    public enum Network {
        GoogleAnalytics, Amazon, Firebase
    }

    private AnalyticsManager() {
        this.isInitialized = false;
        this.analyticsAdapters = new HashMap<>();
    }

    /**
     * Created on first call and reused by every later call.
     */
    public static AnalyticsManager getInstance() {
        if (sInstance == null) {
            sInstance = new AnalyticsManager();
        }
        return sInstance;
    }

    /**
     * A null manifestBundle stores the context but leaves isInitialized false, so a later call can
     * still finish setup; no adapters, connection or lifecycle observer exist until then.
     */
    public void init(Context context, Bundle manifestBundle) {
        if (isInitialized) {
            return;
        }
        this.applicationContext = context.getApplicationContext();

        if (manifestBundle == null) {
            return;
        }

        // The "" default means a missing key is treated like an empty id, and no Google Analytics
        // adapter is created.
        if (!this.analyticsAdapters.containsKey(Network.GoogleAnalytics)) {
            String googleAnalyticsTrackingId = manifestBundle.getString(context.getString(R.string.manifest_key_analytics_google_analytics), "");
            if (googleAnalyticsTrackingId != null && !googleAnalyticsTrackingId.isEmpty()) {
                GoogleAnalyticsAdapter adapter = new GoogleAnalyticsAdapter(context, googleAnalyticsTrackingId);
                this.analyticsAdapters.put(Network.GoogleAnalytics, adapter);
            }
        }

        if (!this.analyticsAdapters.containsKey(Network.Firebase)) {
            FirebaseAdapter adapter = new FirebaseAdapter(context);
            this.analyticsAdapters.put(Network.Firebase, adapter);
        }

        // The connection must exist before the observer is added, because adding an observer to an
        // already started process lifecycle delivers ON_START at once, and that path calls
        // connectToMediaService.
        initMediaServiceConnection();

        Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
        lifecycle.addObserver(new ApplicationLifecycleObserver());

        this.isInitialized = true;
    }
    
    /**
     * Each call adds a new observer, so subscribing the same lifecycle twice sends every event to
     * the adapters twice.
     */
    public void subscribeToActivity(Activity activity, Lifecycle lifecycle) {
        lifecycle.addObserver(new ActivityLifecycleObserver(this, activity));
    }


    public void reportScreenView(String screenName) {
        for (AnalyticsNetworkAdapter adapter : analyticsAdapters.values()) {
            adapter.reportScreenView(screenName);
        }
    }

    public void reportEvent(String category, String action, String label, long value) {
        for (AnalyticsNetworkAdapter adapter : analyticsAdapters.values()) {
            adapter.reportEvent(category, action, label, value);
        }
    }

    /**
     * Does nothing when that network has no adapter.
     */
    public void reportEvent(Network network, String category, String action, String label, long value) {
        AnalyticsNetworkAdapter adapter = analyticsAdapters.get(network);
        if (adapter != null) {
            adapter.reportEvent(category, action, label, value);
        }
    }

    public void reportEcommerceTransaction(String transactionId, String productName,
                                           String category, double price, String currency) {
        for (AnalyticsNetworkAdapter adapter : analyticsAdapters.values()) {
            adapter.reportEcommerceTransaction(transactionId, productName, category, price, currency);
        }
    }

    public void setProperty(int propertyId, String key, String value) {
        for (AnalyticsNetworkAdapter adapter : analyticsAdapters.values()) {
            adapter.setProperty(propertyId, key, value);
        }
    }

    public void reportEcommerceCheckoutStep(int step) {
        for (AnalyticsNetworkAdapter adapter : analyticsAdapters.values()) {
            adapter.reportEcommerceCheckoutStep(step);
        }
    }

    /**
     * Skipped only when the opt-out preference is true; an unset preference defaults to false, so
     * the goal is reported.
     */
    public void reportGoalReached(String goalName, int goalId, int goalOptOutPrefId) {
        if (Preferences.getBooleanSetting(goalOptOutPrefId, false)) {
            return;
        }
        for (AnalyticsNetworkAdapter adapter : analyticsAdapters.values()) {
            adapter.reportGoal(goalName, goalId);
        }
    }

    /**
     * Report the amount of time spent performing some action
     *
     * @param category    category in which to assign the timing
     * @param name        name of the timing
     * @param description description of the timing
     * @param totalTimeMs amount of time to report
     */
    private void reportTimedEvent(String category, String name, String description, long totalTimeMs) {
        for (AnalyticsNetworkAdapter adapter : analyticsAdapters.values()) {
            adapter.reportTimedEvent(category, name, description, totalTimeMs);
            // Each adapter also gets the same duration as a plain event whose value is in
            // milliseconds.
            adapter.reportEvent(category, name, description, totalTimeMs);
        }
    }

    /**
     * Example: last left at 1000 s and now 8300 s gives 7300 > 7200, so a new session starts; a
     * stored last-left of 0 also always exceeds the threshold.
     */
    private void updateStatisticsOnEnteredApp() {
        int sessionsCount = Preferences.getIntSetting(R.string.pref_key_other_sessions_count, 0);
        long lastLeftAppAt = Preferences.getLongSetting(R.string.pref_key_other_last_left_app_at, 0L);
        long nowInSeconds = Utils.getCurrentTimeInSeconds();
        if (nowInSeconds - lastLeftAppAt > SESSION_THRESHOLD) {
            // The previous session is written only once the count is above 1. A constraint failure
            // from the database is swallowed so the counters below still update.
            if (sessionsCount > 1) {
                try {
                    // Must run before the preferences below are overwritten, because it reads the
                    // count, session start and last-left values.
                    saveLastSession();
                } catch (SQLiteConstraintException sce) {
                    // Ignored
                }
            }
            // Update session properties
            sessionsCount++;
            Preferences.setIntSetting(R.string.pref_key_other_sessions_count, sessionsCount);
            Preferences.setLongSetting(R.string.pref_key_other_started_last_session_at, nowInSeconds);
            // Cleared here and set again by updateStatisticsOnLeftApp when the app next goes to
            // the background.
            Preferences.setLongSetting(R.string.pref_key_other_last_left_app_at, 0L);
            // Reset app review statistics
            Preferences.setLongSetting(R.string.pref_key_other_session_played_time, 0L);
            Preferences.setLongSetting(R.string.pref_key_other_last_audio_ad_time, 0L);
            Preferences.setIntSetting(R.string.pref_key_other_rater_successfull_plays, 0);
            Preferences.setBooleanSetting(R.string.pref_key_other_rater_errors, false);
            Preferences.setBooleanSetting(R.string.pref_key_other_rater_interstitials, false);

            AnalyticsNetworkAdapter firebaseAdapter = analyticsAdapters.get(Network.Firebase);
            if (firebaseAdapter != null) {
                // Firebase also gets the new count as a user property.
                firebaseAdapter.setProperty(0, "SessionsCount", String.valueOf(sessionsCount));
            }
        }
        // Update last time app was opened
        nowInSeconds = Utils.getCurrentTimeInSeconds();
        Preferences.setLongSetting(R.string.pref_key_other_last_started_app_at, nowInSeconds);
    }

    private void updateStatisticsOnLeftApp() {
        long nowInSeconds = Utils.getCurrentTimeInSeconds();
        Preferences.setLongSetting(R.string.pref_key_other_last_left_app_at, nowInSeconds);
    }

    /**
     * Both events carry the current sessions count as their label. Stored times are in seconds and
     * are multiplied by 1000 because Date takes milliseconds.
     */
    private void saveLastSession() {
        int sessionsCount = getSessionsCount();
        long entered = Preferences.getLongSetting(R.string.pref_key_other_started_last_session_at, 0);
        long left = Preferences.getLongSetting(R.string.pref_key_other_last_left_app_at, 0);

        AppUsageEvent.createSessionStartupEvent(
                ObfuscatedApplicationBase.instance.getDatabase(),
                String.valueOf(sessionsCount),
                new Date(entered * 1000)
        );
        AppUsageEvent.createSessionEndEvent(
                ObfuscatedApplicationBase.instance.getDatabase(),
                String.valueOf(sessionsCount),
                new Date(left * 1000)
        );
    }

    public int getSessionsCount() {
        return Preferences.getIntSetting(R.string.pref_key_other_sessions_count, 0);
    }

    public void adClicked() {
        // The counter is saved before reporting, so the first click ever reports 1.
        int adClickCount = Preferences.getIntSetting(R.string.pref_key_ad_click_count, 0) + 1;
        Preferences.setIntSetting(R.string.pref_key_ad_click_count, adClickCount);
        for (AnalyticsNetworkAdapter adapter : analyticsAdapters.values()) {
            adapter.reportAdClicked(adClickCount);
        }
    }


    private void onEnterForeground() {
        // Recorded first so that onEnterBackground can later measure this foreground period.
        appEnteredForegroundTimestamp = Utils.getCurrentTimeInSeconds();
        new MoPubConversionTracker(applicationContext).reportAppOpen();
        updateStatisticsOnEnteredApp();
        connectToMediaService();
    }

    private void onEnterBackground() {
        updateStatisticsOnLeftApp();
        // Whole-second difference converted to milliseconds, e.g. entered at 100 s and left at 160
        // s reports 60000.
        reportTimedEvent("TIME_ON_FOREGROUND",
                "TIME_ON_FOREGROUND",
                "",
                (Utils.getCurrentTimeInSeconds() - appEnteredForegroundTimestamp) * 1000);

        disconnectFromMediaService();
    }

    private void initMediaServiceConnection() {
        this.mediaBrowserConnection = new MyMediaBrowserConnection(this.applicationContext, MediaService2.class);
    }

    private void connectToMediaService() {
        // The listener is replaced on each foreground entry; once connected, it reports
        // CAME_FROM_BACKGROUND if playback is loading or playing.
        this.mediaBrowserConnection.setConnectionListener(new MyMediaBrowserConnection.ConnectionListener() {
            @Override
            public void onConnected(MediaControllerCompat controller) {
                Log.d(TAG, "onEnterForeground() isPlaying => " + isMediaServicePlayingContent());

                if (isMediaServicePlayingContent()) {
                    reportEvent("BACKGROUND_STATE", "CAME_FROM_BACKGROUND", "", 0L);
                }
            }

            @Override
            public void onDisconnected() {

            }
        });
        this.mediaBrowserConnection.connect();
    }

    private void disconnectFromMediaService() {
        // Playback state is read before disconnect() so that the controller from the open
        // connection is queried.
        Log.d(TAG, "onEnterBackground() isPlaying => " + isMediaServicePlayingContent());

        if (isMediaServicePlayingContent()) {
            reportEvent("BACKGROUND_STATE", "PLAYING_IN_BACKGROUND", "", 0L);
        }

        this.mediaBrowserConnection.disconnect();
    }

    /**
     * False when the connection has no controller yet.
     */
    private boolean isMediaServicePlayingContent() {
        return mediaBrowserConnection.getMediaController() != null &&
                PlaybackStateUtils.isLoadingOrPlaying(mediaBrowserConnection.getMediaController().getPlaybackState());
    }

    /**
     * Static, so it holds the manager explicitly; both references are released when the activity
     * is destroyed.
     */
    static class ActivityLifecycleObserver implements LifecycleObserver {

        private AnalyticsManager analyticsManager;
        private Activity activity;

        /**
         * Only subscribeToActivity creates these.
         */
        private ActivityLifecycleObserver (AnalyticsManager inAnalyticsManager, Activity inActivity) {
            this.analyticsManager = inAnalyticsManager;
            this.activity = inActivity;
        }

        /**
         * The lifecycle library calls these annotated methods for the matching events of the
         * observed lifecycle.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        private void onActivityStart() {
            for (AnalyticsNetworkAdapter adapter : analyticsManager.analyticsAdapters.values()) {
                adapter.onActivityStart(this.activity);
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        private void onActivityResume() {
            for (AnalyticsNetworkAdapter adapter : analyticsManager.analyticsAdapters.values()) {
                adapter.onActivityResume(this.activity);
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        private void onActivityPause() {
            for (AnalyticsNetworkAdapter adapter : analyticsManager.analyticsAdapters.values()) {
                adapter.onActivityPause(this.activity);
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        private void onActivityStop() {
            for (AnalyticsNetworkAdapter adapter : analyticsManager.analyticsAdapters.values()) {
                adapter.onActivityStop(this.activity);
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        private void onActivityDestroy() {
            // Dropping both references stops this observer from keeping the destroyed activity
            // reachable.
            this.analyticsManager = null;
            this.activity = null;
        }
    }

    /**
     * Non-static so it can reach the outer instance's private handlers; process ON_START and
     * ON_STOP mean the whole app entering the foreground or background.
     */
    class ApplicationLifecycleObserver implements LifecycleObserver {
        private ApplicationLifecycleObserver() {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        private void onEnterForeground() {
            AnalyticsManager.this.onEnterForeground();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        private void onEnterBackground() {
            AnalyticsManager.this.onEnterBackground();
        }
    }

}
