/*
 * Runs startup and ad-state bookkeeping for an ad-quality SDK as one singleton. start records
 * launch timing, starts the scheduler and downloads app configuration, and initResultListener
 * receives the download status and moves initState. A first successful download loads
 * configuration and the debug flag, refreshes the limit trackers, starts background work and
 * subscribes to foreground events that re-run initialization. Ad lookups and removals go either to
 * the adapter manager's direct-mediation store or to the local adReferences store, depending on
 * whether mediation is integrated.
 */
package p.haeg.ads

import android.view.ViewGroup
import com.mibefen.sdk.adapter.AdQualityAdNetworkProtocol
import com.mibefen.sdk.adapter.AdQualityAdapterManager
import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason
import com.mibefen.sdk.configuration.AHSdkConfiguration
import com.mibefen.sdk.configuration.AHSdkDebug
import com.mibefen.sdk.configuration.ConfigFileLoader
import com.mibefen.sdk.configuration.TimeLimitConfig
import com.mibefen.sdk.engine.AdResult
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.AdStateResult
import com.mibefen.sdk.engine.MibeFen
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.features.clickthreshold.ClickThresholdFeature
import com.mibefen.sdk.engine.features.limitfullscreenad.timelimit.highcpm.HighCpmTimeLimit
import com.mibefen.sdk.engine.listeners.AHRewardedAdDisplayListener
import com.mibefen.sdk.engine.listeners.OnMibeFenInitializationCompleteListener
import com.mibefen.sdk.engine.lifecycle.ForegroundActivityManager
import io.draderia.sdk.CallbackDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.HashMap

object SdkManager {

    /**
     * Gives Java callers a static field that returns the object itself.
     */
    @JvmField
    val instance: SdkManager = this

    var configVersion: Int = 0
    var backgroundEnabled = false
    var alternateMode = false
    var debugMode = false
        private set
    var blacklistExists = false
        private set
    var publisherConfig: AHSdkConfiguration? = null
        private set
    var adQualityManager: AdQualityAdapterManager = AdQualityAdapterManager()

    /**
     * Computed once, on first read, from debugMode at that moment and the sample rate stored under
     * "exp_sample" (default 0f); later changes to debugMode do not change it.
     */
    val enabledFlag: Boolean by lazy {
        !debugMode && ClassUtils.isSampled(LocalPrefs.getInstance().getFloat("exp_sample", 0f))
    }

    val stateTrackerLazy: StateTracker by lazy {
        StateTracker()
    }
    val stateTracker: StateTracker get() = stateTrackerLazy
    val isDebugMode: Boolean get() = debugMode

    @get:JvmName("notVerifyReason")
    val notVerifyReason: DirectMediationAdNotVerifyReason? get() = getNotVerifyReason()

    /**
     * True in every state except InitializationSucceeded, so both Initializing and
     * InitializationFailed count as pending.
     */
    fun isInitializationPending(): Boolean = isNotInitialized()
    val clickThresholdLazy: ClickThresholdFeature by lazy {
        ClickThresholdFeature()
    }
    val highCpmLimitLazy: HighCpmTimeLimit by lazy {
        HighCpmTimeLimit()
    }

    val adReferences: AdReferenceStore<AdReference> = AdReferenceStore()
    /**
     * Becomes Initializing in start and in the foreground reload, InitializationSucceeded on
     * SUCCESS or SUCCESS_PERIODIC, and InitializationFailed on FAILURE_AND_STOP.
     */
    var initState = InitState.NotInitialized
        private set
    val eventBus: EventBus = EventBus(AppCoroutines.scope())
    val customAdNetworks: MutableMap<AdSdk, AdQualityAdNetworkProtocol> = HashMap()
    /**
     * Starts with interstitial and rewarded both off; setFormatEnabled can add other formats, and
     * formats that were never set read as false.
     */
    private val formatEnabled: MutableMap<AdFormat, Boolean> by lazy {
        mutableMapOf(
            AdFormat.INTERSTITIAL to false,
            AdFormat.REWARDED to false,
        )
    }
    /**
     * Built once on first access, with one TimeLimitConfig for each full-screen format.
     */
    val timeLimits: Map<AdFormat, TimeLimitConfig> by lazy {
        mapOf(
            AdFormat.INTERSTITIAL to TimeLimitConfig(AdFormat.INTERSTITIAL).appendConfig(20),
            AdFormat.REWARDED to TimeLimitConfig(AdFormat.REWARDED).appendConfig(40)
        )
    }

    /**
     * Wraps each uncaught throwable in a new Exception before reporting it; onNoException reports
     * null instead.
     */
    val uncaughtHandler: UncaughtExceptionHandlerWrapper.UncaughtExceptionCallback =
        object : UncaughtExceptionHandlerWrapper.UncaughtExceptionCallback {
            override fun onUncaughtException(exception: Throwable) {
                ErrorReporter.reportException(Exception(exception))
            }

            override fun onNoException() {
                ErrorReporter.report(null)
            }
        }

    /**
     * Set by initialize and re-attached by the foreground reload; cleared on the main thread after
     * onSuccess or on failure.
     */
    var initCompleteListener: OnMibeFenInitializationCompleteListener? = null

    var rewardedDisplayListener: AHRewardedAdDisplayListener? = null

    private val initResultListener: InitResultListener = object : InitResultListener {

        // A null status is ignored entirely, and SdkSettings.onInitializationFinished is not
        // called for it; statuses other than the three handled below only trigger that call.
        override fun onResult(result: DownloadStatus?) {
            if (result != null) {
                SdkSettings.onInitializationFinished()
                when (result) {
                    DownloadStatus.SUCCESS -> {
                        ForegroundActivityManager.initialize()
                        // Marked succeeded before the remaining steps, so isNotInitialized already
                        // returns false while they run.
                        initState = InitState.InitializationSucceeded
                        refreshConfiguration()
                        // Runs after refreshConfiguration, so a debug flag in the app config's
                        // debug settings overrides the value set by applyPublisherConfig.
                        loadDebugFlag()
                        refreshTimeLimits()
                        // The package check and SdkStarter run on the AdRegistry executor rather
                        // than on the thread delivering the result.
                        AdRegistry.executor(false).execute {
                            startIfPermitted()
                        }
                        startBackgroundTasks()
                        clearAdReferences()
                        uncaughtHandler.onNoException()
                        SessionManager.getInstance().start()
                        LaunchReporter.sendPending(Dispatchers.IO)
                        // The listener is called and dropped only when mediation is integrated;
                        // otherwise it stays set and is not called here.
                        ClassUtils.runOnMainThread {
                            if (adQualityManager.isMediationIntegrated()) {
                                initCompleteListener?.onSuccess()
                                initCompleteListener = null
                            }
                        }
                        // After the first success, each APP_ON_FOREGROUND event triggers the
                        // reload path.
                        eventBus.subscribe(EventBusListener(
                            EventType.APP_ON_FOREGROUND,
                            this@SdkManager::reloadInternalResourcesIfWasInBackground
                        ))
                    }

                    // A periodic refresh only marks success and drops stale ad references, without
                    // repeating the setup steps or calling the listener.
                    DownloadStatus.SUCCESS_PERIODIC -> {
                        initState = InitState.InitializationSucceeded
                        clearAdReferences()
                    }

                    // On failure the listener is dropped without being called.
                    DownloadStatus.FAILURE_AND_STOP -> {
                        initState = InitState.InitializationFailed
                        ClassUtils.runOnMainThread {
                            initCompleteListener = null
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    @JvmStatic
    fun installUncaughtExceptionHandler() {
        // Replaces the process-wide default handler; any handler installed earlier is no longer
        // the default.
        Thread.setDefaultUncaughtExceptionHandler(
            UncaughtExceptionHandlerWrapper(uncaughtHandler)
        )
    }

    /**
     * The first call creates each lazy tracker; every later call refreshes the same instances.
     */
    fun refreshTimeLimits() {
        //refresh time limits
        stateTrackerLazy.refresh()
        clickThresholdLazy.refresh()
        highCpmLimitLazy.refresh()
    }

    /**
     * Empties both the direct-mediation store and the local store, so references from before a
     * (re)initialization are dropped.
     */
    private fun clearAdReferences() {
        adQualityManager.directMediationAdReferences.clear()
        adReferences.clear()
    }

    private fun launchBackgroundWork() {
        // PimpTask is launched only when blacklistExists is set or PIMP event reporting is
        // enabled.
        if (blacklistExists || AdEventReporter.isEnabled(AdEventType.PIMP)) {

            AppCoroutines.scope().launch(Dispatchers.Default) {
                TaskExecutor.execute(PimpTask())
            }
        }
    }

    private fun loadDebugFlag() {
        val debugSettings: JSONObject? = AppConfigHolder.appConfig().debugSettings()
        // Without debug settings debugMode keeps its value; with them, a missing "e" key makes
        // optBoolean return false.
        if (debugSettings != null) {
            debugMode = debugSettings.optBoolean("e")
        }
    }

    private fun reloadInternalResourcesIfWasInBackground(enabled: Boolean?) {
        // Skips the reload while an initialization is already running, so foreground events cannot
        // start overlapping reloads.
        if (initState == InitState.Initializing) {
            return
        }

        initState = InitState.Initializing
        // The app config is marked for refresh only when it is missing, forced or outdated, while
        // the device config is always marked.
        if (shouldDeferInit()) {
            AppConfigHolder.appConfig().setRefreshRequired(true)
        }
        AppConfigHolder.deviceConfig().setRefreshRequired(true)

        setInitListener(initCompleteListener)

        Scheduler.start(Dispatchers.IO)
    }

    /**
     * Sets Initializing first, then starts the scheduler and launch reporting, and finally begins
     * the config download, whose result arrives in initResultListener.
     */
    fun start(appLaunchTime: Long, initializationListener: OnMibeFenInitializationCompleteListener?) {
        initState = InitState.Initializing
        // True when the preferences lack the "ge_bl_exist" key.
        blacklistExists = !LocalPrefs.getInstance().hasKey("ge_bl_exist")
        onEnabledChanged()
        Scheduler.start(Dispatchers.IO)
        SdkSettings.onInitializationStarted()
        TaskQueue.getInstance().enqueue(QueuedTask(CallbackDispatcher(11)))
        LaunchReporter.onAppLaunch(appLaunchTime)
        StartupMetrics.onAppLaunch(appLaunchTime)
        initialize(initializationListener)
    }

    private fun initialize(initializationListener: OnMibeFenInitializationCompleteListener?) {
        initCompleteListener = initializationListener
        // The download runs with the IO and Default dispatchers and reports its status to
        // initResultListener.
        AppConfigHolder.download(
            Dispatchers.IO,
            Dispatchers.Default,
            initResultListener
        )
    }

    private fun setInitListener(initializationListener: OnMibeFenInitializationCompleteListener?) {
        initCompleteListener = initializationListener
        // Unlike initialize, this does not start a download; it only re-attaches the listener and
        // tells InitTracker that initialization started.
        InitTracker.onInitStart()
    }

    fun onEnabledChanged(enable: Boolean = false) {
    }

    /**
     * True if the app config is unavailable, a refresh is forced, or the config is not up to date.
     */
    private fun shouldDeferInit(): Boolean {
        return !AppConfigHolder.appConfig().isAvailable() ||
            SdkSettings.isRefreshForced() ||
            !AppConfigHolder.appConfig().isUpToDate()
    }

    fun isNotInitialized(): Boolean {
        return initState != InitState.InitializationSucceeded
    }

    fun isFormatEnabled(adFormat: AdFormat): Boolean {
        return formatEnabled[adFormat] ?: false
    }

    fun setFormatEnabled(adFormat: AdFormat, value: Boolean) {
        formatEnabled[adFormat] = value
        // Every toggle refreshes all three trackers.
        refreshTimeLimits()
    }

    fun applyPublisherConfig(publisherConfig: AHSdkConfiguration) {
        this.publisherConfig = publisherConfig
        val debug: AHSdkDebug? = publisherConfig.getDebugConfig()
        // debugMode becomes false when there is no debug config; a later successful init may
        // overwrite it through loadDebugFlag.
        debugMode = debug?.isDebug() ?: false
    }

    /**
     * Returns null whenever mediation is not integrated, so callers must handle the absent
     * manager.
     */
    fun getIntegratedAdapterManager(): AdQualityAdapterManager? {
        return if (adQualityManager.isMediationIntegrated()) {
            adQualityManager
        } else {
            null
        }
    }

    fun getNotVerifyReason(): DirectMediationAdNotVerifyReason? {
        // Maps every initState to a reason, and only the succeeded state returns null.
        return when (initState) {
            InitState.InitializationSucceeded -> null
            InitState.NotInitialized -> DirectMediationAdNotVerifyReason.NOT_ANALYZED_SDK_NOT_INITIALIZED
            InitState.Initializing -> DirectMediationAdNotVerifyReason.NOT_ANALYZED_INITIALIZATION_IN_PROGRESS
            InitState.InitializationFailed -> DirectMediationAdNotVerifyReason.NOT_ANALYZED_POLICY_UNAVAILABLE
        }
    }

    fun getAdResult(
        ad: Any?,
        adFormat: AdFormat,
    ): AdResult {
        // A null ad gives UNKNOWN; with mediation, the direct-mediation store answers; otherwise a
        // String is treated as an ad unit id, so "unit-1" goes to getAdResultByAdUnitId and any
        // other object goes to getAdResult.
        return if (ad != null) {
            if (adQualityManager.isMediationIntegrated()) {
                adQualityManager.directMediationAdReferences.getAdResult(ad, adFormat)
            } else {
                if (ad is String) {
                    adReferences.getAdResultByAdUnitId(ad, adFormat)
                } else {
                    adReferences.getAdResult(ad, adFormat)
                }
            }
        } else {
            AdResult(AdStateResult.UNKNOWN)
        }
    }

    fun removeAd(
        ad: Any?,
        adFormat: AdFormat,
    ) {
        // Unlike the lookups, removal always clears both stores whether or not mediation is
        // integrated; banners are also removed from BannerViewTracker.
        if (ad != null) {
            if (adFormat == AdFormat.BANNER) {
                BannerViewTracker.remove(ad)
            }
            adQualityManager.removeAd(adFormat, ad)
            adReferences.removeAd(adFormat, ad)
        }
    }


    fun removeAdUnit(
        adUnitId: String?,
        adFormat: AdFormat,
    ) {
        if (adUnitId != null) {
            // Removes from only one store, chosen the same way as in getAdResult.
            if (adQualityManager.isMediationIntegrated()) {
                adQualityManager.directMediationAdReferences.removeAdUnit(adUnitId, adFormat)
            } else {
                adReferences.removeAdUnit(adUnitId, adFormat)
            }
        }
    }

    fun removeBannerViews(listOfViews: List<ViewGroup>) {
        adQualityManager.removeBannerViews(listOfViews)
        adReferences.removeBannerViews(listOfViews)
    }

    fun registerAdNetwork(
        customAdSdk: AdSdk,
        adQualityAdNetworkProtocol: AdQualityAdNetworkProtocol
    ) {
        // A second registration for the same AdSdk replaces the earlier protocol; VIBER_EXCHANGE
        // also registers a new adapter on every call.
        customAdNetworks[customAdSdk] = adQualityAdNetworkProtocol
        if (customAdSdk == AdSdk.VIBER_EXCHANGE) {
            AdNetworkRegistry.register(VibreExchangeAdapter())
        }
    }


    private fun startBackgroundTasks() {
        ReflectionUtils.initialize()
        ResourceLoader.initialize()
        ServiceStarter.initialize()
    }

    /**
     * Refresh the SDK configuration from the config file if available.
     * This method updates the publisherConfig with the latest configuration data
     * if it exists in the ConfigFileLoader.
     */
    private fun refreshConfiguration() {
        // When the loader returns null, the existing publisherConfig is kept.
        ConfigFileLoader.load()?.let {
            publisherConfig = it
        }
    }

    private fun startIfPermitted() {
        // Background work and SdkStarter run only when the context and configured package name
        // pass the allow check.
        if (ClassUtils.isPackageAllowed(MibeFen.getContext(), SdkSettings.packageName)) {
            launchBackgroundWork()
            SdkStarter.start()
        }
    }
}
