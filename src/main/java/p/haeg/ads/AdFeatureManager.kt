/*
 * Builds the set of ad features for one ad, wires them to the config's event bus, and reports when
 * they have all finished. Each feature is built from the shared AdLoaderConfig and is kept only
 * when its create call returns non-null. The callback passed to create appends a name to
 * featureNamesFlow. The init block adds the features, subscribes their event data and then starts
 * a FeatureCollector on that flow. The collector posts ON_ALL_FEATURES_DONE once the list of
 * finished names is at least as long as the feature list. release undoes the subscriptions and
 * drops all state.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.features.abnormalads.AbNormalAdFlow
import com.mibefen.sdk.engine.features.clickthreshold.ClickThresholdAdFlow
import com.mibefen.sdk.engine.features.ltv.LtvAdFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AdFeatureManager(var featuresParams: AdLoaderConfig?) {

    var collectJob: Job? = null
    /**
     * Set to null by release. After that, the accessors return null and the add and fill methods
     * do nothing.
     */
    var features: MutableList<AdFeature>? = mutableListOf()
    /**
     * Holds the names reported by finished features, in the order they were reported. A name
     * reported twice counts twice toward the total.
     */
    private val featureNamesFlow = MutableStateFlow<List<String>>(mutableListOf())

    /**
     * Returns the first FormatFeature in the list. addFormatFeature adds at most one.
     */
    val formatFeature
        get() = features?.filterIsInstance<FormatFeature>()?.firstOrNull()

    val hasFormatFeature
        get() = formatFeature != null

    val playerFeature
        get() = features?.filterIsInstance<VideoAdPlayerController>()?.firstOrNull()

    /** The player settings the adapter gave with its features (null when it gave none). */
    val playerConfig: AdMobConfig?
        get() = featuresParams?.adAdapter as? AdMobConfig

    init {
        addAbNormalAdFlow()
        addLtvAdFlow()
        addPlayerFeature()
        addFormatFeature()
        addClickThresholdFeature()
        addImpressionFeature()
        fillAndMonitorFeatures()
        // Collection starts last, after every feature has been added and subscribed. The
        // StateFlow's first value, an empty list, is then compared with the full feature list.
        // With zero features, 0 >= 0, so collection ends at once.
        startCollecting()

    }

    fun release() {
        // Collection is cancelled first, so no done event fires while the features are being torn
        // down.
        cancelCollection()

        features?.forEach { feature ->
            featuresParams?.eventBus?.unsubscribeAll(feature.eventsData)
            // Cleared only after unsubscribing, because unsubscribeAll is given this same
            // collection.
            feature.eventsData.clear()
            feature.stop()
        }

        features?.clear()
        features = null

        featuresParams?.release()
        featuresParams = null
    }

    private fun addAbNormalAdFlow() {
        featuresParams?.apply {
            AbNormalAdFlow(
                adFormat, 
            ).create { removeFeatureName(AbNormalAdFlow::class.simpleName!!) }
                ?.let { feature -> features?.add(feature) }
        }
    }

    private fun addClickThresholdFeature() {
        featuresParams?.apply {
            ClickThresholdAdFlow(
                eventBus,
                scope,
                adContent,
                adSdk,
                adFormat,
                featureNames,
                adView
            ).create { removeFeatureName(ClickThresholdAdFlow::class.simpleName!!) }
                ?.let { feature -> features?.add(feature) }
        }
    }

    /**
     * Each feature fills its event data before monitoring and subscribing, so the bus receives the
     * complete set.
     */
    private fun fillAndMonitorFeatures() {
        features?.forEach { feature ->
            feature.fillEventsData()
            feature.monitorFilters()
            featuresParams?.eventBus?.subscribeAll(feature.eventsData)
        }
    }


    private fun addImpressionFeature() {
        featuresParams?.apply {
            (ImpressionFeature(scope, adFormat))
                .create { removeFeatureName(ImpressionFeature::class.simpleName!!) }
                ?.let { feature -> features?.add(feature) }
        }
    }

    private fun addFormatFeature() {
        featuresParams?.apply {
            // Only the interstitial and rewarded formats get a format feature. Both report under
            // the FormatFeature name rather than their own class name.
            when (adFormat) {
                AdFormat.INTERSTITIAL -> InterstitialFeature(
                    eventBus,
                    scope,
                    adContent,
                    adSdk,
                    featureNames,
                    adView
                )


                AdFormat.REWARDED -> RewardedFeature(
                    eventBus,
                    scope,
                    adContent,
                    adSdk,
                    featureNames,
                    presenter,
                    adView
                )

                else -> null
            }?.create { removeFeatureName(FormatFeature::class.simpleName!!) }
                ?.let { feature -> features?.add(feature) }
        }
    }

    /**
     * Unlike the other add methods, this one runs even when featuresParams is null, and then
     * passes a null format to LtvAdFlow.
     */
    private fun addLtvAdFlow() {
        LtvAdFlow(

            featuresParams?.adFormat
        ).create { removeFeatureName(LtvAdFlow::class.simpleName!!) }
            ?.let { feature -> features?.add(feature) }
    }

    fun addPlayerFeature() {
        featuresParams?.apply {
            VideoAdPlayerController(
                scope,
                eventBus,
                adAdapter as? QuietModeSetter
            ).create {
                removeFeatureName(VideoAdPlayerController::class.simpleName!!)
            }?.let { feature -> features?.add(feature) }
        }
    }


    /**
     * Both stop calls evaluate to null when no matching feature is present.
     */
    fun stopPlayerFeature() = playerFeature?.stop()

    fun stopFormatFeature() = formatFeature?.stopFormat()

    // Records a finished feature; the collector reacts once every feature is listed.
    private fun removeFeatureName(featureName: String) {
        // A new list is built each time, so the StateFlow always sees a distinct value and emits
        // it. For example, with four features the collector finishes on the fourth name.
        featureNamesFlow.value = featureNamesFlow.value + featureName
    }

    private fun startCollecting() {

        // Runs on the app-wide scope, not the config's scope. The collector receives this
        // coroutine's scope and cancels it when all features are done.
        collectJob = AppCoroutines.getScope().launch {
            featureNamesFlow
                .collect(FeatureCollector(this@AdFeatureManager, this))
        }
    }

    fun cancelCollection() {
        // Calling this again after the job has been cleared does nothing.
        collectJob?.cancel()
        collectJob = null
    }

}
