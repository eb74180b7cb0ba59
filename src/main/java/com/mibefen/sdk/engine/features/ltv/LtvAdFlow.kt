/*
 * Builds one lifetime-value record for a single ad and keeps it saved as the ad's lifecycle events
 * arrive. create() must run first, because every handler only touches the record when ltvAd is
 * non-null. Load, display, params, revenue, click, block and close handlers update the shared
 * record under the instance lock, since all of them are @Synchronized. Each save goes through
 * updateRecordInDB, which writes a snapshot copy on a one-thread dispatcher. The block, close and
 * release paths end with finish.
 */
package com.mibefen.sdk.engine.features.ltv

import com.mibefen.sdk.engine.AdBlockReason
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import p.haeg.ads.AdFeature
import p.haeg.ads.AdFilterData
import p.haeg.ads.AdRequestParams
import sdk.core.ads.AdSdkRegistry
import p.haeg.ads.AppConfigHolder
import p.haeg.ads.AppCoroutines
import p.haeg.ads.EventBus
import p.haeg.ads.EventBusListener
import p.haeg.ads.EventType
import p.haeg.ads.FeatureData
import p.haeg.ads.LtvAdsRepository
import p.haeg.ads.RewardedThreshold
import p.haeg.ads.SdkSettings

/**
 * A null adFormat is not equal to NATIVE, so fillEventsData still registers the display and
 * feature-data listeners for it.
 */
internal class LtvAdFlow(private val adFormat: AdFormat? = null) : AdFeature() {

    private var ltvAd: LtvAd? = null
    /**
     * Parallelism of 1 means at most one repository save or filter update runs at a time for this
     * flow.
     */
    private val ltvDispatcher: CoroutineDispatcher = Dispatchers.Default.limitedParallelism(1)
    /**
     * The listener is kept so that unregister can unsubscribe the same instance that was
     * subscribed.
     */
    private var nativeAdParamsEvent: EventBusListener<AdRequestParams>? = null

    fun registerParamsForNativeAds(eventBus: EventBus) {
        // isLtvEnabled() is compared with true, so a null result counts as disabled.
        if (AppConfigHolder.config().isLtvEnabled() == true) {
            nativeAdParamsEvent = EventBusListener<AdRequestParams>(
                EventType.ON_PARAMS_READY,
                ::onParamsReady
            ).also {
                eventBus.subscribe(it)
            }
        }
    }

    fun unregisterParamsForNativeAds(eventBus: EventBus) {
        // The listener is only unsubscribed and cleared while LTV is still enabled.
        if (AppConfigHolder.config().isLtvEnabled() == true) {
            nativeAdParamsEvent?.let {
                eventBus.unsubscribe(it)
                nativeAdParamsEvent = null
            }
        }
    }

    @Synchronized
    private fun onFeatureDataPrepared(featureData: FeatureData?) {
        featureData?.let {
            ltvAd?.apply {
                // The feature data's timestamp replaces any load time set earlier by onAdLoaded.
                ad_loaded_ts = featureData.timestamp()
            }
            performAction()
        }
    }

    @Synchronized
    private fun onAdClicked(ad: Any?) {
        ltvAd?.apply {
            // A click only triggers a save when a record exists, unlike close and display, which
            // call performAction in every case.
            ad_clicks += 1
            performAction()
        }
    }

    @Synchronized
    private fun onAdClosed(ad: Any?) {
        ltvAd?.apply {
            ad_close_ts = System.currentTimeMillis()
        }
        performAction {
            test(blocked = false)
            finish()
        }
    }

    @Synchronized
    private fun onAdDisplayed(ad: Any?) {
        ltvAd?.apply {
            ad_display_ts = System.currentTimeMillis()
        }
        performAction()
    }

    @Synchronized
    fun onParamsReady(params: AdRequestParams?) {
        params?.let {
            ltvAd?.apply {
                // imp_id is the key that later gates every save and filter update, so it stays
                // blank until params arrive.
                imp_id = params.impressionId.toString()
                creative_id = params.creativeId
                padf = params.adFormat.id
                mediation = params.mediation.id
                mediation_ver = AdSdkRegistry.registry.getVersion(params.mediation)
                ad_network = params.adNetwork.id
                ad_network_ver = AdSdkRegistry.registry.getVersion(params.adNetwork)
                params.revenueData?.let {
                    revenue = it.optDouble("revenue", 0.0)
                }
            }
            // banners and native ads are treated as displayed once loaded
            if (ltvAd?.padf == AdFormat.NATIVE?.id || ltvAd?.padf == AdFormat.BANNER.id) {
                ltvAd?.apply {
                    // For example, a banner loaded at 1000 also gets a display time of 1000, and
                    // it keeps -1 if it has not loaded yet.
                    ad_display_ts = ad_loaded_ts
                }
            }
            performAction()
        }
    }


    @Synchronized
    fun onAdLoaded(ad: Any?) {
        ltvAd?.apply {
            val currentTime = System.currentTimeMillis();
            // The load time is only set the first time, or pulled back when it lies in the future.
            // For example, a stored 5000 with the time now at 4000 becomes 4000, and a stored 3000
            // is left alone with no save.
            if (ad_loaded_ts == -1L || ad_loaded_ts >= currentTime) {
                ad_loaded_ts = currentTime
                performAction()
            }
        }

    }

    @Synchronized
    fun onAdBlocked(reasons: Array<AdBlockReason>?) {
        reasons ?: return
        ltvAd?.apply {
            // The set drops duplicate ids, and the cast to Int? lets rewarded threshold values be
            // added next to reason ids.
            val reasonsIds = reasons.map { it.id }.toMutableSet() as MutableSet<Int?>
            // rewarded ads store their own threshold triggers instead of the generic block reasons
            if (padf == AdFormat.REWARDED?.id) {
                mapOf(
                    Pair(
                        AdBlockReason.APP_EXPERIENCE_FORCE_CLOSE_AD.id,
                        RewardedThreshold.REWARDED_TIME_LIMIT.value()
                    ),
                    Pair(
                        AdBlockReason.APP_EXPERIENCE_CLICKS_THRESHOLD.id,
                        RewardedThreshold.REWARDED_CLICKS_THRESHOLD_BLOCKING.value()
                    ),
                ).forEach { (reasonId, threshold) ->
                    if (reasonsIds.remove(reasonId)) {
                        // For a rewarded ad, FORCE_CLOSE becomes REWARDED_TIME_LIMIT's value and
                        // CLICKS_THRESHOLD becomes the blocking threshold's value, while other ids
                        // stay as they are.
                        reasonsIds.add(threshold)
                    }
                }
            }
            blocked_triggers = reasonsIds
            // A blocked ad counts as closed at the moment it is blocked.
            ad_close_ts = System.currentTimeMillis()
        }
        performAction {
            test(blocked = true)
            finish()
        }
    }

    @Synchronized
    fun onRevenueExtracted(revenueData: JSONObject?) {
        ltvAd ?: return
        revenueData?.let {
            ltvAd?.apply {
                revenue = revenueData.optDouble("revenue", 0.0)
                // optString gives an empty string when "precision" is absent.
                precision = revenueData.optString("precision")
            }
            performAction()
        }
    }

    @Synchronized
    override fun onAdFilterDataExtracted(data: AdFilterData?) {
        data?.let {
            // Only valid data with a known impression marks the stored record as filtered, but
            // super receives all data, including null.
            if (data.isValid()) {
                ltvAd?.let {
                    if (it.imp_id.isNotBlank()) {
                        AppCoroutines.scope.launch(ltvDispatcher) {
                            LtvAdsRepository.onAdFiltered(it.imp_id)
                        }
                    }
                }
            }
        }
        super.onAdFilterDataExtracted(data)
    }

    /**
     * Returns the live record, not the saved copy. With a blank imp_id nothing is launched, so
     * dbUpdateCallback is never called.
     */
    private fun updateRecordInDB(dbUpdateCallback: (() -> Unit)? = null): LtvAd? {
        return ltvAd?.apply {
            if (imp_id.isNotBlank()) {
                // The snapshot gets its own HashSet for blocked_triggers, so later changes to the
                // live record's set cannot alter what is being saved.
                val copyFromObject = copy().apply {
                    blocked_triggers = HashSet(blocked_triggers)
                }
                AppCoroutines.scope.launch(ltvDispatcher) {
                    LtvAdsRepository.save(copyFromObject)
                }.invokeOnCompletion {
                    // invokeOnCompletion runs after the save ends, whether it finished normally,
                    // failed or was cancelled.
                    dbUpdateCallback?.invoke()
                }
            }
        }
    }

    fun test(blocked: Boolean) {
    }

    override fun create(onDoneCallback: () -> Unit): AdFeature? {
        // When LTV is disabled, no record is made and null is returned instead of a feature. The
        // record starts from the session UUID.
        if (AppConfigHolder.config().isLtvEnabled() == true)
            ltvAd = LtvAd(SdkSettings.sessionUuid.toString())
        else return null
        return super.create(onDoneCallback)
    }

    override fun fillEventsData() {
        eventsData.run {
            // non native (native display time is taken from the params-ready flow)
            if (adFormat != AdFormat.NATIVE) {
                add(EventBusListener(EventType.ON_AD_DISPLAYED, ::onAdDisplayed))
                add(
                    EventBusListener(
                        EventType.ON_FEATURE_DATA_PREPARED,
                        ::onFeatureDataPrepared
                    )
                )
            }
            add(EventBusListener(EventType.ON_AD_LOADED, ::onAdLoaded))
            add(EventBusListener(EventType.ON_AD_BLOCKED, ::onAdBlocked))
            add(EventBusListener(EventType.ON_AD_CLOSED, ::onAdClosed))
            add(EventBusListener(EventType.ON_PARAMS_READY, ::onParamsReady))
            add(EventBusListener(EventType.ON_REVENUE_EXTRACTED, ::onRevenueExtracted))
            add(EventBusListener(EventType.ON_AD_CLICKED, ::onAdClicked))
        }
    }

    override fun <T> prepareAction(data: Any?, onResult: ((T) -> Unit)?) {
        updateRecordInDB {
            // Unit is passed through an unchecked cast to T, so callers always receive Unit.
            onResult?.invoke(Unit as T)
        }
    }

    override fun releaseResources() {
        // a banner that was never closed is recorded as closed on release
        if (ltvAd?.padf == AdFormat.BANNER.id && ltvAd?.ad_close_ts == -1L) {
            onAdClosed(null)
        } else finish()
    }

    override fun stop() {
        // Stopping takes the same path as releasing resources.
        releaseResources()
    }

}
