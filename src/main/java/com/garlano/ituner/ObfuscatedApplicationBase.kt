/*
 * Sets up the application process: onCreate runs once per process and, in a fixed order, fills in
 * preferences, network APIs, analytics, stored ad statistics, consent, ads, billing and activity
 * lifecycle callbacks, then stores the instance where the companion object hands it out. Several
 * steps depend on earlier ones: analyticsManager must exist before the ad statistics are reported
 * and before AdManager is set up, consentManager before AdManager reads it, and networkClient
 * before it is stored in q. The database getter shares one session under a lock and replaces it
 * when its SQLite database is closed. The remaining members serve callers after startup: manifest
 * metadata lookup, a connectivity check, device re-registration and local push notifications.
 */
package com.garlano.ituner

import android.Manifest
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Process

import androidx.appcompat.app.h0
import androidx.compose.runtime.i0
import androidx.compose.runtime.snapshots.y
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.garlano.coreprovider.billing.BillingManager
import com.garlano.coreprovider.consent.GoogleConsentManager
import com.garlano.coreprovider.preferences.AdPreferencesStore
import com.garlano.gamesapi.GamesApiHolder
import com.garlano.ituner.media.service2.auto.AutoConnectionState
import com.garlano.ituner.managers.analytics.AnalyticsDispatcher
import com.garlano.ituner.managers.analytics.internal.FirebaseAnalyticsTracker
import com.garlano.ituner.repositories.hometabs.HomeTabsRepository
import com.garlano.ituner.ad.AdManager
import com.garlano.ituner.ad.stats.AdStats
import com.garlano.ituner.ad.usecase.AdCacheRepository
import com.garlano.ituner.application.foreground.ForegroundDetector
import com.garlano.ituner.application.foreground.ForegroundLifecycleCallbacks
import com.garlano.ituner.usagetracker.UsageTracker
import com.garlano.ituner.utils.SleepTimerFinishedReceiver
import com.garlano.mytuner.dataprovider.api.MyTunerApi
import com.garlano.mytuner.dataprovider.api.RadioMetadataApi
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.SubscriptionSkus
import com.tordato.countryradios.UsageLifecycleCallbacks
import com.tordato.countryradios.localpushes.LocalPushNotificationReceiver
import com.tordato.countryradios.localpushes.spec.CategorySpec
import com.tordato.countryradios.screens.splash.SplashActivity
import com.tordato.radios.egypt.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q
import com.moloco.sdk.internal.publisher.d0
import com.squareup.moshi.Moshi
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.c1
import kotlinx.coroutines.e0

/**
 * Abstract, so a subclass is instantiated; onCreate casts this to CountryRadiosApplication, so the
 * concrete class must be one or startup fails with a ClassCastException.
 */
abstract class ObfuscatedApplicationBase : MyApplication() {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException, as
     * with the other lateinit fields here.
     */
    lateinit var usageTracker: UsageTracker

    /**
     * Created in onCreate after the analytics dispatcher, then stored in two fields of q.
     */
    lateinit var networkClient: com.airbnb.lottie.network.c

    /**
     * Also published through AnalyticsDispatcher.setInstance; its listeners are passed along with
     * each startup user property reported in onCreate.
     */
    lateinit var analyticsManager: AnalyticsDispatcher

    /** Messages that block playback while they show; none is registered in this build. */
    val popupBlockers = mutableListOf<PopupBlocker>()

    /** A list item's options menu requests (HomeRecentsFragment's alternative action). */
    val libraryHandler = LibraryHandler()

    /**
     * Created near the end of onCreate under a fixed name; it is only created here, not started.
     */
    lateinit var startupTrace: Trace

    lateinit var billingManager: BillingManager

    /**
     * Uses the same file name call as the defaults step in onCreate, so the reads and writes there
     * and through defaultPreferences hit one preference file.
     */
    private val defaultPreferencesLazy = lazy {
        getSharedPreferences(y.c(this), Context.MODE_PRIVATE)
    }

    /**
     * Built on first use; each use site casts the value to Moshi.
     */
    private val moshiLazy = lazy(i0(16))

    lateinit var consentManager: GoogleConsentManager

    /**
     * Held by the database getter so that checking and replacing the session happen as one step.
     */
    val lock = Any()

    /**
     * Holds the last session handed out; it is only replaced inside the lock.
     */
    val session = AtomicReference<DaoSession>()

    lateinit var gamesApi: GamesApiHolder

    /**
     * A caller gets the stored session while its raw SQLite database is open; otherwise the
     * session from the helper call replaces it and is returned.
     */
    val database: DaoSession
        get() = synchronized(lock) {
            val current = session.get()
            // On the first call the reference is empty, and after the database is closed takeIf
            // returns null, so both cases take the replacement path.
            val database = current?.takeIf { (it.database.rawDatabase as SQLiteDatabase).isOpen }
                ?: org.slf4j.helpers.h.p(this@ObfuscatedApplicationBase)
                    .also(session::set)

            database
        }

    /**
     * Queries the package manager on every read, and onCreate reads it several times; it is null
     * when the package lookup throws NameNotFoundException (after printing the trace) or when the
     * manifest has no meta-data.
     */
    val appMetaData: Bundle?
        get() {
            try {
                val ai:ApplicationInfo? = packageManager.getApplicationInfo(
                    packageName,
                    PackageManager.GET_META_DATA
                )
                return ai?.metaData
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            return null
        }

    val defaultPreferences: SharedPreferences by defaultPreferencesLazy

    override fun onCreate() {
        super.onCreate()
        // Set before any other step so the companion accessors do not throw once onCreate has
        // begun.
        instance = this

        // The returned flag is not kept.
        FirebaseRemoteConfig.getInstance().getBoolean("TRACK_DATA")

        val autoConnectionState = AutoConnectionState(this)
        // Observed with observeForever and not removed here, so the observer stays attached for
        // the life of the process.
        autoConnectionState.connectionSource.liveData.observeForever(autoConnectionState.observer)

        FirebaseCrashlytics.getInstance().log("MyApplication onCreate()")
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleLogger())

        try {
            // The disk cache limit works out to 1024 × 1024 × 5 = 5,242,880 bytes.
            val okHttpDownloader = Picasso.Builder(this)
                .downloader(OkHttp3Downloader(this, 1024L * 1024L * 5))  // 5MB
                .build()


            Picasso.setSingletonInstance(okHttpDownloader)
        } catch (ignored: IllegalStateException) {
            // The Picasso singleton might have already been set
        }

        val prefFile = y.c(this)
        // Sets the default preference values once.
        val sharedPreferences = getSharedPreferences(YT_HAS_SET_DEFAULT_VALUES, Context.MODE_PRIVATE)
        val prevHasSetDefaultValues: Boolean = sharedPreferences.getBoolean(YT_HAS_SET_DEFAULT_VALUES, false)

        // The defaults from R.xml.preferences are loaded only while that flag reads false or is
        // absent.
        if (!prevHasSetDefaultValues) {
            y(this).apply {
                f = prefFile
                d = null
                f(this@ObfuscatedApplicationBase, R.xml.preferences, null)
            }

            coil.intercept.a.m(sharedPreferences, "_has_set_default_values", true)
        }


        // Both keys are checked before the edit so values the user already has are never
        // overwritten; only missing ones get "08:00" and 15.
        val defaultPreferences = defaultPreferences
        val alarmTimeKey = getString(R.string.pref_key_alarm_time)
        val containsAlarmTime: Boolean = defaultPreferences.contains(alarmTimeKey)
        val sleepTimerKey = getString(R.string.pref_key_sleep_timer_duration)
        val containsSleepTimerDuration: Boolean = defaultPreferences.contains(sleepTimerKey)

        // Same file as defaultPreferences; the core-ktx edit block applies asynchronously unless
        // commit is requested.
        getSharedPreferences(y.c(this), Context.MODE_PRIVATE)
            .edit { if (!containsAlarmTime){
                    putString(
                        alarmTimeKey,
                        "08:00"
                    )
                }
                if (!containsSleepTimerDuration){
                    putInt(
                        sleepTimerKey,
                        15
                    )
                }
            }

        // If runningAppProcesses is null or has no entry for this pid, the name is null and the
        // sleep timer cleanup is skipped, as it is in any process with a different name.
        with(getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager) {
            val pid = Process.myPid()
            val processName = runningAppProcesses?.find { it.pid == pid }?.processName

            if (processName == "com.tordato.radios.egypt") {
                // When the call with the started-timestamp key and a default of 0 gives 0,
                // return@with leaves only this with block and onCreate goes on.
                if (_COROUTINE.a.n(
                        this@ObfuscatedApplicationBase,
                        R.string.pref_key_sleep_timer_started_timestamp,
                        0L
                    ) == 0L
                ) {
                    return@with
                }

                val defaultPreferences = defaultPreferences
                val alarmManager =
                    getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val intent = Intent(this@ObfuscatedApplicationBase, SleepTimerFinishedReceiver::class.java)
                    .apply {
                        action = "com.tordato.action.ACTION_STOP_TIMER"
                    }
                // AlarmManager.cancel matches alarms by intent equality (component, action and
                // request code), so only an alarm set with an equal broadcast is removed.
                val pendingIntent = PendingIntent.getBroadcast(
                    this@ObfuscatedApplicationBase,
                    29509,
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                alarmManager.cancel(pendingIntent)
                pendingIntent.cancel()
                notificationManager.cancel(3)
                // Resetting the timestamp to 0 makes the check above skip this cleanup on later
                // starts until a new timer start is stored.
                defaultPreferences.edit {
                    putLong(getString(R.string.pref_key_sleep_timer_started_timestamp), 0L)
                }

                Unit
            }
        }

        val appMetaData: Bundle? = appMetaData


        // Read from the codename manifest key; a null value becomes an empty string when passed
        // below.
        val appBaseUrl: String? = appMetaData?.getString(getString(R.string.manifest_key_app_def_codename))


        // The first moshiLazy access builds the Moshi instance that the metadata API and the home
        // tabs repository then share.
        MyTunerApi.init(
            this,
            moshiLazy.value as Moshi
        )
        RadioMetadataApi.initialize(
            this,
            appBaseUrl ?: "",
            getString(R.string.metadata_api_secret),
            moshiLazy.value as Moshi
        )

        usageTracker = UsageTracker(this)

        // Throws ClassCastException if the concrete application is not a CountryRadiosApplication.
        val application = this as CountryRadiosApplication
        val excludedActivities = org.chromium.support_lib_boundary.util.a.t<Class<*>>()
        // The same object fills both parameters of ForegroundLifecycleCallbacks.
        val foregroundDetector: ForegroundDetector = UsageLifecycleCallbacks(application)
        foregroundDetector.excludedActivities = excludedActivities
        application.registerActivityLifecycleCallbacks(
            ForegroundLifecycleCallbacks(foregroundDetector, foregroundDetector)
        )

        // Create analytics APIs
        // The trackers the events go to: Firebase's (its tracker takes the application).
        analyticsManager = AnalyticsDispatcher(org.chromium.support_lib_boundary.util.a.t<Any>(FirebaseAnalyticsTracker(application)))
        AnalyticsDispatcher.setInstance(analyticsManager)
        networkClient = com.airbnb.lottie.network.c(this)


        e0.D(c1.a, kotlinx.coroutines.scheduling.d.c, null, InitSdkLambda(this, null, 15), 2)

        // Throws Error rather than an Exception, so a catch (Exception) does not stop it and
        // startup ends here when metadata is missing.
        val metaData = this.appMetaData ?: throw Error("could not access metadata")
        val codename = metaData.getString(getString(R.string.manifest_key_app_def_codename))
        val url = metaData.getString(getString(R.string.manifest_key_app_def_app_url))
        // The codename falls back to an empty string, while the url is stored as read and may be
        // null.
        q.b = codename ?: ""
        q.c = url
        q.networkClient = networkClient
        q.f_3 = networkClient
        // The settings the screens read (free or paid, codename, store link) get their sources.
        // (MyApplication's unlock repository and usage tracker module: their callers read them there.)
        appUnlockRepository = com.garlano.ituner.appunlock.AppUnlockRepositoryImpl(this)
        // Both objects must exist before AppSettingsManager.init, which receives them along with
        // codename and url, each defaulting to an empty string.
        appUsageTrackerModule = com.garlano.ituner.usagetracker.AppUsageTrackerModuleImpl(this)
        com.garlano.ituner.application.AppSettingsManager.init(codename.orEmpty(), url.orEmpty(), appUnlockRepository, appUsageTrackerModule)

        e0.D(c1.a, kotlinx.coroutines.scheduling.d.c, null, InitSdkLambda(this, null, 14), 2)


        // The first-launch key is passed true as its fallback; inside the branch the same key is
        // given false and the first-launch time key gets the current epoch milliseconds.
        if(_COROUTINE.a.m(this, R.string.pref_key_is_first_launch, true)){
            _COROUTINE.a.B(this, R.string.pref_key_is_first_launch, false)
            val pit_inst = System.currentTimeMillis()
            _COROUTINE.a.D(this, R.string.pref_key_first_launch_time, pit_inst)
        }

        // Restore the stored ad statistics
        val adPreferences = this.defaultPreferences
        // The counters default to 0 when never stored; currentBucket defaults to -1.
        AdStats.totalSuccessfulPlays = adPreferences.getLong("pref_ads_ratio_total_successful_plays", 0L)
        AdStats.totalInterstitials = adPreferences.getLong("pref_ads_ratio_total_interstitials", 0L)
        AdStats.totalSessions = adPreferences.getLong("pref_ads_ratio_total_sessions", 0L)
        AdStats.currentSessionInterstitials = adPreferences.getInt("pref_ads_ratio_current_session_interstitials", 0)
        // runCatching covers a missing value (the !! throws) and a non-number entry; for example
        // "2,0,1,3,1" gives [2,0,1,3,1], while "" or "2,x" fails in toInt and falls back to
        // BUCKET_COUNTS.
        AdStats.exploitations = runCatching {
            adPreferences.getString("pref_ads_ratio_last_five_sessions", null)!!
                .split(',')
                .map { it.toInt() }
                .toIntArray()
        }.getOrDefault(AdStats.BUCKET_COUNTS)
        AdStats.currentBucket = adPreferences.getInt("pref_ads_ratio_next_write_index", -1)

        val totalSessions = AdStats.totalSessions
        val totalPlays = AdStats.totalSuccessfulPlays
        val totalInterstitials = AdStats.totalInterstitials

        // Guards against division by zero: 120 plays over 40 sessions gives 3.0, and 0 sessions
        // gives 0f; the interstitial ratio below works the same way.
        var ratioPlaysPerSession = if (totalSessions > 0) {
            totalPlays.toFloat() / totalSessions
        } else {
            0f
        }

        var ratioInterstitialsPerSession = if (totalSessions > 0) {
            totalInterstitials.toFloat() / totalSessions
        } else {
            0f
        }

        val last5 = AdStats.exploitations
        // For [2,0,1,3,1] the average is 1.4; an empty array would give NaN.
        val averageInterstitialsLast5Sessions = last5.average().toFloat()


        // Read once and passed with each of the four ratio and count properties below.
        val listeners = analyticsManager.listeners

        d0.c(
            "plays_sessions_rate",
            AnalyticsDispatcher.formatFractionRange(ratioPlaysPerSession),
            listeners
        )
        // The count goes through toString, unlike the three ratios, which pass through
        // formatFractionRange.
        d0.c("interstitials_count", totalInterstitials.toString(), listeners)

        d0.c(
            "interstitials_rate",
            AnalyticsDispatcher.formatFractionRange(ratioInterstitialsPerSession),
            listeners
        )
        d0.c(
            "interstitial_rate_last_5",
            AnalyticsDispatcher.formatFractionRange(averageInterstitialsLast5Sessions),
            listeners
        )
        // Must exist before the AdManager block, which stores it.
        consentManager = GoogleConsentManager(this)
        registerActivityLifecycleCallbacks(ConsentPromptCallbacks(this))

        // Throws RuntimeException when the manifest bundle cannot be read.
        val playerBundle = this.appMetaData
            ?: throw RuntimeException("App metadata bundle from AndroidManifest can't be null!")
        // Locked on AdManager so the fields are filled together; tunerApp is set before
        // AdPreferencesStore uses it, adUseCases is initialised before the caches, and start runs
        // last.
        synchronized(AdManager) {
            AdManager.tunerApp = this
            AdManager.consentManager = consentManager
            AdManager.preferences = AdPreferencesStore(AdManager.tunerApp)
            AdManager.adUseCases = com.google.common.util.concurrent.e.l(this, playerBundle)
            AdManager.adUseCases.initialize()
            AdManager.playerCache = androidx.media3.exoplayer.offline.e(
                20,
                analyticsManager,
                AdManager.preferences
            )
            AdManager.adLoaderUseCase = AdCacheRepository(analyticsManager, this)
            AdManager.start()
        }


        e0.D(c1.a, null, null, AppStartupLambda(this, null, 0), 3)
        ProcessLifecycleOwner.get().lifecycle.addObserver(InterstitialStartObserver())
        // A missing key becomes an empty string when passed to BillingManager.
        val publicKey = appMetaData?.getString(getString(R.string.manifest_key_app_def_billing_public_key))

        // Check the android manifest for the right key
        billingManager = BillingManager(
            this,
            @Suppress("UNCHECKED_CAST") (SubscriptionSkus.proSkus as List<String>),
            publicKey ?: ""
        )
        val setupListener = h0(this)
        // The connection is only started when source is not blank; otherwise no client is built,
        // but the listener below is still added.
        if (!billingManager.source.isBlank()) {
            // An existing scope is handed to that call with a message before a new scope replaces
            // it.
            billingManager.scope?.let { e0.l(it, "Creating new billing connection") }
            billingManager.scope = e0.b(e0.e())
            // Play Billing's builder requires pending purchases to be enabled, or build throws.
            val params = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
            val client = BillingClient.newBuilder(billingManager.settings)
                .setListener(billingManager.snapshotObserver)
                .enablePendingPurchases(params)
                .build()
            // Client and handler are stored before startConnection is called.
            billingManager.billingClient = client
            billingManager.callbackHandler = setupListener
            client.startConnection(billingManager.stateListener)
        }
        billingManager.addListener(
            ActivityPoster(
                this,
                0
            )
        )

        registerActivityLifecycleCallbacks(AutoCloseActivityCallbacks(this))

        homeTabsRepository = HomeTabsRepository(
            this,
            moshiLazy.value as Moshi
        )
        // Runs after homeTabsRepository is assigned.
        application.initialize()
        gamesApi = GamesApiHolder.instance
        gamesRepository = getGamesApiRepository()


        e0.D(c1.a, null, null, AppStartupLambda(this, null, 1), 3)
        val appForegroundStateManager = ScopedLifecycleObserver(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(appForegroundStateManager)
        startupTrace = Trace.create("APP_CREATED_TO_PLAY_CLICKED_V2")
        // This pair starts as background with a count of 0 and belongs only to StartStopCallbacks.
        val isInBackground = AtomicBoolean(true)
        val activityCount = AtomicInteger(0)
        registerActivityLifecycleCallbacks(StartStopCallbacks(this, isInBackground, activityCount))

        AdManager.webViewHelper = androidx.webkit.internal.k(this)

        // Track app foreground state via activity count
        val count = AtomicInteger(0)
        val foreground = AtomicBoolean(false)
        registerActivityLifecycleCallbacks(AppForegroundTracker(this, foreground, count))

        // Fine location is checked first, so when both permissions are granted the value reported
        // is FINE.
        val hasFineLocation = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        val hasCoarseLocation = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        // Determine location access level
        val locationPermission = when {
            hasFineLocation -> "FINE"
            hasCoarseLocation -> "COARSE"
            else -> "REJECTED"
        }
        if (locationPermission.isNotEmpty()) {
            d0.c("CURRENT_LOCATION", locationPermission, analyticsManager.listeners)
        }
    }

    /**
     * False when there is no active network info or it reports not connected.
     */
    val isNetworkConnected: Boolean
        get() {
            val cm = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val info = cm.activeNetworkInfo
            return info != null && info.isConnected
        }

    /**
     * The profile step of the API sync (APISyncWorker): sends the device's basic info (the app's
     * codename and version) to the catalogue server again, as the splash does at the first start.
     */
    fun onUpdateProfileBasicInfoAndForMainStation() {
        // A missing codename or versionName is sent as an empty string.
        val codename = appMetaData?.getString(getString(R.string.manifest_key_app_def_codename)) ?: ""
        // Waits up to 5000 ms on the calling thread; a timeout or any other exception is swallowed
        // by runCatching, the result is discarded, and a null future means no wait.
        runCatching { MyTunerApi.registerDevice(codename, versionName ?: "")?.get(5000L, java.util.concurrent.TimeUnit.MILLISECONDS) }
    }

    // Shows a local push on the suggestions channel: a tap opens the splash screen on the push's
    // playable with the extras it counts the click by, a swipe tells the receiver it was dismissed.
    fun showCriticalLocalPush(category: CategorySpec, title: String, message: String, playableUri: Uri?, days: Int, offset: Int, rawTitle: String) {
        // The tap and dismiss intents get the same four extras, so both report the same category,
        // schedule and raw title.
        fun withExtras(intent: Intent) = intent.putExtra("local_push_feature", "local_push")
            .putExtra("local_push_category", category.key)
            .putExtra("local_push_schedule", "days=$days,offset=$offset")
            .putExtra("local_push_raw_title", rawTitle)
        // For ordinal 2, days 3, offset 5 the code is 20000 + 300 + 5 = 20305; codes stay distinct
        // only while offset is below 100 and days below 100.
        val requestCode = category.ordinal * 10000 + days * 100 + offset
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent; the tap
        // and dismiss intents share a request code but target different components, so they do not
        // collide.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        // A null playableUri leaves the intent with no data.
        val open = withExtras(Intent(this, SplashActivity::class.java)).setData(playableUri)
        val dismiss = withExtras(Intent(this, LocalPushNotificationReceiver::class.java))
            .setAction(LocalPushNotificationReceiver.ACTION_DISMISS_LOCAL_PUSH)
        // The request code is also the notification id, so a later push with the same category,
        // days and offset replaces the one on screen.
        val notification = NotificationCompat.Builder(this, "CID_SUGGESTIONS")
            .setSmallIcon(R.drawable.ic_status)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(this, requestCode, open, flags))
            .setDeleteIntent(PendingIntent.getBroadcast(this, requestCode, dismiss, flags))
            .build()
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(requestCode, notification)
    }

    companion object {
        /**
         * Renames the property getter on the JVM so it does not clash with the getInstance
         * function below.
         */
        @get:JvmName("getInstanceField")
        lateinit var instance: ObfuscatedApplicationBase

        /** The same application as [instance], in the form the Kotlin callers use. */
        @JvmStatic
        fun getInstance(): ObfuscatedApplicationBase = instance

        /** The same application, under the name the older screens call it by. */
        @JvmStatic
        fun current(): ObfuscatedApplicationBase = instance
        /**
         * Used both as the preference file name and as the key inside it.
         */
        private const val YT_HAS_SET_DEFAULT_VALUES = "_has_set_default_values"
    }
}
