/*
 * Sets up the process-wide application object and wires its services together. onCreate stores a
 * static instance, then in a fixed order configures crash logging, image loading, default
 * preferences, night mode, API clients, usage tracking, unlock state, settings, consent, ads,
 * billing, home tabs, the games API and lifecycle hooks. Ad setup waits until consent preload has
 * started, then initializes every ad network concurrently unless the app is purchased, and each
 * network registers its own consent listener so later consent changes reach it. Billing results
 * update the unlock repository and shut down the ad manager. A lock-guarded database session is
 * reopened on demand whenever it is missing or closed.
 */
package com.garlano.ituner

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.os.Bundle

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import androidx.preference.PreferenceManager

import com.garlano.coreprovider.ads.listeners.AdsPaidEventListener
import com.garlano.coreprovider.ads.listeners.InterstitialEvents
import com.garlano.coreprovider.ads.networks.amazon.AmazonAdsInitializer
import com.garlano.coreprovider.ads.networks.applovin.AppLovinInitializer
import com.garlano.coreprovider.ads.networks.criteo.CriteoInitializer
import com.garlano.coreprovider.ads.networks.inmobi.InMobiInitializer
import com.garlano.coreprovider.ads.networks.ironsource.IronSourceInitializer
import com.garlano.coreprovider.ads.networks.tappx.TappxInitializer
import com.garlano.coreprovider.ads.networks.unity.UnityAdsInitializer
import com.garlano.coreprovider.billing.BillingModule
import com.garlano.coreprovider.billing.model.AppSkuPrice
import com.garlano.coreprovider.consent.AdsConsent
import com.garlano.coreprovider.consent.GoogleAdsConsent
import com.garlano.coreprovider.consent.listeners.AdsConsentListener
import com.garlano.coreprovider.consent.model.AdsMode
import com.garlano.coreprovider.consent.model.CmpConsentResult
import com.garlano.coreprovider.consent.waitForPreloadStarted
import com.garlano.gamesapi.repository.GamesRepository
import com.garlano.ituner.ad.AdManager
import com.garlano.ituner.analytics2.AnalyticsManager2
import com.garlano.ituner.analytics2.AnalyticsManagerProvider
import com.garlano.ituner.application.AppSettingsManager
import com.garlano.ituner.application.ActivityLifecycleListener
import com.garlano.ituner.appunlock.AppUnlockRepository
import com.garlano.ituner.appunlock.AppUnlockRepositoryImpl
import com.garlano.ituner.repositories.hometabs.HomeTabsRepository
import com.garlano.ituner.usagetracker.AppUsageTrackerModule
import com.garlano.ituner.usagetracker.AppUsageTrackerModuleImpl
import com.garlano.ituner.utils.NightModeUtils
import com.garlano.ituner.utils.UserSleepTimerUseCase
import com.garlano.itunerlib.R
import com.garlano.mytuner.dataprovider.api.API
import com.garlano.mytuner.dataprovider.api.MetadataAPI
import com.garlano.mytuner.dataprovider.db.DatabaseManager
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession
import com.garlano.mytuner.dataprovider.helpers.PreferencesHelpers
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.metrics.Trace
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

import timber.log.Timber

import java.time.Instant
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * Abstract base for the application; subclasses supply keys, SKUs, the application id and
 * games-API hooks, and the instance itself is handed to AdManager as its paid-event listener.
 */
abstract class MyApplication : MultiDexApplication(), AdsPaidEventListener {

    /**
     * Guards both the getter and preInitializeDatabase, so the check-and-replace of the session is
     * one step; the AtomicReference alone would let two threads each open a database.
     */
    private val daoSessionLock = Any()
    private val mutableDaoSession: AtomicReference<DaoSession> = AtomicReference()

    /**
     * Returns the cached session, but rebuilds it through DatabaseManager.initialize when there is
     * none, its database is null, or the underlying SQLiteDatabase reports closed. Callers should
     * re-read this property rather than keep an old session.
     */
    val daoSession: DaoSession
        get() = synchronized(daoSessionLock) {
            var session = mutableDaoSession.get()
            if (session == null || session.database == null || !(session.database.rawDatabase as SQLiteDatabase).isOpen) {
                session = DatabaseManager.initialize(this)
                mutableDaoSession.set(session)
            }
            session
        }

    /**
     * Always opens a fresh session and replaces the cached one, even if the current one is still
     * open.
     */
    fun preInitializeDatabase() {
        synchronized(daoSessionLock) {
            val session = DatabaseManager.initialize(this)
            mutableDaoSession.set(session)
        }
    }

    abstract fun getMibeFenApiKey(): String?

    abstract fun getAppUnlockSkus(): List<String>

    /**
     * Assigned in initConsentAndAdManager during onCreate; most ad-network setup and the analytics
     * consent listener read it, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adsConsent: AdsConsent
        private set

    /** The screens' analytics events (AnalyticsManager2), sent to Firebase Analytics. */
    val analyticsManager2: AnalyticsManager2 by lazy { AnalyticsManagerProvider.getAnalyticsManager(this) }

    /**
     * Created in onCreate before initAppSettingsManager, which passes it on; billing callbacks
     * mark purchases on it, and initAdManager checks it before starting ad networks.
     */
    lateinit var appUnlockRepository: AppUnlockRepository

    /**
     * Assigned before registerAppForegroundEvents runs, so that subclass hook can already use it.
     */
    lateinit var appUsageTrackerModule: AppUsageTrackerModule

    /**
     * Assigned in initBilling with the SKUs from getAppUnlockSkus.
     */
    lateinit var billingModule: BillingModule
        private set

    /** Whether Huawei's store installed the app (the legacy screens offer no pro purchase there). */
    @Suppress("DEPRECATION")
    fun isHuaweiStoreApp(): Boolean = packageManager.getInstallerPackageName(packageName) == "com.huawei.appmarket"

    /**
     * Started in observeAdManagerEvents during onCreate; sendPlayClickedTrace stops it once and
     * clears it.
     */
    private var createdToPlayTrace: Trace? = null

    /**
     * Filled by initGamesApi from getGamesApiRepository; the interstitial tracker also reports
     * displays to it.
     */
    lateinit var gamesRepository: GamesRepository

    lateinit var homeTabsRepository: HomeTabsRepository

    abstract fun getApplicationId(): String

    /**
     * Returns this package's manifest meta-data, or null when the lookup fails or there is none.
     * initAppSettingsManager treats null as fatal, while initBilling and initAdManager carry on
     * without it.
     */
    fun getMetadataBundle(): Bundle? {
        val appInfo = try {
            packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
        return appInfo?.metaData
    }

    /**
     * Read from a resource, so the value follows whichever resource qualifiers match the device
     * configuration.
     */
    val isTablet: Boolean
        get() = resources.getBoolean(R.bool.is_tablet)

    /** Queues the catalogue sync (APISyncWorker) as the main screen's start does: once at a time, on a connected network. */
    fun startUpdateService() {
        // With the KEEP policy, a request made while work of the same name is still pending or
        // running is dropped, so repeated calls never stack syncs.
        androidx.work.WorkManager.getInstance(this).enqueueUniqueWork(
            "APISyncWorker",
            androidx.work.ExistingWorkPolicy.KEEP,
            androidx.work.OneTimeWorkRequest.Builder(com.garlano.ituner.workers.APISyncWorker::class.java)
                .setConstraints(androidx.work.Constraints.Builder().setRequiredNetworkType(androidx.work.NetworkType.CONNECTED).build())
                .build()
        )
    }

    /**
     * Whether Google Play services can be used here (the legacy splash asks before reading a
     * dynamic link); not where the build's manifest lacks their version tag, which the check demands.
     */
    fun playServicesAvailable(): Boolean = runCatching {
        // runCatching turns any exception thrown by the availability check into false, so callers
        // see "unavailable" instead of a crash.
        com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == com.google.android.gms.common.ConnectionResult.SUCCESS
    }.getOrDefault(false)
    /**
     * Yields -1 when the package lookup fails.
     */
    val versionCode: Int
        get() {
            try {
                val pInfo = packageManager.getPackageInfo(packageName, 0)
                return pInfo.versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return -1
        }

    /**
     * Yields an empty string when the version name is null or the lookup fails.
     */
    val versionName: String
        get() {
            try {
                val pInfo = packageManager.getPackageInfo(packageName, 0)
                return pInfo.versionName ?: ""
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return ""
        }

    /**
     * Masking with UI_MODE_TYPE_MASK keeps only the device-type bits, so night-mode bits in uiMode
     * do not affect the comparison.
     */
    val isAndroidTV: Boolean
        get() = resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK == Configuration.UI_MODE_TYPE_TELEVISION

    /**
     * False when there is no active network, and also when one exists but does not report
     * connected.
     */
    val isNetworkAvailable: Boolean
        get() {
            val connectivityManager = applicationContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnected
        }

    /**
     * Called from the billing purchase listener before the app is marked unlocked and ads are shut
     * down.
     */
    abstract fun onCountryRadiosPurchased(appSkuPrice: AppSkuPrice, alreadyOwned: Boolean)

    /**
     * Called from onCreate right after appUsageTrackerModule is assigned.
     */
    abstract fun registerAppForegroundEvents()

    /**
     * Called once, by initGamesApi; its result becomes gamesRepository.
     */
    abstract fun getGamesApiRepository(): GamesRepository

    /**
     * Runs near the start of onCreate, before the Crashlytics log entry and before any repository
     * exists.
     */
    abstract fun initGamesApiTracking()

    abstract suspend fun startGamesApiTracking()

    /**
     * The order of steps matters. The tracker and unlock repository must exist before
     * initAppSettingsManager passes them on. AdManager is injected before billing callbacks may
     * destroy it. gamesRepository is assigned before the interstitial tracker can report to it.
     */
    override fun onCreate() {
        super.onCreate()
        // Set before the early return, so getInstance works for the subclass as well.
        sInstance = this
        // The running program's start is this one's later version, ObfuscatedApplicationBase.onCreate
        // (the same steps over the current classes): it runs them, once.
        if (this is ObfuscatedApplicationBase) return
        initGamesApiTracking()

        FirebaseCrashlytics.getInstance().log("MyApplication onCreate()")

        // When the process lifecycle reaches created, this logs whether the static instance is
        // set; any failure while logging is recorded rather than thrown.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                try {
                    FirebaseCrashlytics.getInstance().log("on ${owner.lifecycle.currentState} | ${if (MyApplication.getInstance() == null) "static ref is null" else "static ref is ok"}")
                } catch (t: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(t)
                }
            }
        })

        initPicasso()

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // With readAgain false, the XML defaults are applied only if they have never been applied
        // before, so values the user changed are kept.
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false)
        // Fills the alarm and sleep-timer keys when missing, then cancels a sleep timer left
        // running from an earlier process.
        setCustomPreferencesValues()

        // Set Night Mode for Settings
        NightModeUtils.applyNightMode(this)

        // Creating API and Metadata API
        API.init(this)
        MetadataAPI.init(this, getString(R.string.metadata_api_secret))

        appUsageTrackerModule = AppUsageTrackerModuleImpl(this)
        registerAppForegroundEvents()

        appUnlockRepository = AppUnlockRepositoryImpl(this)

        // On the IO dispatcher, this stamps first-session data only when at most one session has
        // been counted and the properties were not set before, so it happens once. The same
        // epoch-second value is sent to both the tracker and analytics, so the two records match.
        GlobalScope.launch(Dispatchers.IO) {
            if (appUsageTrackerModule.getSessionsCount() <= 1 && !appUsageTrackerModule.hasSetFirstSessionProperties()) {
                val now = Instant.now().epochSecond
                appUsageTrackerModule.setFirstSessionProperties(now, versionName)
                analyticsManager2.setFirstSessionTimestamp(now)
                analyticsManager2.setFirstSessionVersionName(versionName)
            }
        }

        // Settings, first-launch flags, consent and ads, then billing; initConsentAndAdManager
        // must run before initBilling, whose callbacks call AdManager.onDestroy.
        initAppSettingsManager()
        initFirstLaunchProperties()
        initConsentAndAdManager()
        initBilling()
        homeTabsRepository = HomeTabsRepository(this as ObfuscatedApplicationBase, androidx.compose.runtime.i0(16).invoke() as com.squareup.moshi.Moshi)
        initGamesApi()
        observeAdManagerEvents()
        setupAppOpenFromBackground()
        reportLocationPermission()
    }

    /**
     * Fine permission wins over coarse: with both granted the result is "FINE", and with neither
     * it is "REJECTED".
     */
    private fun reportLocationPermission() {
        val hasCoarseLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val hasFineLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val result = when {
            hasFineLocationPermission -> "FINE"
            hasCoarseLocationPermission -> "COARSE"
            else -> "REJECTED"
        }

        analyticsManager2.setCurrentLocationPermission(result)
    }

    private fun initPicasso() {
        try {
            // 5 × 1024 × 1024 = 5,242,880 bytes of disk cache for the OkHttp downloader.
            val cacheSize = 5L * 1024L * 1024L // 5 MB

            // Customize the picasso instance
            val builder = Picasso.Builder(this)
            builder.downloader(OkHttp3Downloader(this, cacheSize))
            val built = builder.build()
            // Picasso throws IllegalStateException if its singleton already exists; the catch
            // leaves that instance in place and only logs.
            Picasso.setSingletonInstance(built)
        } catch (e: IllegalStateException) {
            // Picasso instance was already set
            // cannot set it after Picasso.with(Context) was already in use
            Timber.e("Could not customize Picasso downloader, using default parameters")
        }
    }

    /**
     * Key presence is read before the batch edit, so only missing keys get values and existing
     * user settings stay untouched.
     */
    private fun setCustomPreferencesValues() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        val alarmKey = getString(R.string.pref_key_alarm_time)
        val hasAlarmTime = prefs.contains(alarmKey)
        val sleepDurationKey = getString(R.string.pref_key_sleep_timer_duration)
        val hasSleepDuration = prefs.contains(sleepDurationKey)
        PreferencesHelpers.setBatchSettings(this@MyApplication) { editor ->
            setCustomPreferencesValuesEditor(hasAlarmTime, alarmKey, hasSleepDuration, sleepDurationKey, editor!!)
        }
        resetSleepTimerStarted()
    }

    /**
     * Finds this process's name by matching its pid in the running-process list; null when the
     * list is null or has no match.
     */
    private val selfProcessName: String?
        get() {
            val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val myPid = android.os.Process.myPid()
            return activityManager.runningAppProcesses?.firstOrNull { it.pid == myPid }?.processName
        }

    /**
     * Any other process, or a process whose name cannot be found, returns early. In the main
     * process, a non-zero start timestamp means a timer was left running, so it is cancelled at
     * startup.
     */
    private fun resetSleepTimerStarted() {
        // Only run in the app's main process
        if (selfProcessName != getApplicationId()) {
            return
        }
        val sleepTimerStartedTimestamp = PreferencesHelpers.getLongSetting(this, R.string.pref_key_sleep_timer_started_timestamp, 0)
        if (sleepTimerStartedTimestamp != 0L) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(this)
            UserSleepTimerUseCase.cancelSleepTimer(this, prefs)
        }
    }

    /**
     * The default of true makes a missing key count as the first launch; the flag is cleared and
     * the launch time in milliseconds is stored exactly once.
     */
    private fun initFirstLaunchProperties() {
        if (PreferencesHelpers.getBooleanSetting(this, R.string.pref_key_is_first_launch, true)) {
            PreferencesHelpers.setBooleanSetting(this, R.string.pref_key_is_first_launch, false)
            PreferencesHelpers.setLongSetting(this, R.string.pref_key_first_launch_time, System.currentTimeMillis())
        }
    }

    /**
     * Throws Error, which aborts onCreate, when the manifest meta-data cannot be read. A missing
     * codename or URL becomes an empty string. Geolocation codes are then fetched on the IO
     * dispatcher without blocking startup.
     */
    private fun initAppSettingsManager() {
        val metadataBundle: Bundle = getMetadataBundle() ?: throw Error("could not access metadata")
        val codename: String? = metadataBundle.getString(getString(R.string.manifest_key_app_def_codename))
        val appUrl: String? = metadataBundle.getString(getString(R.string.manifest_key_app_def_app_url))
        AppSettingsManager.init(codename.orEmpty(), appUrl.orEmpty(), appUnlockRepository, appUsageTrackerModule)
        GlobalScope.launch(Dispatchers.IO) {
            AppSettingsManager.getGeolocationCodes(this@MyApplication)
        }
    }

    /**
     * Consent preload needs an Activity, so the callback waits for the first created activity,
     * preloads, then unregisters itself; preloading therefore happens once per process.
     */
    private fun initConsentAndAdManager() {
        // Ad Manager init
        adsConsent = GoogleAdsConsent(this)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleListener {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                adsConsent.preloadConsentInfo(activity)
                unregisterActivityLifecycleCallbacks(this)
            }
        })
        initAdManager()
    }

    private fun initBilling() {
        // Falls back to an empty key when the meta-data or its entry is missing.
        val billingPublicKey = getMetadataBundle()?.getString(getString(R.string.manifest_key_app_def_billing_public_key)) ?: ""
        billingModule = BillingModule.getComponent(this, getAppUnlockSkus(), billingPublicKey)
        // On connect, a verified purchase marks the app unlocked and shuts down the ad manager;
        // otherwise the repository records the failed verification.
        billingModule.connect(object : BillingModule.InitListener {
            override fun onInit(appWasPurchased: Boolean) {
                if (appWasPurchased) {
                    Timber.d("connect() wasPurchased=true")
                    appUnlockRepository.purchasedInApp()
                    AdManager.onDestroy()
                } else {
                    Timber.d("connect() wasPurchased=false")
                    appUnlockRepository.purchaseVerificationFailed()
                }
            }
        })
        // A new purchase first reaches the subclass hook, then unlocks the app and shuts down ads,
        // the same end state as a verified purchase at connect.
        billingModule.addPurchaseListener(object : BillingModule.PurchaseListener {
            override fun onAppPurchased(appSkuPrice: AppSkuPrice, alreadyOwned: Boolean) {
                onCountryRadiosPurchased(appSkuPrice, alreadyOwned)
                appUnlockRepository.purchasedInApp()
                AdManager.onDestroy()
            }

        })
    }

    /**
     * onAppCreated runs in its own coroutine. The process observer then forwards app start and
     * stop, and each event launches a separate coroutine, so start and stop handlers are not
     * ordered relative to each other.
     */
    private fun initGamesApi() {
        gamesRepository = getGamesApiRepository()
        GlobalScope.launch {
            gamesRepository.onAppCreated()
        }

        val globalObserver = object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                GlobalScope.launch {
                    gamesRepository.onAppStarted()
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                GlobalScope.launch {
                    gamesRepository.onAppStopped()
                }
            }
        }
        ProcessLifecycleOwner.get().lifecycle.addObserver(globalObserver)
    }

    /**
     * AdManager is injected right away. The rest suspends until consent preload has started; ad
     * networks start only if the app is not purchased at that moment, while CMP binding and
     * analytics listeners are added either way.
     */
    private fun initAdManager() {
        // Ad Manager init, will be configured when consent status is preloaded
        val mibeFenApiKey = getMibeFenApiKey()
        AdManager.inject(this, adsConsent, analyticsManager2, getMetadataBundle(), mibeFenApiKey)

        GlobalScope.launch {
            adsConsent.waitForPreloadStarted()
            AdManager.onAdsConsentPreloadStarted()
            if (!appUnlockRepository.isAppPurchased()) {
                initAdAdapters()
            }

            bindAdManagerToCmpChangedEvents()
            observeCmpEventsForAnalytics()
        }

        ProcessLifecycleOwner.get().lifecycle.addObserver(AdManagerLifecycleObserver())
    }

    /**
     * Initializes all supported Ad Network providers. It is only called when the app is not purchased, once the CMP
     * preload has started.
     */
    private suspend fun initAdAdapters() {
        coroutineScope {
            val isInGdprRegion = adsConsent.isUserInsideConsentRegion()
            val consentString = adsConsent.cmpConsentString

            var adAdapterJob1 = launch { initAmazonAps() }
            var adAdapterJob2 = launch { initAppLovin() }
            var adAdapterJob3 = launch { initDtExchange() }
            var adAdapterJob4 = launch { initMintegral() }
            var adAdapterJob5 = launch { initUnityAds() }
            var adAdapterJob6 = launch { initPubmatic() }
            var adAdapterJob7 = launch { initInMobi(isInGdprRegion, consentString) }
            var adAdapterJob8 = launch { initVungle() }
            var adAdapterJob9 = launch { initCriteo() }
            var adAdapterJob10 = launch { initIronSource() }
            var adAdapterJob11 = launch { initTappx() }

            joinAll(
                adAdapterJob1,
                adAdapterJob2,
                adAdapterJob3,
                adAdapterJob4,
                adAdapterJob5,
                adAdapterJob6,
                adAdapterJob7,
                adAdapterJob8,
                adAdapterJob9,
                adAdapterJob10,
                adAdapterJob11
            )
        }
    }

    /**
     * Routes preload results to AdManagerCmpListener and consent changes to CmpConsentListener.
     */
    private fun bindAdManagerToCmpChangedEvents() {
        adsConsent.observePreload(AdManagerCmpListener(this))
        adsConsent.addConsentListener(CmpConsentListener())
    }

    /**
     * The activity counter and the session flag exist only inside the callbacks object, which uses
     * them to decide when the app returns from the background.
     */
    private fun setupAppOpenFromBackground() {
        val currentActivitiesCount = AtomicInteger()
        val sessionCountHandledOnCreate = AtomicBoolean()
        registerActivityLifecycleCallbacks(AppOpenFromBackgroundCallbacks(currentActivitiesCount, sessionCountHandledOnCreate, this))
    }

    /**
     * Shows an app-open ad only when parameters exist, show-on-resume is enabled and the session
     * count has reached the threshold. For example, with a threshold of 3, session 2 shows nothing
     * and session 3 shows the ad.
     */
    internal fun processAppOpenFromBackground(currentActivity: Activity) {
        val sessionCount = appUsageTrackerModule.getSessionsCount()
        val appOpenParameters = AdManager.getAppOpenParameters()

        if (appOpenParameters != null
            && appOpenParameters.isEnabledShowOnResume
            && sessionCount >= appOpenParameters.showOnResumeAfterSession
        ) {
            AdManager.showAppOpen(currentActivity, true)
        }
    }

    /**
     * The consent listener and lifecycle callbacks are registered even if the SDK init fails,
     * because that failure is caught by runWithCrashlytics.
     */
    internal fun initIronSource() {
        runWithCrashlytics {
            IronSourceInitializer.init(getString(R.string.ironsource_app_key))
        }

        adsConsent.addConsentListener(IronSourceConsentListener())

        registerActivityLifecycleCallbacks(IronSourceLifecycleCallbacks())
    }

    private fun observeAdManagerEvents() {
        // Starts during onCreate, so the measured span runs from app creation to the first
        // qualifying play click.
        createdToPlayTrace = Trace.create("APP_CREATED_TO_PLAY_CLICKED_V2").also { it.start() }

        // Shared with AdManagerLifecycleCallbacks, which uses it to tell the process's first
        // activity apart from the ones after it.
        val isFirstActivityInProcess = AtomicBoolean(true) // start as true

        val trackActivitiesSessionActionsJob = AtomicInteger()

        registerActivityLifecycleCallbacks(AdManagerLifecycleCallbacks(isFirstActivityInProcess, this, trackActivitiesSessionActionsJob))

        // Load starts are ignored. Displays go to both analytics and the games repository, and
        // show failures go only to analytics.
        val interstitialTracker: InterstitialEvents = object : InterstitialEvents {

            override fun onLoadStart() {}

            override fun onDisplayed() {
                analyticsManager2.adsSawInterstitial()
                gamesRepository.registerInterstitial()
            }

            override fun onShowFailed() {
                analyticsManager2.adsShowInterstitialFailed()
            }
        }
        AdManager.setInterstitialEvents(interstitialTracker)
        AdManager.setOnPaidEventListener(this)
    }

    private fun observeCmpEventsForAnalytics() {
        // Baseline for "personalized" is false outside the consent region; inside it, it is the
        // TCF personalized-ads answer, with null counting as false.
        val hasOutsideGdprRegionWhenInitialized = !adsConsent.isUserInsideConsentRegion()
        val previousIsAdsPersonalized = AtomicBoolean(
            if (hasOutsideGdprRegionWhenInitialized) {
                false
            } else {
                adsConsent.gdprUserConsentedToTcfPersonalizedAds() ?: false
            }
        )
        // Snapshot of whether consent was still needed when the listener was set up; the first
        // answer clears it.
        val needsConsent = AtomicBoolean(AdManager.needsConsent)

        adsConsent.addConsentListener(object : AdsConsentListener {
            override fun onCmpPopupDisplayed(triggeredByUser: Boolean) {
                analyticsManager2.cmpPopupDisplayed()
                // A repeated display is counted only when consent is no longer needed, the popup
                // was not opened by the user, and the last known state is non-personalized.
                if (!adsConsent.needsUserConsent() && !triggeredByUser && !previousIsAdsPersonalized.get()) {
                    analyticsManager2.cmpPopupRepeatedDisplayed()
                }
            }

            override fun onCmpConsentChanged(triggeredByUser: Boolean, result: CmpConsentResult) {
                // getAndSet returns the old value and clears it. If consent was initially needed,
                // the first change logs the choice and GDPR state, then returns; later changes
                // also reach the repeat-prompt logic. If consent was not needed, even the first
                // change passes through.
                val firstConsentAnswered = needsConsent.getAndSet(false)

                when (result.adsMode) {
                    AdsMode.PERSONALIZED -> analyticsManager2.cmpChosePersonalizedAds()
                    AdsMode.NON_PERSONALIZED -> analyticsManager2.cmpChoseNonPersonalizedAds()
                    AdsMode.LIMITED_ADS -> analyticsManager2.cmpChoseLimitedAds()
                    AdsMode.NONE -> analyticsManager2.cmpChoseUnknown()
                }

                this@MyApplication.analyticsManager2.setGdprAllowPersonalizedAds(
                    when (result.adsMode) {
                        AdsMode.PERSONALIZED -> AnalyticsManager2.GdprUserState.CONSENTED
                        AdsMode.NON_PERSONALIZED,
                        AdsMode.LIMITED_ADS,
                        AdsMode.NONE -> AnalyticsManager2.GdprUserState.REJECTED
                    }
                )

                if (firstConsentAnswered) return // Activate listener only after first consent answer
                // Changes the user triggered return here, so they never update the baseline or log
                // repeat-prompt results.
                if (triggeredByUser) return

                val isAdsPersonalized = when (result.adsMode) {
                    AdsMode.PERSONALIZED -> true
                    AdsMode.NON_PERSONALIZED,
                    AdsMode.LIMITED_ADS,
                    AdsMode.NONE -> false
                }

                previousIsAdsPersonalized.set(isAdsPersonalized)

                if (isAdsPersonalized) {
                    analyticsManager2.cmpPopupRepeatedAccepted()
                } else {
                    analyticsManager2.cmpPopupRepeatedRejected()
                }
            }

            override fun onConsentChangedOutsideGdpr(allowPersonalizedAds: Boolean) {}
        })
    }

    /**
     * Synchronized so two concurrent calls cannot both stop the trace. When interstitials cannot
     * be loaded, the trace keeps running and a later call may still stop it.
     */
    @Synchronized
    fun sendPlayClickedTrace() {
        if (AdManager.canLoadInterstitials()) {
            // run only if potential interstitials are supported
            if (createdToPlayTrace != null) {
                createdToPlayTrace!!.stop()
                createdToPlayTrace = null
            }
        }
    }

    @Suppress("NestedBlockDepth")
    internal fun initAmazonAps() {
        val appId = getString(R.string.amazon_app_id)
        val bannerPremiumSlot = getString(R.string.amazon_banner_premium_320x50)
        val bannerSlot = getString(R.string.amazon_banner_320x50)
        val interstitialSlot = getString(R.string.amazon_interstitial)
        runWithCrashlytics {
            AmazonAdsInitializer.init(
                this,
                adsConsent,
                appId,
                bannerPremiumSlot,
                bannerSlot,
                interstitialSlot,
            )
        }

        val amazonCmpConsentAction: () -> Unit = {
            AdManagerAmazonWrapper.triggerOnConsentChangedIfUserConsentedToTcfPersonalizedAds()
        }

        adsConsent.addConsentListener(object : AdsConsentListener {
            override fun onCmpConsentChanged(triggeredByUser: Boolean, result: CmpConsentResult) {
                runWithCrashlytics(amazonCmpConsentAction)
            }

            override fun onConsentChangedOutsideGdpr(allowPersonalizedAds: Boolean) {
                try {
                    AmazonAdsInitializer.updateLegacyConsent(
                        adsConsent.isUserInsideConsentRegion(),
                        allowPersonalizedAds
                    )
                } catch (t: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(t)
                }
            }
        })
    }

    @Suppress("NestedBlockDepth")
    internal fun initAppLovin() {
        runWithCrashlytics {
            AppLovinInitializer.init(this)
        }

        val appLovinConsentChangedAction: (result: CmpConsentResult) -> Unit = { result ->
            if (result.allowPersonalizedAds) {
                AdManagerAppLovinWrapper.enableDangerousAppLovinPii(this)
            } else {
                AdManagerAppLovinWrapper.disableDangerousAppLovinPii(this)
            }
        }

        adsConsent.addConsentListener(object : AdsConsentListener {
            override fun onCmpConsentChanged(triggeredByUser: Boolean, result: CmpConsentResult) {
                runWithCrashlytics { appLovinConsentChangedAction(result) }
            }

            override fun onConsentChangedOutsideGdpr(allowPersonalizedAds: Boolean) {
                try {
                    AppLovinInitializer.updateLegacyConsent(
                        this@MyApplication,
                        allowPersonalizedAds
                    )
                } catch (t: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(t)
                }
            }
        })
    }

    @Suppress("NestedBlockDepth")
    internal fun initInMobi(insideGdpr: Boolean, tcString: String?) {
        runWithCrashlytics { initInMobiAction(insideGdpr, tcString) }

        adsConsent.addConsentListener(object : AdsConsentListener {
            override fun onCmpConsentChanged(triggeredByUser: Boolean, result: CmpConsentResult) {
                runWithCrashlytics { inMobiConsentChangedAction(result) }
            }

            override fun onConsentChangedOutsideGdpr(allowPersonalizedAds: Boolean) {
                try {
                    InMobiInitializer.updateLegacyConsent(
                        adsConsent.isUserInsideConsentRegion(),
                        allowPersonalizedAds
                    )
                } catch (t: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(t)
                }
            }
        })
    }

    @Suppress("NestedBlockDepth")
    internal fun initUnityAds() {
        adsConsent.addConsentListener(object : AdsConsentListener {
            override fun onCmpConsentChanged(triggeredByUser: Boolean, result: CmpConsentResult) {
                GlobalScope.launch(Dispatchers.IO) {
                    UnityAdsInitializer.updateCmpConsent(this@MyApplication, result)
                }
            }

            override fun onConsentChangedOutsideGdpr(allowPersonalizedAds: Boolean) {
                GlobalScope.launch(Dispatchers.IO) {
                    UnityAdsInitializer.updateLegacyConsent(this@MyApplication, allowPersonalizedAds)
                }
            }
        })
    }

    @Suppress("NestedBlockDepth")
    internal fun initMintegral() {
        runWithCrashlytics(initMintegralAction)

        adsConsent.addConsentListener(object : AdsConsentListener {
            override fun onCmpConsentChanged(triggeredByUser: Boolean, result: CmpConsentResult) {
                val isPersonalized = result.allowPersonalizedAds

                runWithCrashlytics { mintegralConsentChangedAction(this@MyApplication, isPersonalized) }
            }

            override fun onConsentChangedOutsideGdpr(allowPersonalizedAds: Boolean) {
                runWithCrashlytics { mintegralOutsideGdprAction(this@MyApplication, allowPersonalizedAds) }
            }
        })
    }

    @Suppress("NestedBlockDepth")
    internal fun initTappx() {
        runWithCrashlytics {
            TappxInitializer.init(this)
        }

        val tappxConsentChangedAction: (cmpConsentResult: CmpConsentResult) -> Unit = { result ->
            TappxInitializer.updateGdprStatus(
                this,
                result.allowPersonalizedAds,
            )
        }

        adsConsent.addConsentListener(object : AdsConsentListener {
            override fun onCmpConsentChanged(triggeredByUser: Boolean, result: CmpConsentResult) {
                runWithCrashlytics { tappxConsentChangedAction(result) }
            }

            override fun onConsentChangedOutsideGdpr(allowPersonalizedAds: Boolean) {
                try {
                    TappxInitializer.updateLegacyConsent(
                        this@MyApplication,
                        allowPersonalizedAds
                    )
                } catch (t: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(t)
                }
            }
        })
    }

    @Suppress("NestedBlockDepth")
    internal fun initPubmatic() {
        runWithCrashlytics(initPubmaticAction)

        adsConsent.addConsentListener(object : AdsConsentListener {
            override fun onCmpConsentChanged(triggeredByUser: Boolean, result: CmpConsentResult) {
                runWithCrashlytics { pubmaticAction(triggeredByUser, result) }
            }

            override fun onConsentChangedOutsideGdpr(allowPersonalizedAds: Boolean) {
            }
        })
    }

    @Suppress("NestedBlockDepth")
    internal fun initDtExchange() {
        runWithCrashlytics(initDtExchangeAction)
        adsConsent.addConsentListener(object : AdsConsentListener {
            override fun onCmpConsentChanged(triggeredByUser: Boolean, result: CmpConsentResult) {
                runWithCrashlytics { dtExchangeCmpConsentChangedAction(result) }
            }

            override fun onConsentChangedOutsideGdpr(allowPersonalizedAds: Boolean) {
            }
        })
    }

    @Suppress("NestedBlockDepth")
    internal fun initVungle() {
        runWithCrashlytics(initVungleAction)

        adsConsent.addConsentListener(object : AdsConsentListener {
            override fun onCmpConsentChanged(triggeredByUser: Boolean, result: CmpConsentResult) {
                runWithCrashlytics { vungleConsentChangedAction(result) }
            }

            override fun onConsentChangedOutsideGdpr(allowPersonalizedAds: Boolean) {
                runWithCrashlytics { vungleOutsideGdprAction(allowPersonalizedAds) }
            }
        })
    }

    @Suppress("NestedBlockDepth")
    internal fun initCriteo() {
        runWithCrashlytics {
            CriteoInitializer.init(this, "YOUR_CRITEO_PUBLISHER_ID")
        }
        adsConsent.addConsentListener(CriteoConsentListener())
    }

    /**
     * sInstance is set at the top of onCreate; getInstance called before then throws
     * UninitializedPropertyAccessException, because the property is lateinit.
     */
    companion object {
        lateinit var sInstance: MyApplication
            private set

        @JvmStatic
        fun getInstance(): MyApplication = sInstance
    }
}

/**
 * Writes only the keys that were missing: the alarm as the string "00:00" and the sleep duration
 * as the int 15.
 */
private fun setCustomPreferencesValuesEditor(hasAlarmTime: Boolean, alarmKey: String, hasSleepDuration: Boolean, sleepDurationKey: String, editor: SharedPreferences.Editor) {
    if (!hasAlarmTime) {
        editor.putString(alarmKey, "00:00")
    }
    if (!hasSleepDuration) {
        editor.putInt(sleepDurationKey, 15)
    }
}
