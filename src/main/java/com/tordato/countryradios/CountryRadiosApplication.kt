/*
 * Sets up the app process: logging, Firebase, analytics, consent listeners, billing and games
 * hooks, and the background startup jobs. onCreate keeps a fixed order. Logging and Firebase come
 * first, then a separate WebView data directory for secondary processes. After that, and only when
 * androidx.arch.core.executor.d.x returns true, the base class start runs, followed by remote
 * config, analytics and coroutines launched on GlobalScope. Screens reach one shared object
 * through the companion's instance. The overrides supply what the base class asks for, such as
 * unlock SKUs, the games repository and paid-ad revenue.
 */
package com.tordato.countryradios

import android.annotation.SuppressLint
import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Build
import android.webkit.WebView
import com.garlano.coreprovider.ads.domain.PaidAdType
import com.garlano.coreprovider.ads.domain.PaidAdValue
import com.garlano.coreprovider.billing.model.AppSkuPrice
import com.garlano.coreprovider.consent.ListenerAdapter
import com.garlano.coreprovider.preferences.AdPreferencesUseCase
import com.garlano.gamesapi.repository.GamesRepository
import com.garlano.ituner.ConsentDispatcher
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.ad.usecase.ReportAnalyticsLtvUseCase
import com.garlano.ituner.application.foreground.ForegroundLifecycleCallbacks
import com.garlano.ituner.media.service2.auto.AutoConnectionState
import com.garlano.ituner.media.service2.dependencies.crashreporter.CrashReporterImpl
import com.tordato.countryradios.analytics.facebook.FacebookGoalEvents
import com.tordato.countryradios.analytics.facebook.FacebookTracker
import com.tordato.countryradios.remoteconfig.RemoteConfigManager
import com.tordato.countryradios.screens.common.usecases.listingtype.ListingTypeHelper
import com.tordato.radios.egypt.R
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.garlano.mytunerlib.StartupTask as MyTunerStartupTask
import java.io.File
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class CountryRadiosApplication : ObfuscatedApplicationBase() {

    companion object {

        /**
         * Set in onCreate, and again by initialize, before the base class start. Reading it before
         * then throws UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: CountryRadiosApplication

        /** The application as the screens look up its parts (billing, remote config, analytics). */
        val appComponent: CountryRadiosApplication
            get() = instance
    }

    /**
     * StartupTask mode 0 builds the value on first read. That task returns Any, so the getter
     * below casts the result to FacebookTracker.
     */
    private val facebookAnalyticsLazy = lazy(StartupTask(this, 0))

    val facebookAnalytics: FacebookTracker
        get() = facebookAnalyticsLazy.value as FacebookTracker

    /** The Facebook goal events the screens report (favourites, zappings), with the app's ids. */
    val facebookGoalEvents: FacebookGoalEvents by lazy {
        FacebookGoalEvents(this, getString(R.string.facebook_app_id), getString(R.string.facebook_client_token))
    }

    /** Opens the pages the app's texts link to (the data-collection notice's privacy link). */
    val webpageHelper: WebpageHelper by lazy { WebpageHelper(this) }

    /**
     * Assigned only after the d.x check in onCreate passes. In processes where the check fails,
     * this field and remoteConfig stay unset, and reading them throws.
     */
    lateinit var listingTypeUseCase: ListingTypeHelper

    lateinit var remoteConfig: RemoteConfigManager

    /** The remote config under the other version's name (MiniPlayerABtestView reads showNewMiniPlayer). */
    val uiRemoteConfig: RemoteConfigManager
        get() = remoteConfig

    /**
     * The alias below is the same object exposed as a Java field, so a value posted through either
     * name reaches observers of both.
     */
    val appStateLiveData = androidx.lifecycle.MutableLiveData<Any?>()

    @JvmField
    val appStateLiveDataAlias = appStateLiveData

    // MyApplication's hooks, as this app fills them (MyApplication's own start calls them; the
    // running start is ObfuscatedApplicationBase's, which asks for the games repository).
    override fun getMibeFenApiKey(): String? = null // no ad-quality key in this build

    /**
     * The cast is unchecked: a non-string element would fail where the list is read, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getAppUnlockSkus(): List<String> = SubscriptionSkus.proSkus as List<String>

    override fun getApplicationId(): String = packageName

    /**
     * Only logs the purchase and its owned flag; no state changes here.
     */
    override fun onCountryRadiosPurchased(appSkuPrice: AppSkuPrice, alreadyOwned: Boolean) {
        Timber.d("purchased %s (already owned: %s)", appSkuPrice, alreadyOwned)
    }

    override fun registerAppForegroundEvents() {}

    /**
     * Each call wraps gamesApi in a new repository.
     */
    override fun getGamesApiRepository(): GamesRepository = GamesRepository(gamesApi)

    override fun initGamesApiTracking() {}

    override suspend fun startGamesApiTracking() {
        gamesApi.enableGamesIntegration(this)
    }

    /** Adds each ad's revenue to the user's lifetime value, stored and sent to analytics. */
    private val reportAnalyticsLtv by lazy {
        ReportAnalyticsLtvUseCase(analyticsManager2, AdPreferencesUseCase(this), CrashReporterImpl)
    }

    /**
     * Logs the event, then passes the type and value to the lazily built LTV use case. That use
     * case is built on the first paid event.
     */
    override fun onPaidEvent(type: PaidAdType, value: PaidAdValue) {
        Timber.d("paid %s ad: %s", type, value)
        reportAnalyticsLtv(type, value)
    }

    /** Called by the base class's start: makes this the instance that appComponent answers. */
    fun initialize() {
        instance = this
    }

    override fun onCreate() {
        val appScope = GlobalScope
        // Debuggable builds log through DebugTree; all other builds use LogTree.
        if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            Timber.plant(Timber.DebugTree())
        } else {
            Timber.plant(LogTree())
        }
        // The result of d.x chooses the Firebase setup here. The same check later decides whether
        // the rest of onCreate runs at all.
        if (androidx.arch.core.executor.d.x(this)) {
            FirebasePerformance.getInstance().isPerformanceCollectionEnabled = true
        } else {
            FirebaseApp.initializeApp(this)
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        }
        // Device manufacturer, brand and model are attached to every Crashlytics report from this
        // process.
        FirebaseCrashlytics.getInstance().setCustomKey("Build.MANUFACTURER", Build.MANUFACTURER)
        FirebaseCrashlytics.getInstance().setCustomKey("Build.BRAND", Build.BRAND)
        FirebaseCrashlytics.getInstance().setCustomKey("Build.MODEL", Build.MODEL)
        if (androidx.arch.core.executor.d.x(this)) {
            getString(R.string.app_header_name)
        }
        // From Android 9, WebView processes cannot share one data directory. Any process other
        // than the main one gets a suffix from its process name, with path separators replaced by
        // '-'.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName.replace(File.pathSeparatorChar, '-'))
            }
        }
        // Launched before the d.x check, so this job starts in every process.
        appScope.launch(block = MyTunerStartupTask(this, null, 3))
        // instance is set before the early return, so appComponent works even in processes that
        // skip the rest.
        instance = this
        // Everything below, including super.onCreate, runs only when d.x returns true.
        if (!androidx.arch.core.executor.d.x(this)) return
        // StartupTask mode 1 checks the alarm preference. It is handed to k.x before the base
        // class starts.
        androidx.activity.k.x(StartupTask(this, 1))
        super.onCreate()
        remoteConfig = RemoteConfigManager(this)
        analyticsManager.sendIsPremium(networkClient.E())
        analyticsManager.sendIsConnectedToAuto(AutoConnectionState.isConnected)
        AutoConnectionState.listeners.add(ApplicationHolder(this))
        appScope.launch(Dispatchers.IO, block = androidx.datastore.core.r(this, analyticsManager, null, 7))
        runCatching { }.exceptionOrNull()?.let {
            FirebaseCrashlytics.getInstance().recordException(it)
        }
        // Reading facebookAnalytics here builds the tracker if nothing has read it before. The
        // Facebook steps of BackgroundInitTask run only when the tracker reports it is configured.
        if (facebookAnalytics.isConfigured) {
            appScope.launch(Dispatchers.IO, block = BackgroundInitTask(this, 3))
        }
        // A non-blank default country from resources is passed, with pref_key_default_country and
        // the base instance's context, to _COROUTINE.a.E.
        val country = getString(R.string.cr_default_country)
        if (country.isNotBlank()) {
            _COROUTINE.a.E(
                R.string.pref_key_default_country,
                ObfuscatedApplicationBase.instance.applicationContext,
                country
            )
        }
        appScope.launch(block = androidx.compose.material.h0(2, 7, null) as suspend CoroutineScope.() -> Unit)
        // This is the only place listingTypeUseCase is assigned, so any reader must run after this
        // line.
        listingTypeUseCase = ListingTypeHelper(this)

        appScope.launch(block = MyTunerStartupTask(this, null, 2))

        if (androidx.arch.core.executor.d.x(this)) {
            appScope.launch(Dispatchers.IO, block = MyTunerStartupTask(this, null, 1))
        }

        appScope.launch(Dispatchers.IO, block = BackgroundInitTask(this, 1))

        consentManager.addListener(ConsentDispatcher(11))
        consentManager.registerListener(ListenerAdapter(this, 1))
        consentManager.addListener(ConsentDispatcher(10))

        appScope.launch(block = androidx.lifecycle.p0(this, null, 9))

        // One ForegroundTracker fills both callback roles, so both share its counter, which starts
        // at 0, and its reference, which starts empty.
        val foregroundTracker = ForegroundTracker(AtomicLong(0L), AtomicReference(null), this)
        registerActivityLifecycleCallbacks(ForegroundLifecycleCallbacks(foregroundTracker, foregroundTracker))
        // A failure while enabling the games integration is recorded instead of stopping the
        // start. startGamesApiTracking calls the same method again without this guard.
        try {
            gamesApi.enableGamesIntegration(this@CountryRadiosApplication)
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        appScope.launch(Dispatchers.IO, block = androidx.lifecycle.p0(this, null, 10))
        // AlarmSyncTask mode 0 gets this object as both its context and its application.
        appScope.launch(Dispatchers.IO, block = AlarmSyncTask(this, this, 0))
    }

}
