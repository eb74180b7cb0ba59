/*
 * Loads one interstitial ad at a time by walking a network-name list from the factory in order,
 * and on each showInterstitial call decides from click count, time since the last dismissal and a
 * combination rule whether to display it. onStart stores the activity, starts a fetch and a
 * repeating timeout timer, and onStop or onDestroy cancel both handlers. The ad reports back
 * through onLoadSuccess and onLoadError, which move loadingState and, after a whole pass of
 * networks fails, schedule a restart. A show request that arrives while loading is parked in
 * nextInterstitialOrigin and carried out on load success. Click count and dismissal time persist
 * in adPreferences.
 */
package com.garlano.coreprovider.ads.interstitials

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.annotation.IntRange
import com.garlano.coreprovider.ads.interstitials.factory.InterstitialFactory
import com.garlano.coreprovider.ads.listeners.AdsPaidEventListener
import com.garlano.coreprovider.ads.listeners.InterstitialEvents
import com.garlano.coreprovider.consent.AdsConsent
import com.garlano.coreprovider.preferences.AdPreferencesUseCase
import kotlin.math.max
import kotlin.time.Duration.Companion.hours
import timber.log.Timber

internal class InterstitialWrapper(
    private val appOpenAffectsInterstitials: Boolean,
    factory: InterstitialFactory,
    parameters: InterstitialDynamicParameters,
    consent: AdsConsent,
    adPreferencesUseCase: AdPreferencesUseCase,
    paidEventListener: AdsPaidEventListener,
    interstitialEvents: InterstitialEvents,
) : InterstitialBaseWrapper(
        factory = factory,
        parameters = parameters,
        consent = consent,
        adPreferences = adPreferencesUseCase,
        paidEventListener = paidEventListener,
        interstitialEvents = interstitialEvents,
    ),
    InterstitialListener {
    private var activity: Activity? = null
    private var interstitial: InterstitialBase? = null

    /**
     * Each new wrapper starts with a persisted click count of zero; this only needs adPreferences,
     * so running before the handler fields are set is fine.
     */
    init {
        resetClickCount()
    }

    /**
     * Must be built on a thread that has a Looper, or the non-null assertion throws; delayed
     * retries then run on that same thread.
     */
    private val timeoutHandler = Handler(Looper.myLooper()!!)
    private val restartHandler = Handler(Looper.myLooper()!!)
    /**
     * Index into networksLoadingOrder; reset to 0 and only advanced modulo the list size, so it
     * stays in range while the list is non-empty.
     */
    private var networksIndex = 0
    private var networksLoadingOrder: MutableList<String> = mutableListOf()
    private var loadingState: LoadingState = LoadingState.NotLoaded
    /**
     * Pending show request made while an ad was still loading; None means nothing is waiting.
     */
    private var nextInterstitialOrigin: InterstitialOrigin = InterstitialOrigin.None
    private var checkTwoMinutesCap = false
    /**
     * Lets the first showInterstitial of a session skip the click and time rules; cleared once an
     * ad is shown or an app-open ad is displayed.
     */
    private var isSessionFirstInterstitial = true

    /**
     * True only between onStart and onStop or onDestroy; delayed callbacks and show check it so
     * nothing fires while the screen is gone.
     */
    private var isRunning = false

    @Synchronized
    override fun canLoadInterstitials(): Boolean {
        val now = System.currentTimeMillis()
        return reachedActivationForFirstInterstitial(now)
    }

    private fun checkIsStale(
        now: Long,
        loaded: LoadingState.Loaded,
    ): Boolean {
        // One hour is 3,600,000 ms, so an ad loaded at time t counts as stale from t + 3,600,000
        // on.
        val interstitialStaleAge = 1.hours.inWholeMilliseconds
        val passedTime = now - loaded.successTimestamp

        if (passedTime >= interstitialStaleAge) {
            return true
        }

        return false
    }

    private fun destroyInterstitial() {
        interstitial?.destroy()
        interstitial = null
        loadingState = LoadingState.NotLoaded
    }

    private fun fetchInterstitial(isRefetch: Boolean) {
        val currentState = loadingState
        val now = System.currentTimeMillis()
        // Only a fresh loaded ad or one still loading is kept; anything else is fetched again
        val isStale =
            if (currentState is LoadingState.Loaded) {
                checkIsStale(now, currentState)
            } else if (currentState == LoadingState.Loading) {
                false
            } else if (currentState == LoadingState.LoadError) {
                true
            } else {
                true
            }

        val interstitialExists = interstitial != null

        // A refetch always rebuilds; otherwise an existing ad that is still loading or loaded
        // under an hour ago is kept.
        val shouldSkip = !isRefetch && interstitialExists && !isStale
        if (shouldSkip) {
            return
        }
        // Order matters: drop the old ad, restart at the first network with no pending request,
        // reread the order from the factory so changes apply, and cancel any queued restart so it
        // cannot trigger a second fetch.
        destroyInterstitial()
        resetState()
        networksLoadingOrder.clear()
        networksLoadingOrder.addAll(factory.getCurrentNetworksOrder())
        restartHandler.removeCallbacksAndMessages(null)
        load()
    }

    private fun getClicksAndTimeOperator(): String {
        return when (dynamicParameters.getClicksAndTimeCombination()) {
            InterstitialsCombinationRule.OR -> "OR"
            InterstitialsCombinationRule.AND -> "AND"
        }
    }

    private fun incrementAndGetClickCount(): Int {
        val clicks = adPreferences.getZappingClickCount() + 1
        adPreferences.setZappingClickCount(clicks)
        return clicks
    }

    private fun load() {
        // Without an activity nothing loads, leaving state NotLoaded after the destroy in
        // fetchInterstitial.
        val capturedActivity = activity ?: return
        if (networksLoadingOrder.isEmpty()) {
            return
        }

        if (loadingState is LoadingState.Loaded) {
            return
        }
        // Frees the previous network's ad before trying the next one in the list.
        destroyInterstitial()
        loadingState = LoadingState.Loading
        val adName = networksLoadingOrder[networksIndex]

        // A synchronous throw from the factory or the ad is handled like a load error, so the
        // waterfall moves on to the next network.
        try {
            Timber.d("Loading interstitial for \"$adName\"")
            val newInterstitial = factory.createInterstitial(adName)
            interstitial = newInterstitial

            newInterstitial.load(
                activity = capturedActivity,
                arePersonalizedAdsDisabled = consentModule.arePersonalizedAdsDisabled(),
                listener = this,
                paidEventListener = paidEventListener,
                adSuffix = "",
            )
        } catch (ex: Exception) {
            Timber.e(ex, "Error when loading interstitial for \"$adName\"")
            onLoadError()
        }
    }

    /**
     * Logging only. Example: 5 clicks needed with 3 counted gives 2 clicks left; a 120,000 ms
     * interval with the last dismissal 30,000 ms ago gives 90 seconds; never dismissed (-1) prints
     * Long.MAX_VALUE.
     */
    private fun printInterstitialRules(now: Long) {
        val clicksNeededForZappingInterstitial = dynamicParameters.getClicksNeededForZappingInterstitial()
        val fixedTimeBetweenInterstitialsInMillis = dynamicParameters.getFixedTimeBetweenInterstitialsMillis()
        val clicks = adPreferences.getZappingClickCount()
        val timestampForLastInterstitial = adPreferences.getTimestampForLastInterstitialDismissed()
        val clicksLeft = max(0, clicksNeededForZappingInterstitial - clicks)
        val timeLeft =
            if (timestampForLastInterstitial == -1L) {
                Long.MAX_VALUE
            } else {
                max(
                    0L,
                    fixedTimeBetweenInterstitialsInMillis - (now - timestampForLastInterstitial),
                ) / 1000
            }

        if (isSessionFirstInterstitial) {
            Timber.d("Next interstitial at: now (session just started)")
        } else {
            Timber.d("Next interstitial at: $clicksLeft clicks left ${getClicksAndTimeOperator()} $timeLeft seconds left")
        }
    }

    /**
     * True when no first-launch time is stored (-1) or it lies in the future; otherwise false
     * until the configured delay passes, e.g. a 300,000 ms delay with launch 120,000 ms ago gives
     * false.
     */
    private fun reachedActivationForFirstInterstitial(now: Long): Boolean {
        val firstLaunchTime = adPreferences.getFirstLaunchTimestamp()

        fun activationTimeNotPassed(): Boolean {
            val activationTime = dynamicParameters.getTimeToFirstInterstitialMillis()
            val timePassedSinceFirstLaunch = now - firstLaunchTime
            return timePassedSinceFirstLaunch < activationTime
        }

        return when {
            firstLaunchTime == -1L -> true
            firstLaunchTime > now -> true
            activationTimeNotPassed() -> false
            else -> true
        }
    }

    private fun resetClickCount() {
        adPreferences.setZappingClickCount(0)
    }

    private fun resetState() {
        networksIndex = 0
        nextInterstitialOrigin = InterstitialOrigin.None
    }

    /**
     * After a whole failed pass, waits RESTART_DELAY_MS and refetches from the first network, but
     * only if still running.
     */
    private fun restartWaterfallWithDelay() {
        restartHandler.removeCallbacksAndMessages(null)
        val millis = InterstitialWrapper.RESTART_DELAY_MS
        restartHandler.postDelayed({
            if (isRunning) {
                fetchInterstitial(isRefetch = true)
            }
        }, millis)
    }

    private fun show(
        interstitial: InterstitialBase,
        origin: InterstitialOrigin,
    ) {
        if (!isRunning) {
            return
        }

        val currentActivity = activity ?: return

        // A refused show throws the ad away and reloads from the first network; a successful one
        // starts the click count over and reports the display on the main thread.
        if (interstitial.show(currentActivity)) {
            isSessionFirstInterstitial = false
            resetClickCount()

            Timber.d("Showing interstitial for origin $origin!")
            Handler(Looper.getMainLooper()).post {
                interstitialEvents.onDisplayed()
            }
        } else {
            fetchInterstitial(isRefetch = true)
        }
    }

    /**
     * Repeats itself every timeout period while running; whenever no ad is loaded at a tick,
     * including during the LoadError wait, it restarts the waterfall, which also cancels any
     * queued restart.
     */
    private fun startTimeoutTimer() {
        val millis = dynamicParameters.testWaterfallTimeoutMillis()
        timeoutHandler.removeCallbacksAndMessages(null)
        timeoutHandler.postDelayed({
            if (isRunning) {
                if (loadingState !is LoadingState.Loaded) {
                    fetchInterstitial(isRefetch = true)
                    Timber.e("Interstitial took to long to load (app TIMEOUT). Retrying...")
                }
                startTimeoutTimer()
            }
        }, millis)
    }

    override fun onAppOpenDisplayed() {
        // Suppresses the session-first bypass and resets the interstitial rules through
        // preferences.
        if (appOpenAffectsInterstitials) {
            Timber.d("Cancelling session first interstitial")
            isSessionFirstInterstitial = false
            adPreferences.resetInterstitialRules(1)
        }
    }

    @Synchronized
    override fun onCreate() {
        isRunning = false
    }

    @Synchronized
    override fun onDestroy() {
        destroyInterstitial()
        resetState()
        timeoutHandler.removeCallbacksAndMessages(null)
        restartHandler.removeCallbacksAndMessages(null)
        isRunning = false
        isSessionFirstInterstitial = true
        activity = null
    }

    override fun onDismiss() {
        val now = System.currentTimeMillis()
        // This timestamp drives the time condition in showInterstitial; a refetch then prepares
        // the next ad.
        adPreferences.setTimestampForLastInterstitialDismissed(now)
        checkTwoMinutesCap = true
        fetchInterstitial(isRefetch = true)
    }

    override fun onLoadError() {
        if (activity == null) {
            return
        }

        if (networksLoadingOrder.isEmpty()) {
            return
        }

        // Only a load in progress may advance the waterfall; callbacks that arrive in any other
        // state are ignored.
        if (loadingState != LoadingState.Loading) {
            return
        }
        // With 3 networks the index goes 0, 1, 2, 0; returning to 0 means every network failed in
        // this pass.
        networksIndex = (networksIndex + 1).rem(networksLoadingOrder.size)

        if (networksIndex != 0) {
            startTimeoutTimer()
            load()
            return
        }

        // A show request waiting on this pass is reported as failed.
        if (nextInterstitialOrigin != InterstitialOrigin.None) {
            interstitialEvents.onShowFailed()
        }

        loadingState = LoadingState.LoadError
        restartWaterfallWithDelay()
    }

    override fun onLoadSuccess() {
        if (activity == null) {
            return
        }

        if (networksLoadingOrder.isEmpty()) {
            return
        }
        val loadedInterstitial = interstitial ?: return

        val now = System.currentTimeMillis()
        // The success time feeds the one-hour staleness check.
        loadingState = LoadingState.Loaded(successTimestamp = now)
        val adName = networksLoadingOrder[networksIndex]
        Timber.d("Interstitial for \"$adName\" loaded")
        val origin = nextInterstitialOrigin

        // A request parked while loading is shown now, or reported failed if the wrapper has
        // stopped.
        if (origin != InterstitialOrigin.None) {
            if (!isRunning) {
                interstitialEvents.onShowFailed()
                return
            }
            show(loadedInterstitial, origin)
            nextInterstitialOrigin = InterstitialOrigin.None
        }
    }

    @Synchronized
    override fun onStart(activity: Activity) {
        this.activity = activity
        isRunning = true
        checkTwoMinutesCap = false

        // Before the activation delay passes, no fetch or timer starts; showInterstitial also
        // refuses in that period.
        if (!canLoadInterstitials()) {
            Timber.d("Ignoring preload request. User hasn't reached condition \"time to first interstitial\"")
            return
        }
        interstitialEvents.onLoadStart()
        // Not a refetch, so an ad kept from before an onStop and still under an hour old is
        // reused.
        fetchInterstitial(isRefetch = false)
        startTimeoutTimer()
    }

    @Synchronized
    override fun onStop() {
        // The ad and loadingState survive, so the next onStart can reuse a fresh ad.
        resetState()
        timeoutHandler.removeCallbacksAndMessages(null)
        restartHandler.removeCallbacksAndMessages(null)
        isRunning = false
        checkTwoMinutesCap = false
    }

    @Synchronized
    override fun showInterstitial() {
        if (activity == null) {
            return
        }

        if (!isRunning) {
            return
        }

        val now = System.currentTimeMillis()
        val reachedMinutes = reachedActivationForFirstInterstitial(now)

        if (!reachedMinutes) {
            Timber.d("Can't show interstitial (first minutes condition)")
            return
        }

        // With no ad object, only NotLoaded starts a fetch; the call is not counted as a click.
        val theInterstitial = interstitial
        if (theInterstitial == null) {
            if (loadingState == LoadingState.NotLoaded) {
                fetchInterstitial(isRefetch = true)
            }
            return
        }

        // Each call that gets this far counts as one click in persisted storage.
        val currentClicksCount = incrementAndGetClickCount()
        val lastInterstitialDismissed = adPreferences.getTimestampForLastInterstitialDismissed()

        checkTwoMinutesCap = false

        fun reachedClicksCount(): Boolean =
            currentClicksCount >=
                dynamicParameters.getClicksNeededForZappingInterstitial()

        // With no dismissal recorded (-1) the time condition is false, so under AND only the
        // session-first bypass can show an ad until one is dismissed.
        fun capRateTimePassedSinceLastInterstitial(): Boolean {
            if (lastInterstitialDismissed == -1L) {
                return false
            }
            val intervalBetweenInterstitials =
                dynamicParameters.getFixedTimeBetweenInterstitialsMillis()
            val timePassedSinceLastInterstitial = now - lastInterstitialDismissed
            return timePassedSinceLastInterstitial >= intervalBetweenInterstitials
        }

        val clicksConditionReached = reachedClicksCount()
        val timeConditionReached = capRateTimePassedSinceLastInterstitial()

        printInterstitialRules(now)

        // Example with 5 clicks needed and 120 s between ads: under OR the 5th click shows even 30
        // s after a dismissal; under AND it also needs 120 s.
        val shouldShow =
            when (dynamicParameters.getClicksAndTimeCombination()) {
                InterstitialsCombinationRule.OR -> clicksConditionReached || timeConditionReached
                InterstitialsCombinationRule.AND -> clicksConditionReached && timeConditionReached
            }

        if (shouldShow || isSessionFirstInterstitial) {
            // A bypass with neither condition met is labelled Timer.
            val origin =
                if (clicksConditionReached) {
                    InterstitialOrigin.Zapping
                } else {
                    InterstitialOrigin.Timer
                }

            if (loadingState == LoadingState.NotLoaded) {
                nextInterstitialOrigin = InterstitialOrigin.None
                interstitialEvents.onShowFailed()
            } else if (loadingState == LoadingState.Loading) {
                nextInterstitialOrigin = origin
            } else if (loadingState is LoadingState.Loaded) {
                nextInterstitialOrigin = InterstitialOrigin.None
                show(theInterstitial, origin)
            } else if (loadingState == LoadingState.LoadError) {
                nextInterstitialOrigin = InterstitialOrigin.None
                interstitialEvents.onShowFailed()
            }
        }
    }

    /**
     * Lifecycle of the current ad: NotLoaded, then Loading, ending in Loaded or, after a full
     * failed pass, LoadError.
     */
    sealed interface LoadingState {
        object NotLoaded : LoadingState

        object Loading : LoadingState

        data class Loaded(
            @IntRange(from = 0) val successTimestamp: Long,
        ) : LoadingState

        object LoadError : LoadingState
    }

    internal companion object {
        const val RETRY_TIME_MS = 24 * 60 * 60 * 1000L
        /**
         * Wait of 10,000 ms between a fully failed waterfall pass and the next attempt.
         */
        const val RESTART_DELAY_MS = 10_000L
    }
}
