/*
 * Runs a waterfall of app-open ad networks and decides when a loaded ad may be shown. loadAd
 * copies the network order from the factory, and internalFetch loads the network at
 * currentProvider. A load error moves to the next network. When every network has failed, the
 * state becomes WaterfallError and a retry may be posted on restartHandler. A successful load
 * stores the ad and sets ReadyAd. showAdIfAvailable checks the state and the time since the last
 * dismissal before it shows the ad. The public methods are synchronized on the instance and share
 * state, appOpen and the counters. The object must be built on a thread that has a Looper.
 */
package com.garlano.coreprovider.ads.appopen

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import com.garlano.coreprovider.ads.appopen.factory.AppOpenAdsFactory
import com.garlano.coreprovider.ads.error.BaseLoadError
import com.garlano.coreprovider.ads.listeners.AdsPaidEventListener
import com.garlano.coreprovider.ads.listeners.AppOpenEvents
import com.garlano.coreprovider.consent.AdsConsent
import com.garlano.coreprovider.preferences.AdPreferencesUseCase
import com.google.firebase.perf.metrics.Trace
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Implements the Waterfall logic for app open ads.
 *
 * Requests App Open ads in the provided order.
 *
 * Parameters:
 * - [factory]: [AppOpenAdsFactory] instance. Is responsible for returning new instances of ads and
 *   the current networks order.
 * - [adsConsent]: Holder of the current consent status.
 * - [application]: Your app's [Application] instance.
 * - [appOpenEvents]: Interface used to report Ads-related events
 */
class AppOpenAdsWrapper(private val factory: AppOpenAdsFactory,
                        private val affectsInterstitials: Boolean,
                        private val adsConsent: AdsConsent,
                        private val adPreferences: AdPreferencesUseCase,
                        private val getSessionsCounter: () -> Int,
                        private val application: Application,
                        private val paidEventListener: AdsPaidEventListener,
                        private val appOpenEvents: AppOpenEvents,
                        ) {

    // <editor-fold desc="State">
    enum class State {
        Idle,
        LoadingAd,
        /**
         * Entered only when every network has failed. loadAd ignores this state, so only the
         * delayed restart or showAdIfAvailable move out of it, by setting Idle first.
         */
        WaterfallError,
        ReadyAd,
        ShowingAd,
        Destroyed
    }

    private var appOpen: AppOpenAdBase? = null
    val remoteParameters: AppOpenRemoteParameters
        get() = parameters
    val isEnabled: Boolean
        get() = isEnabledRemote
    /**
     * Set on each load success and cleared before a delayed restart. isRequestStillValid measures
     * the ad's age from it.
     */
    private var loadSuccessTime: Long = 0L
    /**
     * Stamped each time loadAd rebuilds the waterfall. showAdIfAvailable compares it against a
     * one-hour gap before restarting from WaterfallError.
     */
    private var requestTime: Long = 0L
    /**
     * Reset to 0 on load success and on the hour-later restart. Errors that should not be retried
     * set it straight to MAX_RESTART_ATTEMPTS.
     */
    private var restartAttempts = 0
    private var isEnabledRemote = true
    /**
     * Set after the first successful show. Until then, resume shows skip the minutes-between-ads
     * throttle.
     */
    private var displayedFirstAd: Boolean = false
    private var parameters: AppOpenRemoteParameters = AppOpenRemoteParameters.DEFAULT
    // </editor-fold>

    // <editor-fold desc="Waterfall">
    private var state = State.Idle
    private val priorities = mutableListOf<String>()
    /**
     * Index into priorities. It is -1 when the order is empty and equals priorities.size after the
     * last network fails.
     */
    private var currentProvider = -1
    /**
     * Bound to the Looper of the thread that builds this object. The !! throws on a thread without
     * one, and delayed restarts run on that thread.
     */
    private val restartHandler = Handler(Looper.myLooper()!!)
    private var currentTrace: Trace? = null
    // </editor-fold>

    private fun buildLoadListener() = object : AppOpenAdLoadListener {
        override fun onLoadError(error: BaseLoadError) {
            // The trace is dropped without being stopped. isFirstRequest stays true, so the next
            // network's internalFetch starts a new trace named after that network.
            currentTrace = null
            this@AppOpenAdsWrapper.onLoadError(error)
        }

        override fun onLoadSuccess(appOpenAdBase: AppOpenAdBase) {
            if (isFirstRequest) {
                isFirstRequest = false
                currentTrace?.stop()
                currentTrace = null
            }
            // Resetting here gives a later failed waterfall its full set of retries.
            restartAttempts = 0
            appOpen = appOpenAdBase
            loadSuccessTime = System.currentTimeMillis()
            state = State.ReadyAd
        }
    }

    private var isFirstRequest: Boolean = true


    private fun buildShowListener() = object : AppOpenAdShowListener {
        override fun onDismiss() {
            this@AppOpenAdsWrapper.appOpen = null
            this@AppOpenAdsWrapper.state = State.Idle
            val currentTimeMillis = System.currentTimeMillis()
            // This timestamp drives the throttle in showAdIfAvailable.
            adPreferences.timestampForLastAppOpenDismissed = currentTimeMillis
            // Load another ad for the next time the app appears in the foreground
            if (parameters.isEnabledShowOnResume &&
                parameters.multipleAds &&
                getSessionsCounter() >= parameters.showOnResumeAfterSession) {
                // This calls internalFetch, not loadAd, so it skips loadAd's state checks.
                // currentProvider still points at the network that delivered the dismissed ad, so
                // the new request goes to that same network.
                internalFetch()
            }
        }

        override fun onShowFailed(error: String) {
            // Only logged. The state and appOpen are left unchanged.
            Timber.e(error)
        }

        override fun onShowSuccess() {
            // ShowingAd makes loadAd and showAdIfAvailable return early until onDismiss sets Idle.
            this@AppOpenAdsWrapper.state = State.ShowingAd
            displayedFirstAd = true
            appOpenEvents.onShowSuccess()
        }
    }

    private fun internalFetch() {
        appOpen = null
        if (!isEnabledRemote) {
            state = State.Idle
            return
        }
        state = State.LoadingAd

        // Reached only with currentProvider inside the list; loadAd() returns before this when it
        // finds no networks.
        val providerName = priorities[currentProvider]
        try {
            val appOpenNetwork = factory.create(
                providerName
            )
            if (isFirstRequest) {
                currentTrace = Trace.create("APP_OPEN_FIRST_SUCCESS_$providerName").apply {
                    start()
                }
            }
            appOpenNetwork.load(
                application, adsConsent.flagNonPersonalizedAds(),
                buildLoadListener(), paidEventListener
            )
        } catch (e: Throwable) {
            // A throw from create or load goes through the same path as a load error, so the next
            // network is tried. If this was the last network, EXCEPTION_BEFORE_LOAD stops any
            // restart.
            Timber.d("Error loading network ${providerName} => $e")
            onLoadError(BaseLoadError.EXCEPTION_BEFORE_LOAD)
        }
    }

    private fun isAdAvailable(): Boolean {
        // If the request is still valid, show
        return appOpen != null && appOpen!!.isAdLoaded() && isRequestStillValid(4)
    }

    private fun isRequestStillValid(numHours: Long): Boolean {
        // Check if XX hours have passed since the request loaded successfully
        val dateDifference: Long = System.currentTimeMillis() - loadSuccessTime
        val numMilliSecondsPerHour = 3600000
        // The Int is widened to Long here. With numHours 4 the limit is 14,400,000 ms, so an ad
        // loaded 3h59m ago (14,340,000 ms) is still valid.
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    // <editor-fold desc="Waterfall">

    private fun onLoadError(error: BaseLoadError) {
        Timber.e("Error loading app open ad: $error")

        // Example with priorities [A, B]: an error on A gives index 1, so B is fetched. An error
        // on B gives index 2, which is not below 2, so the waterfall ends.
        if (++currentProvider < priorities.size) {
            internalFetch()
        } else {
            Timber.w("Reached end of app open ads queue")
            state = State.WaterfallError
            restartWaterfallWithDelay(error)
        }
    }

    private fun restartWaterfallWithDelay(error: BaseLoadError) {
        when (error) {
            BaseLoadError.EXCEPTION_BEFORE_LOAD,
            BaseLoadError.INVALID_REQUEST, BaseLoadError.NO_FILL -> {
                // Setting the counter to the maximum blocks further delayed restarts. It also
                // satisfies the restart condition in showAdIfAvailable.
                this.restartAttempts = MAX_RESTART_ATTEMPTS
                Timber.d("Will not retry App Open (error = $error)")
                return
            }

            else -> Unit
        }
        // With a maximum of 3, the first and second exhausted waterfalls schedule a restart and
        // the third stops. That allows at most two delayed restarts.
        if (++restartAttempts >= MAX_RESTART_ATTEMPTS) {
            Timber.d("Reached maximum restart attempts")
            return
        }
        // Keeps at most one restart pending.
        restartHandler.removeCallbacksAndMessages(null)
        restartHandler.postDelayed(
            {
                // Component could be disabled while the load is restarting.
                if (!isEnabledRemote) return@postDelayed
                synchronized(this@AppOpenAdsWrapper) {
                    appOpen?.destroy()
                    // The state must be Idle before loadAd, because loadAd returns immediately on
                    // WaterfallError.
                    state = State.Idle
                    this@AppOpenAdsWrapper.loadSuccessTime = 0L
                    loadAd()
                }
            }, RESTART_DELAY_MS
        )
    }

    // </editor-fold>

    // <editor-fold desc="Public Methods">
    // Synchronized method to not conflict with destroy()
    @Synchronized
    fun isShowing(): Boolean {
        return state == State.ShowingAd
    }

    @Synchronized
    fun loadAd() {
        if (!isEnabledRemote) return
        when (state) {
            State.LoadingAd, State.WaterfallError, State.Destroyed, State.ShowingAd -> return
            // A ReadyAd whose ad is unloaded or older than 4 hours falls through and is reloaded.
            State.ReadyAd -> if (isAdAvailable()) {
                return
            }

            else -> {
            }
        }
        // Reset
        priorities.clear()
        priorities.addAll(factory.currentNetworksOrder)
        // An empty order leaves the state unchanged and fetches nothing.
        currentProvider = if (priorities.isEmpty()) -1 else 0
        restartHandler.removeCallbacksAndMessages(null)
        requestTime = System.currentTimeMillis()
        if (currentProvider < 0) return
        internalFetch()
    }

    @Synchronized
    fun onDestroy() {
        // Clearing the flag also makes a restart that is already queued return without loading.
        isEnabledRemote = false
        restartHandler.removeCallbacksAndMessages(null)
        appOpen = null
        state = State.Destroyed
    }

    @Synchronized
    fun showAdIfAvailable(activity: Activity, cameFromBackground: Boolean): Boolean {

        if (!isEnabledRemote) {
            Timber.d("Component disabled, ignoring show() request")
            return false
        }
        when (state) {
            // ReadyAd is the only state that reaches the show code below.
            State.Idle, State.LoadingAd, State.ShowingAd -> return false
            State.WaterfallError -> {
                if (parameters.isEnabledShowOnResume && parameters.multipleAds) {
                    // The App Open queue has ended, but maybe 1 hour has passed already from the
                    // last attempt, so restart from scratch
                    if (restartAttempts >= MAX_RESTART_ATTEMPTS &&
                        requestTime != 0L &&
                        TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - requestTime) >= 1
                    ) {
                        state = State.Idle
                        restartAttempts = 0
                        loadAd()
                    }
                }
                return false
            }

            State.Destroyed -> return false
            else -> Unit
        }
        // When coming back from background after the first ad was shown, only show another one
        // if multiple ads are allowed and enough minutes have passed since the last one.
        if (cameFromBackground && parameters.isEnabledShowOnResume && displayedFirstAd) {
            if (!parameters.multipleAds) return false
            // Throttle
            var timestamp = adPreferences.timestampForLastAppOpenDismissed
            // Uses whichever dismissal came later, the app-open one or the interstitial one.
            if (affectsInterstitials) {
                timestamp = maxOf(
                    timestamp,
                    adPreferences.timestampForLastInterstitialDismissed
                )
            }
            // A timestamp of 0 means no dismissal is recorded, so no throttle applies.
            if (timestamp != 0L) {
                val timeSinceLastAdInMillies = System.currentTimeMillis() - timestamp
                val timeSinceLastAdInMinutes =
                    timeSinceLastAdInMillies / DateUtils.MINUTE_IN_MILLIS
                // The integer division rounds down, so 4.9 minutes counts as 4 and is still below
                // a 5-minute setting.
                if (timeSinceLastAdInMinutes < parameters.minutesBetweenBackgroundAds) {
                    Timber.d("Can't show app open, X minutes haven't passed yet")
                    return false
                }
            }
        }
        val provider = this.appOpen ?: return false

        Timber.d("About to show AppOpen ad for activity=$activity")
        // The result is whatever the network's show returns. The state changes only when the show
        // listener reports success.
        return provider.show(
            activity, buildShowListener(),
        )
    }

    /**
     * Not synchronized. New values are read by the next check that uses them, and a load already
     * in progress is not cancelled.
     */
    fun updateRemoteParameters(
        isEnabled: Boolean,
        parameters: AppOpenRemoteParameters
    ) {
        isEnabledRemote = isEnabled
        this.parameters = parameters
    }

    companion object { private const val MAX_RESTART_ATTEMPTS = 3

        // 10s delay
        private const val RESTART_DELAY_MS = 10000L

    }
}
