/*
 * Keeps one load request per configured interstitial network, loads them all in parallel, and on
 * each show call decides from the click count, the time since the last dismissal and first-launch
 * activation whether to display one. Lifecycle calls drive it: onStart records the activity and
 * fetches, while onStop and onDestroy cancel pending retries and clear any pending show. Listeners
 * built per request update request state, schedule delayed retries on a handler and may finish a
 * show that showInterstitial left pending in loadingInterstitialOrigin. Mutable state is guarded
 * by synchronizing on the wrapper instance, and click count and dismissal time persist in
 * adPreferences.
 */
package com.garlano.coreprovider.ads.interstitials

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.garlano.coreprovider.ads.interstitials.factory.InterstitialFactory
import com.garlano.coreprovider.ads.listeners.AdsPaidEventListener
import com.garlano.coreprovider.ads.listeners.InterstitialEvents
import com.garlano.coreprovider.consent.AdsConsent
import com.garlano.coreprovider.preferences.AdPreferencesUseCase
import java.util.concurrent.TimeUnit
import kotlin.math.max
import timber.log.Timber

/**
 * Loads interstitials from every configured network in parallel and shows the ready one
 * with the highest priority, following the click and time rules.
 *
 * - Interstitial requests fetch & display is responsibility of this class. No other interstitial
 * wrapper should be used.
 * - Requests persist during Activity life cycles (not re-created on every [onCreate]).
 * - The interstitial priorities are calculated in [calculatePriority].
 */
class PriorityInterstitialWrapper(
    private val settingWaitForPremium: Boolean,
    private val appOpenAffectsInterstitials: Boolean,
    private val factory: InterstitialFactory,
    private val dynamicParameters: InterstitialDynamicParameters,
    private val adsConsent: AdsConsent,
    private val adPreferences: AdPreferencesUseCase,
    private val paidEventListener: AdsPaidEventListener,
    private val interstitialEvents: InterstitialEvents
) : InterstitialBaseWrapper {

    companion object {
        /**
         * Caps the retries that retryInterstitial schedules, and once reached makes
         * fetchNewInterstitial throttle that request for five minutes.
         */
        const val MAX_LOAD_ATTEMPTS = 3
    }
    
    /**
     * Null before the first onStart and after onDestroy; fetches, retries, shows and listener
     * callbacks return early while it is null.
     */
    private var activity: Activity? = null
    
    // - general
    private var isRunning = false
    private var checkTwoMinutesCap = false
    
    // - requests
    private val retryRequestHandler: Handler
    /**
     * One RequestInfo per factory configuration, in configuration order; getPremium treats the
     * first element as the premium request.
     */
    private val interstitials: List<RequestInfo> // built once
    
    // - interstitial rules
    private var loadingInterstitialOrigin: InterstitialOrigin
    /**
     * While true, showInterstitial shows as soon as an ad is ready, ignoring the click and time
     * rules; it is cleared by the first successful show or by an app-open display when
     * appOpenAffectsInterstitials is set.
     */
    private var isSessionFirstInterstitial: Boolean
    
    init {
        // Every construction of the wrapper zeroes the persisted click counter.
        resetClickCount()
        interstitials = buildRequests(factory)
        loadingInterstitialOrigin = InterstitialOrigin.None
        isSessionFirstInterstitial = true
        // Retries posted to this handler run on the looper of the thread that constructs the
        // wrapper.
        retryRequestHandler = Handler(Looper.myLooper())
    }
    
    
    // - INTERSTITIAL REQUESTS
    
    private fun buildRequests(factory: InterstitialFactory): List<RequestInfo> {
        // Duplicate nicknames would give separate requests for the same network, each with the
        // same priority.
        return factory.configurations.map { it.nickname }.map(::RequestInfo)
    }
    
    /**
     * Looping request fetches
     */
    
    // A loaded interstitial is stale after 1 hour
    private fun checkIsStale(
        timeNow: Long,
        successTimestamp: Long
    ): Boolean {
        // 3600 * 1000 = 3,600,000 ms; an ad loaded at t is stale from exactly t + 3,600,000
        // because the check uses >=.
        val cicleMs = 3600 * 1000
        val isStale = timeNow - successTimestamp >= cicleMs
        return isStale
    }
    
    /**
     * Called on:
     * - onStart
     * - showInterstitial, when a request hasn't been loaded
     */
    private fun fetchAllInterstitials(destroyLoaded: Boolean) {
        // A null token removes every pending retry of every request, so none fires after the
        // forced reload below.
        if (destroyLoaded) {
            retryRequestHandler.removeCallbacksAndMessages(null)
        }
        
        interstitials.forEach { request ->
            fetchNewInterstitial(destroyLoaded, request)
        }
    }
    
    /**
     * `destroyLoaded` destroys any existing interstitial before loading a new one.
     * If not set, loaded interstitials are kept alive unless they are stale (3600 s).
     */
    private fun fetchNewInterstitial(
        destroyLoaded: Boolean,
        request: RequestInfo
    ) {
        // Without an activity nothing is loaded and request states stay as they are.
        val activity = activity ?: return
        val timeNow = System.currentTimeMillis()
        
        if (!destroyLoaded) {
            // Without destroyLoaded, only requests that are loading, fresh or throttled are left
            // alone; every other case falls through to a new load.
            when (request.state) {
                RequestState.LOADING -> {
                    // Already loading.
                    return
                }
                RequestState.LOADED -> {
                    // Check if it has been loaded too time ago, we need to refresh it
                    if (checkIsStale(timeNow, request.successTimestamp)) {
                        // Stale: it is reloaded below
                    } else {
                        return
                    }
                }
                RequestState.LOAD_ERROR -> {
                    // Base error state.
                    if (request.loadAttempts >= MAX_LOAD_ATTEMPTS) {
                        val idleInterstitialTime =
                            (timeNow - request.loadingTimestamp)
                        
                        if (TimeUnit.MILLISECONDS.toMinutes(idleInterstitialTime) < 5) {
                            Timber.d("Throttled interstitial request (${request.networkNickname}) from LOAD_ERROR")
                            return
                        } else {
                            // We destroy if we reached the limit of attempts, so now, it is not a LOAD_ERROR
                            request.destroy()
                        }
                    }
                }
                // A never-loaded request is destroyed first so it starts from a clean state.
                RequestState.NOT_LOADED -> {
                    request.destroy()
                }
                else -> Unit
            }
        } else {
            // We destroyed the current interstitial
            request.destroy()
        }
        
        // Only this request's scheduled retry is removed, so it cannot fire a second load on top
        // of the immediate one.
        retryRequestHandler.removeCallbacksAndMessages(request.handlerToken)
        loadInterstitial(activity, request, buildListener(request))
    }
    
    /**
     * Listen to the fetching result + dismiss
     */
    private fun buildListener(request: RequestInfo): InterstitialListener {
        return object : InterstitialListener {
            
            override fun onLoadSuccess() {
                // Locks on the wrapper rather than the anonymous listener, so callbacks serialize
                // with the lifecycle and show methods.
                synchronized(this@PriorityInterstitialWrapper) {
                    // Callbacks arriving after onDestroy are ignored.
                    if (activity == null) return
                    
                    request.setSuccess(successTimestamp = System.currentTimeMillis())
                    
                    Timber.d("Interstitial for \"${request.networkNickname}\" loaded (priority=${request.priority})")
                    
                    // A non-None origin means showInterstitial found nothing ready and is waiting;
                    // with settingWaitForPremium only the premium request's success triggers the
                    // show, otherwise the first load to finish does, and automaticShow resets the
                    // origin so later successes don't show again.
                    val originToShow = loadingInterstitialOrigin
                    
                    if (originToShow != InterstitialOrigin.None) {
                        if (settingWaitForPremium) {
                            val premium = getPremium()
                            if (request == premium) {
                                automaticShow(request, originToShow)
                            }
                        } else {
                            automaticShow(request, originToShow)
                        }
                    }
                }
            }
            
            override fun onLoadError() {
                synchronized(this@PriorityInterstitialWrapper) {
                    if (activity == null) return
                    // Only errors of requests that are still loading count
                    if (request.state == RequestState.LOADING) {
                        Timber.d("Interstitial for \"${request.networkNickname}\" failed (attempts=${request.loadAttempts})")
                        request.setError()
                        // The retry is scheduled before the pending-show decision, so it happens
                        // whether or not the show is cancelled.
                        retryInterstitial(request)
                        
                        var cancelInterstitialImmediately: Boolean
                        
                        val originToShow = loadingInterstitialOrigin
                        
                        // While a show is pending, a failure reports onShowFailed, except when the
                        // premium request fails under settingWaitForPremium and another ad is
                        // already ready, which is shown instead.
                        if (originToShow != InterstitialOrigin.None) {
                            if (settingWaitForPremium) {
                                val premium = getPremium()
                                if (request == premium) {
                                    cancelInterstitialImmediately = true
                                    // premium request fail. Any other loaded one?
                                    val readyInterstitial =
                                        getReadyInterstitialWithHighestPriority()
                                    if (readyInterstitial != null) {
                                        cancelInterstitialImmediately = false
                                        automaticShow(readyInterstitial, originToShow)
                                    }
                                } else {
                                    cancelInterstitialImmediately = true
                                }
                            } else {
                                cancelInterstitialImmediately = true
                            }
                            
                            if (cancelInterstitialImmediately) {
                                interstitialEvents.onShowFailed()
                            }
                        }
                    }
                }
            }
            
            override fun onDismiss() {
                synchronized(this@PriorityInterstitialWrapper) {
                    val currentTime = System.currentTimeMillis()
                    // The persisted dismissal time starts the fixedTimeBetweenInterstitialsMillis
                    // interval checked by showInterstitial.
                    adPreferences.timestampForLastInterstitialDismissed = currentTime
                    
                    checkTwoMinutesCap = true
                    // The shown ad is destroyed and its network reloaded at once, ignoring
                    // staleness and throttling.
                    fetchNewInterstitial(true, request)
                }
            }
        }
    }
    
    private fun loadInterstitial(
        activity: Activity,
        request: RequestInfo,
        listener: InterstitialListener
    ) {
        // While stopped nothing loads, and the request keeps its previous state.
        if (!isRunning) return
        
        val networkNickname = request.networkNickname
        
        val priority = calculatePriority(
            nickname = networkNickname
        )

        // A network missing from the current order is skipped without calling the listener, so it
        // neither loads nor retries.
        if (priority != null) {
            Timber.d("Loading interstitial for \"$networkNickname\" (priority=$priority)")
            try {
                val interstitial = factory.createInterstitial(networkNickname)
                interstitial.load(
                    activity = activity,
                    isNonPersonalisedAd = adsConsent.flagNonPersonalizedAds(),
                    interstitialListener = listener,
                    paidEventListener = paidEventListener,
                    loaderType = "parallel"
                )
                request.setLoading(
                    adProvider = interstitial,
                    priority = priority
                )
            } catch (e: Exception) {
                Timber.e(e, "Error when loading interstitial for \"$networkNickname\"")
                // Exceptions from creation or load go to the same error callback, which only acts
                // if the request is already in LOADING.
                listener.onLoadError()
            }
        }
    }

    /**
     * Networks earlier in the current order get a higher priority.
     * Returns null when the network isn't in the order.
     */
    private fun calculatePriority(nickname: String): Int? {
        val nicknames = factory.currentNetworksOrder
        val idxPriority = nicknames.indexOf(nickname)
        if (idxPriority == -1) return null
        // Example: order [A, B, C] gives A 100, B 99, C 98; a nickname not in the order gets null.
        val priority = 100 - idxPriority
        return priority
    }

    /**
     * 3 attempts and cap
     */
    private fun retryInterstitial(request: RequestInfo) {
        val activity = activity ?: return
        val listener = buildListener(request)
        
        // Uses loadAttempts as it stands after setError: up to 1 waits 3 s, 2 waits 10 s, and at
        // MAX_LOAD_ATTEMPTS (3) or more no retry is posted.
        val uptimeToRetry = request.loadAttempts
        val delay: Long // ms
        
        when {
            uptimeToRetry <= 1 -> delay = 3000L
            uptimeToRetry >= MAX_LOAD_ATTEMPTS -> {
                Timber.d("Stopped retrying interstitial \"${request.networkNickname}\" at loadAttempts=${request.loadAttempts}.")
                return
            }
            else -> delay = 10000L
        }
        
        // postAtTime takes an uptime deadline, so the delay does not count time the device spends
        // in deep sleep.
        val uptimeMillis = SystemClock.uptimeMillis() + delay
        val token = request.handlerToken
        // The retry calls loadInterstitial directly, skipping fetchNewInterstitial's state checks,
        // but still does nothing if the wrapper has stopped by then.
        val runnable = Runnable { loadInterstitial(activity, request, listener) }
        
        // Posting with the request's token lets fetchNewInterstitial cancel just this request's
        // retry.
        retryRequestHandler.postAtTime(runnable, token, uptimeMillis)
    }

    
    // - INTERSTITIAL RULES
    
    private fun resetClickCount() {
        adPreferences.zappingClickCount = 0
    }

    private fun incrementAndGetClickCount(): Int {
        val clicks = adPreferences.zappingClickCount
        val incremented = clicks + 1
        adPreferences.zappingClickCount = incremented
        return incremented
    }
    
    //
    
    private fun reachedActivationForFirstInterstitial(currentTime: Long): Boolean {
        // An unrecorded first launch (-1) or a timestamp later than now both count as activated.
        val firstLaunchTimestamp = adPreferences.firstLaunchTimestamp
        return when {
            // first launch not recorded
            firstLaunchTimestamp == -1L -> true
            // clock changed
            firstLaunchTimestamp > currentTime -> true
            else -> {
                val elapsedMillis = currentTime - firstLaunchTimestamp
                // Example: timeToFirstInterstitialMillis 120,000 and first launch 90,000 ms ago
                // gives false; at 120,000 ms it gives true.
                val eligible = elapsedMillis >= dynamicParameters.timeToFirstInterstitialMillis
                eligible
            }
        }
    }
    
    private fun show(
        request: RequestInfo,
        origin: InterstitialOrigin
    ) {
        if (!isRunning) return
        val activity = activity ?: return
        
        // A false result means the ad could not be shown, and the else branch reloads it.
        val success = request.interstitial.show(activity)
        if (success) {
            // We reset when it is shown, not trying to show it
            isSessionFirstInterstitial = false
            resetClickCount()
            
            val name = request.networkNickname
            val priority = request.priority
            Timber.d("Showing interstitial! (name=$name, origin=$origin, priority=$priority)")

            // Notify on the main thread
            val handler = Handler(Looper.getMainLooper())
            handler.post { interstitialEvents.onDisplayed() }
        } else {
            // Rebuild the failed interstitial
            fetchNewInterstitial(true, request)
        }
    }
    
    /**
     * Group request management
     */
    
    private fun getPremium(): RequestInfo = interstitials.first()
    
    /**
     * Returns null when nothing is ready; on equal priorities maxByOrNull keeps the first in
     * configuration order.
     */
    private fun getReadyInterstitialWithHighestPriority(): RequestInfo? {
        return interstitials
            .filter { it.isReady() }
            .maxByOrNull { it.priority }
    }
    
    private fun isAnyRequestLoading(): Boolean {
        return interstitials.any { it.isLoading() }
    }
    
    private fun printInterstitialRules(currentTime: Long) {
        // The constants
        val clickTreshold = dynamicParameters.clicksNeededForZappingInterstitial
        val timeTreshold = dynamicParameters.fixedTimeBetweenInterstitialsMillis
        
        // The measurements
        val clickCount = adPreferences.zappingClickCount                                    // current count
        val lastDismissTime = adPreferences.timestampForLastInterstitialDismissed
        
        // Example: 5 clicks needed and 3 counted gives 2; it never goes below 0.
        val clicksToGo = max(0, clickTreshold - clickCount)
        
        // Never dismissed logs Long.MAX_VALUE; otherwise the remaining milliseconds become whole
        // seconds, e.g. threshold 60,000 and dismissed 45,000 ms ago gives 15.
        val timeToGo = when (lastDismissTime) {
            -1L -> Long.MAX_VALUE
            else -> max(0L, timeTreshold - (currentTime - lastDismissTime)) / 1000
        }
        
        if (isSessionFirstInterstitial) {
            Timber.d("Next interstitial at: now (session just started)")
        } else {
            Timber.d("Next interstitial at: $clicksToGo clicks left ${getClicksAndTimeOperator()} $timeToGo seconds left")
        }
    }
    
    private fun getClicksAndTimeOperator(): String {
        val combination = dynamicParameters.clicksAndTimeCombination
        
        return when (combination) {
            InterstitialsCombinationRule.OR -> "OR"
            InterstitialsCombinationRule.AND -> "AND"
        }
    }
    
    // - LIFE CYCLE OF SINGLETON
    
    /* NOTE: onCreate reference:
    When a configuration change occurs at runtime, the
    activity is destroyed and created again with the
    new configuration (for example rotating the device),
    the Application instance is not destroyed and
    re-created.
     */
    
    override fun onCreate() {
        synchronized(this) {
            // Only stops showing; requests and loaded ads survive activity re-creation and onStart
            // resumes them.
            isRunning = false
        }
    }
    
    override fun onDestroy() {
        synchronized(this) {
            // Requests are destroyed and retries cancelled together so no retry reloads a
            // destroyed request.
            destroyAllRequests()
            retryRequestHandler.removeCallbacksAndMessages(null)
            loadingInterstitialOrigin = InterstitialOrigin.None
            isRunning = false
            isSessionFirstInterstitial = true
            activity = null
        }
    }

    private fun destroyAllRequests() {
        interstitials.forEach { request -> request.destroy() }
    }
    
    override fun onStart(activity: Activity) {
        synchronized(this) {
            this.activity = activity
            isRunning = true
            
            checkTwoMinutesCap = false

            // Drop any pending automatic show
            loadingInterstitialOrigin = InterstitialOrigin.None

            // Condition "activation" for first interstitial
            if (!canLoadInterstitials()) {
                Timber.d("Ignoring preload request. User hasn't reached condition \"time to first interstitial\"")
                return
            }
            
            // onLoadStart is only reported when activation is reached and fetching actually
            // begins.
            interstitialEvents.onLoadStart()
            // False keeps fresh loaded and loading requests and reloads only stale, never-loaded
            // or unthrottled failed ones.
            fetchAllInterstitials(false)
        }
    }
    
    /**
     * [showInterstitial] checks [isRunning] so it
     * won't display any interstitial while the app
     * is stopped.
     */
    override fun onStop() {
        synchronized(this) {
            // Loaded ads are kept for the next onStart, but scheduled retries and any pending show
            // are dropped.
            retryRequestHandler.removeCallbacksAndMessages(null)
            loadingInterstitialOrigin = InterstitialOrigin.None
            isRunning = false
            checkTwoMinutesCap = false
        }
    }
    
    override fun onAppOpenDisplayed() {
        if (appOpenAffectsInterstitials) {
            Timber.d("Cancelling session first interstitial")
            // The next show must then meet the click and time rules instead of showing on session
            // start.
            isSessionFirstInterstitial = false
            adPreferences.resetInterstitialRules(pseudoClicks = 1)
        }
    }
    
    override fun canLoadInterstitials(): Boolean {
        synchronized(this) {
            val currentTime = System.currentTimeMillis()
            return reachedActivationForFirstInterstitial(currentTime)
        }
    }
    
    private fun automaticShow(request: RequestInfo, origin: InterstitialOrigin) {
        // A show that completes while stopped is reported as failed instead of displayed.
        if (!isRunning) {
            interstitialEvents.onShowFailed()
            return
        }
        
        show(request, origin)
        // The pending origin has been consumed
        loadingInterstitialOrigin = InterstitialOrigin.None
    }

    override fun showInterstitial() {
        synchronized(this) {
            if (activity == null) return
            if (!isRunning) return
            
            val currentTime = System.currentTimeMillis()

            // "User hasn't reached condition time to first interstitial"
            val reachedActivation = reachedActivationForFirstInterstitial(currentTime)
            if (!reachedActivation) {
                Timber.d("Can't show interstitial (first minutes condition)")
                return
            }
            
            // Before anything, check if every request has been fetched
            val notFetched = interstitials.any { it.isNotLoaded() }
            if (notFetched) {
                fetchAllInterstitials(true)
                return
            }
            
            // Click number increment
            val clickCount: Int = incrementAndGetClickCount()
            
            // getting interstitial time count & ready interstitial
            val lastDismissTime = adPreferences.timestampForLastInterstitialDismissed
            
            checkTwoMinutesCap = false

            val clicksReached = clickCount >= dynamicParameters.clicksNeededForZappingInterstitial
            // Before the first dismissal the time condition is false, so under AND the first
            // interstitial relies on isSessionFirstInterstitial.
            val timeFromLastInterstitialGreaterThanTimeToInterstitial = when (lastDismissTime) {
                -1L -> false
                else -> {
                    val secondsTimeBetweenInterstitials = currentTime - lastDismissTime
                    val dynamicTimeBetweenInterstitials =
                        dynamicParameters.fixedTimeBetweenInterstitialsMillis
                    
                    secondsTimeBetweenInterstitials >= dynamicTimeBetweenInterstitials
                }
            }

            printInterstitialRules(currentTime)
            
            // Example: 5 clicks needed, count 5, last dismissal 30 s ago with a 60 s interval: OR
            // shows, AND doesn't.
            val mustShowInterstitial = when (dynamicParameters.clicksAndTimeCombination) {
                InterstitialsCombinationRule.OR -> clicksReached || timeFromLastInterstitialGreaterThanTimeToInterstitial
                InterstitialsCombinationRule.AND -> clicksReached && timeFromLastInterstitialGreaterThanTimeToInterstitial
            }
            
            val shouldShow = mustShowInterstitial || isSessionFirstInterstitial
            
            if (shouldShow) {
                // Origin is Zapping when the click threshold is met, otherwise Timer, even when
                // the show happens only because it is the session's first.
                val origin = if (clicksReached) {
                    InterstitialOrigin.Zapping
                } else {
                    InterstitialOrigin.Timer
                }

                // Pick the interstitial to show
                val premium = getPremium()
                val readyInterstitial = getReadyInterstitialWithHighestPriority()
                // With settingWaitForPremium, a loading premium is waited for even if another ad
                // is ready; other ads are only used once the premium is neither ready nor loading.
                if (settingWaitForPremium) {
                    when {
                        premium.isReady() -> {
                            loadingInterstitialOrigin = InterstitialOrigin.None
                            show(premium, origin)
                        }
                        premium.isLoading() -> {
                            loadingInterstitialOrigin = origin
                        }
                        readyInterstitial != null -> {
                            loadingInterstitialOrigin = InterstitialOrigin.None
                            show(readyInterstitial, origin)
                        }
                        else -> {
                            loadingInterstitialOrigin = InterstitialOrigin.None
                            interstitialEvents.onShowFailed()
                        }
                    }
                } else {
                    when {
                        readyInterstitial != null -> {
                            loadingInterstitialOrigin = InterstitialOrigin.None
                            show(readyInterstitial, origin)
                        }
                        // Nothing ready but something loading: the origin is stored so the first
                        // successful load shows it.
                        isAnyRequestLoading() -> {
                            loadingInterstitialOrigin = origin
                        }
                        else -> {
                            loadingInterstitialOrigin = InterstitialOrigin.None
                            interstitialEvents.onShowFailed()
                        }
                    }
                }
            }
        }
    }

}
