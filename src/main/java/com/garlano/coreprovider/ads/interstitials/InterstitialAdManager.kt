package com.garlano.coreprovider.ads.interstitials

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.appcompat.widget.w
import com.garlano.coreprovider.ads.domain.AdRequestLoadResult
import com.garlano.coreprovider.ads.domain.FrequencyCapPrefsCounter
import com.garlano.coreprovider.ads.domain.RemoteFrequencyCap
import com.garlano.coreprovider.consent.BaseConsentManager
import com.garlano.coreprovider.preferences.AdPreferencesStore
import com.garlano.ituner.ad.AdManager
import com.ironsource.adqualitysdk.sdk.i.sf
import com.tordato.radios.egypt.R
import io.valnetra.c
import java.util.concurrent.TimeUnit
import kotlin.math.max

internal class InterstitialAdManager(
    val enabled: Boolean,
    private val adCache: w,
    private val sdkHelper: sf,
    private val consentStore: BaseConsentManager,
    val preferenceStore: AdPreferencesStore,
    private val tracer: c,
    private val shouldShowCheck: () -> Boolean
) {
    internal var activity: Activity? = null
    internal var loadState = LoadState.IDLE
    internal var firstAdPending = true
    /**
     * Handler binds to the constructing thread's looper; the !! throws if that thread has none.
     * Posted retries run on that thread.
     */
    internal val handler: Handler = Handler(Looper.myLooper()!!)
    private val lock = Any()
    private var items: ArrayList<RequestInfo>
    internal var started = false

    init {
        // Each new manager starts its zapping click count from zero.
        preferenceStore.setZappingClickCount(0)
        items = buildItems()
    }

    /**
     * Builds the scheduler items from the ad configurations and the
     * priority order held by [adCache]. Units missing from the priority
     * order get no priority.
     */
    private fun buildItems(): ArrayList<RequestInfo> {
        val list = ArrayList<RequestInfo>()
        val configs = synchronized(adCache) { adCache.f }
        val orderedAdUnits: List<String> = synchronized(adCache) { adCache.g }

        for (config in configs) {
            val priorityIndex = orderedAdUnits.indexOf(config.nickname)
            // Earlier units in the priority order get higher values: index 0 gives 100, index 2
            // gives 98. Units not in the order get null, so loadItem never loads them and
            // pickBestItem never picks them.
            val priorityValue = if (priorityIndex == -1) null else 100 - priorityIndex
            list.add(RequestInfo(config.adUnitId, config.nickname, priorityValue))
        }
        return list
    }

    /**
     * Whether interstitials should be shown now, as decided by the
     * injected check.
     */
    @Synchronized
    fun checkShouldShow(): Boolean = shouldShowCheck()

    fun resetCapsAndShow(shouldShowPotentiallyCheck: Boolean) {
        if (shouldShowPotentiallyCheck) {
            // Every item is reset and reloaded below, so all pending retries are dropped, whatever
            // their token.
            handler.removeCallbacksAndMessages(null)
        }

        val frequencyCapsList = AdManager.adUseCases!!.currentAdFrequencies
        val capAllActive = frequencyCapsList.any { it.capAllAdUnits }

        val currentTime = System.currentTimeMillis()
        val allAdsCap = preferenceStore.getFrequencyCap("all")
        // The "all" counter is kept only while some rule caps all units and its window is still
        // open.
        if (!capAllActive || (allAdsCap != null && currentTime >= allAdsCap.timeExpirationMs)) {
            preferenceStore.clearFrequencyCap("all")
        }

        for (item in items) {
            val placementName = item.placementName
            val itemCap = preferenceStore.getFrequencyCap(placementName) ?: continue

            if (currentTime >= itemCap.timeExpirationMs) {
                preferenceStore.clearFrequencyCap(placementName)
            } else {
                val hasActiveRule = frequencyCapsList.any { it.adUnit == item.adUnitId }
                // An unexpired counter is cleared once no rule names this unit, so a removed rule
                // stops blocking loads.
                if (!hasActiveRule) preferenceStore.clearFrequencyCap(placementName)
            }
        }

        items.forEach { tryShow(shouldShowPotentiallyCheck, it) }
    }

    /**
     * One state-machine tick on a single [RequestInfo]:
     *
     * - forced: reset and reload.
     * - IDLE: reset and load.
     * - LOADING: nothing to do.
     * - SUCCESS: reload only once the loaded ad is an hour old.
     * - FAILED: after three attempts, skip while the last load is
     *   less than five minutes away, otherwise reset; then load.
     */
    internal fun tryShow(checkCaps: Boolean, requestInfo: RequestInfo) {
        val act = activity ?: return
        val currentTime = System.currentTimeMillis()

        if (checkCaps) {
            requestInfo.reset()
        } else when (requestInfo.state) {
            RequestState.NOT_LOADED -> requestInfo.reset()

            RequestState.LOADING -> return

            RequestState.LOADED -> {
                // A SUCCESS item must carry successValue as a millisecond timestamp; a null here
                // throws.
                val diff = currentTime - requestInfo.successValue!!.toLong()
                if (diff < HOUR_MS) return
            }

            RequestState.LOAD_ERROR -> {
                if (requestInfo.loadAttempts >= 3) {
                    val diff = currentTime - requestInfo.loadingTimeMs
                    if (TimeUnit.MILLISECONDS.toMinutes(diff) < 5L) {
                        return
                    }
                    requestInfo.reset()
                }
            }
        }

        // Only retries posted with this item as token are cancelled; other items keep theirs.
        handler.removeCallbacksAndMessages(requestInfo)
        loadItem(act, requestInfo) { showItem(requestInfo, requestInfo.loadAttempts) }
    }

    /**
     * Selects the loaded item with the highest priority, if any.
     */
    internal fun pickBestItem(): RequestInfo? = items
        .filter { it.interstitial != null && it.state == RequestState.LOADED && it.priority != null }
        .maxByOrNull<RequestInfo, Int> { it.priority!! }

    /**
     * Issues a load call through [adCache] unless a frequency cap
     * (the "all" cap or the unit's own cap) has already reached its
     * maximum within the current window. Items without a priority are
     * not loaded; a failing load call schedules a retry.
     */
    private fun loadItem(
        activity: Activity,
        requestInfo: RequestInfo,
        onLoadFinished: Runnable
    ) {
        if (!started) return

        val frequencyCapsList = AdManager.adUseCases!!.currentAdFrequencies
        val allAdsCap = frequencyCapsList.firstOrNull { it.capAllAdUnits }
        val itemCap = frequencyCapsList.firstOrNull { it.adUnit == requestInfo.adUnitId }
        val currentTime = System.currentTimeMillis()
        val placementName = requestInfo.placementName

        // A gate passes with no rule, no counter, an expired counter, or impressions below the
        // maximum. With max 3, a count of 2 passes and 3 blocks until expiration.
        val allAdsGateOk = allAdsCap == null ||
            preferenceStore.getFrequencyCap("all").let { counter ->
                counter == null ||
                    currentTime >= counter.timeExpirationMs ||
                    counter.currentImpressions < counter.maxImpressions
            }
        val perUnitGateOk = itemCap == null ||
            preferenceStore.getFrequencyCap(placementName).let { counter ->
                counter == null ||
                    currentTime >= counter.timeExpirationMs ||
                    counter.currentImpressions < counter.maxImpressions
            }
        if (!allAdsGateOk || !perUnitGateOk) {
            return
        }

        // An item left out here keeps its current state and attempt count.
        if (requestInfo.priority == null) return
        try {
            val controller = adCache.q(placementName, sdkHelper)
            controller.load(activity, consentStore.getStoredConsent(), null, object : androidx.media3.exoplayer.offline.e(onLoadFinished) {
                // A fill is LOADED and shown; a failed load is retried later.
                override fun t(loadResult: Any?) {
                    if ((loadResult as? AdRequestLoadResult)?.success != true) return scheduleRetry(requestInfo)
                    requestInfo.state = RequestState.LOADED
                    requestInfo.successValue = System.currentTimeMillis()
                    onLoadFinished.run()
                }

                // The dismissal starts the time that the zapping rule counts.
                override fun s(loadResult: Any?) {
                    preferenceStore.prefs?.edit()?.putLong(preferenceStore.resources.getString(R.string.pref_key_other_last_interstitial_dismissed), System.currentTimeMillis())?.apply()
                }
            }, "parallel")
            // These fields change only after load() returns; if it throws, the catch below counts
            // the attempt and schedules a retry.
            requestInfo.state = RequestState.LOADING
            requestInfo.loadAttempts++
            requestInfo.interstitial = controller
            requestInfo.loadingTimeMs = System.currentTimeMillis()
            requestInfo.successValue = null
        } catch (t: Exception) {
            requestInfo.state = RequestState.LOADING
            requestInfo.loadAttempts++
            requestInfo.loadingTimeMs = System.currentTimeMillis()
            scheduleRetry(requestInfo)
        }
    }

    @Synchronized
    fun refreshItems() {
        // The old list is kept so its items can be reset after the swap.
        val oldItems = items
        val changed = synchronized(lock) {
            val newItems = buildItems()
            // Items are compared by index, adUnitId and priority; two empty lists count as
            // changed.
            if (!InterstitialListDiff.hasChanged(oldItems, newItems)) {
                false
            } else {
                items = newItems
                true
            }
        }
        if (changed) {
            oldItems.forEach { it.reset() }
            if (started && activity != null) {
                // Passing false keeps pending retries for the items not yet reset.
                resetCapsAndShow(false)
            }
        }
    }

    @Synchronized
    fun reset() {
        items.forEach { it.reset() }
        // All posted retries are dropped, whatever their token.
        handler.removeCallbacksAndMessages(null)
        loadState = LoadState.IDLE
        started = false
        // The next ad shown counts as the first again.
        firstAdPending = true
    }

    /**
     * Marks a loading item as FAILED and schedules another load:
     * after 3 s for the first attempt, after 10 s for the second,
     * and none from the third attempt on.
     */
    private fun scheduleRetry(requestInfo: RequestInfo) {
        synchronized(this) {
            if (activity == null) return
            // Retries start only from LOADING, so a second failure report for the same load is
            // ignored.
            if (requestInfo.state != RequestState.LOADING) return

            requestInfo.state = RequestState.LOAD_ERROR
            requestInfo.successValue = null

            val currentActivity = activity
            if (currentActivity != null) {
                val onLoadFinished = Runnable { showItem(requestInfo, requestInfo.loadAttempts) }

                val delayMs = when {
                    // loadAttempts was already incremented by loadItem: after attempt 1 wait 3000
                    // ms, after attempt 2 wait 10000 ms, from attempt 3 on no retry.
                    requestInfo.loadAttempts <= 1 -> 3000L
                    requestInfo.loadAttempts >= 3 -> null
                    else -> 10000L
                }
                if (delayMs != null) {
                    // postAtTime uses the uptime clock; the item token lets tryShow cancel just
                    // this retry.
                    val delayedTime = SystemClock.uptimeMillis() + delayMs
                    val task = Runnable { loadItem(currentActivity, requestInfo, onLoadFinished) }

                    handler.postAtTime(task, requestInfo, delayedTime)
                }
            }
            if (loadState != LoadState.IDLE) {
                c.z()
            }
        }
    }

    fun logStatus(timeNowMs: Long) {
        val interactionsRequired = sf.u()
        val timeRequiredMs = sf.v()
        val currentZaps = preferenceStore.getZappingClickCount()
        val lastAdShown = preferenceStore.getLastDismissedTime()

        @Suppress("UNUSED_VARIABLE") val remainingZaps = max(0, interactionsRequired - currentZaps)
        if (lastAdShown != -1L) {
            // With 60000 ms required and the last ad dismissed 20 s ago, 40 s remain; the value
            // never goes below zero.
            @Suppress("UNUSED_VARIABLE") val remainingTimeSec = max(0L, timeRequiredMs - (timeNowMs - lastAdShown)) / 1000
        }

        if (firstAdPending) return

        when (sf.t()) {
            1, 2 -> {}
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Shows the loaded interstitial; if it cannot be shown, the item
     * is reloaded.
     */
    fun showItem(requestInfo: RequestInfo, attempts: Int) {
        if (!started) return

        val currentActivity = activity ?: return
        // The !! relies on loadItem having set the controller before the load callback leads here.
        val adShown = requestInfo.interstitial!!.show(currentActivity)
        if (adShown) {
            firstAdPending = false
            preferenceStore.setZappingClickCount(0)
            // The shown ad is used up: the next show loads another.
            requestInfo.state = RequestState.NOT_LOADED
        } else {
            // checkCaps true forces a reset and a fresh load of this item.
            tryShow(true, requestInfo)
        }
    }

    /** Whether interstitials may load: AdManager sets LOADED while a banner layout is shown. */
    enum class LoadState { IDLE, LOADED }

    companion object {
        private const val HOUR_MS = 3_600_000L

        /**
         * Applies a single impression to the [FrequencyCapPrefsCounter]
         * for an ad unit. A missing or expired counter is replaced by a
         * fresh one when the cap is active (otherwise null is returned);
         * the impression count is then incremented, clamped to the
         * counter's maximum.
         */
        fun updateCapRecord(
            prefs: FrequencyCapPrefsCounter?,
            adConfig: RemoteFrequencyCap
        ): FrequencyCapPrefsCounter? {
            val now = System.currentTimeMillis()

            // An expired counter is treated as if it never existed.
            val effectivePrefs =
                if (prefs != null && now >= prefs.timeExpirationMs) null else prefs

            // With no live counter and an inactive cap, null is returned and nothing is recorded.
            val basePrefs = effectivePrefs ?: if (!adConfig.isCapActive()) null
            else {
                // Period 1 yields no expiration; 2, 3 and 4 count the
                // period value in minutes, hours and days.
                val timeExpirationMs = when (adConfig.capPeriod) {
                    1 -> null
                    2 -> now + java.util.concurrent.TimeUnit.MINUTES.toMillis(
                        adConfig.capPeriodValue.toLong()
                    )

                    3 -> now + java.util.concurrent.TimeUnit.HOURS.toMillis(
                        adConfig.capPeriodValue.toLong()
                    )

                    4 -> now + java.util.concurrent.TimeUnit.DAYS.toMillis(
                        adConfig.capPeriodValue.toLong()
                    )

                    else -> throw NoWhenBranchMatchedException()
                }
                // Period 1 gives no expiration, so no counter is created and null is returned.
                timeExpirationMs?.let {
                    FrequencyCapPrefsCounter(now, it, adConfig.maxImpressions, 0)
                }
            }

            val updatedPrefs = basePrefs?.let { p ->
                val incrementedCount = p.currentImpressions + 1
                // With max 5 and a count already at 5, the count stays 5.
                val cappedCount = if (incrementedCount > p.maxImpressions) {
                    p.maxImpressions
                } else incrementedCount

                FrequencyCapPrefsCounter(p.timeStartMs, p.timeExpirationMs, p.maxImpressions, cappedCount)
            }
            return updatedPrefs
        }
    }
}
