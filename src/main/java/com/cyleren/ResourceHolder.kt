/*
 * Bundles many unrelated roles into one class: each constructor sets a numeric type tag and fills
 * target and state, and each method casts those two fields to the types its role expects. The
 * roles are ad show and render callbacks that forward to wrapped listeners, an endpoint that opens
 * HTTP connections, a holder that loads, parses and checks the SDK config, a background task that
 * runs legacy data migration and starts the SDK, per-thread traffic tagging, network and device
 * state queries, and secret decryption. The companion object holds JSON-driven condition matching
 * and AES helpers that need no instance. A method only works on an instance built by the
 * constructor for its role; on any other instance its casts throw ClassCastException.
 */
package com.cyleren

import android.app.KeyguardManager
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import android.net.ConnectivityManager
import android.net.TrafficStats
import android.os.HandlerThread
import android.os.PowerManager
import android.util.Base64

import com.tordato.countryradios.screens.podcasts.AppMetadataWriter
import com.tordato.countryradios.screens.reorderfavorites.KeySource
import com.cyleren.sdk.api.SdkApi
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.publisher.BannerAdShowListener
import com.moloco.sdk.publisher.MolocoAd

import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.concurrent.atomic.AtomicBoolean

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The type field picks the behavior of the shared callback methods: 23 and 24 wrap banner and
 * fullscreen show listeners, 26 and 27 take part in template and banner rendering, 10 is an
 * endpoint, 19 a config holder, 7 a startup task, and 15, 16, 20 and 22 are the other
 * constructor-built roles.
 */
class ResourceHolder : Command2, BackgroundTask, com.moloco.sdk.internal.publisher.c1,
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.g, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.e {

    /**
     * Types 23 and 24 forward to the wrapped publisher listener, and type 26 logs the skip button
     * and then calls the optional reward callback before notifying b. Every other type forwards to
     * target as an e listener, so a null target makes this a no-op.
     */
    override fun a() {
        when (this.type) {
            23, 24 -> (this.target as com.moloco.sdk.internal.publisher.a).a()
            26 -> {
                MolocoLogger.info("TemplateFullscreenAd", "Skip button shown, triggering listener callback")
                val fullscreenAd = this.target as com.moloco.sdk.internal.publisher.u0
                MolocoLogger.info("FullscreenAdImpl", "Template ad skip button shown, triggering reward callback")
                // The safe call skips the reward callback when t is null; b is still notified on
                // the next line.
                fullscreenAd.a.t?.invoke()
                fullscreenAd.b?.a()
            }
            else -> (this.target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.e?)?.a()
        }
    }

    /**
     * Only valid for instances built from an Endpoint, because state is cast straight to Endpoint.
     */
    override val value: String
        get() = (this.state as Endpoint).url


    /**
     * Type 4 stores app metadata. Every other type treats target as an SdkServiceLocator and runs
     * the migration and SDK startup path, so only the type 4 branch avoids that cast.
     */
    override fun run() {
        when (this.type) {
            4 -> {
                val metadataJson = this.state as String
                // Both an empty string and the literal empty object "{}" are dropped before any
                // write, so an empty metadata object never reaches the store.
                if (metadataJson.isNotEmpty() && "{}" != metadataJson) {
                    try {
                        val writer = this.target as AppMetadataWriter
                        // Passes the key "app_metadata" and the raw JSON to t on the writer's
                        // store. A failing write is caught below and ignored.
                        if (metadataJson.isNotEmpty() && !metadataJson.isBlank()) {
                            (writer.store as com.google.android.exoplayer2.analytics.b).t("app_metadata", metadataJson)
                        }
                    } catch (e: Exception) {
                        // Failures while storing the metadata are ignored
                    }
                }
            }
            else -> {
                // Nothing below runs unless migrationSettings reports isEnabled, so a disabled
                // setting skips both the migration and the SDK start.
                val serviceLocator = this.target as SdkServiceLocator

                if (serviceLocator.migrationSettings().isEnabled) {
                    try {
                        if (serviceLocator.migrationSettings().shouldClearLegacyPreferences()) {
                            // A failure to delete the legacy preferences file is swallowed, so
                            // migration still goes ahead.
                            serviceLocator.context.deleteSharedPreferences("sdkinsdkcontribution")
                        }
                    } catch (e3: Exception) {
                        // Swallow exception silently
                    }
                    // The whole migration block is skipped when the state string is a substring of
                    // "com.cyleren.sdk".
                    if (!"com.cyleren.sdk".contains(this.state as String, false)) {
                        // The legacy migrator is built once and cached on the service locator, so
                        // later runs reuse the same instance and its collaborators.
                        if (serviceLocator.legacyMigrator == null) {
                            val app = DatabaseAccessor(
                                (serviceLocator.databaseConfigHolder().target as ServiceLocator).databaseHelper()
                            )
                            // The migrator's config manager wraps a DatabaseAccessor over the
                            // ServiceLocator's database helper, together with the legacy migration
                            // config.
                            val configManager = com.google.android.exoplayer2.analytics.b(
                                app, serviceLocator.legacyMigrationConfig()
                            )

                            // The service task is also created lazily and stored on the locator,
                            // so the component holder built below always gets the same task.
                            if (serviceLocator.serviceTask == null) {
                                serviceLocator.serviceTask = ServiceTask(serviceLocator, 0)
                            }

                            val androidDevice = ComponentHolder(
                                app, serviceLocator.serviceTask!!, serviceLocator.tableNames(), 9
                            )
                            val legacyStorage = serviceLocator.legacyStorage()
                            val preferences = serviceLocator.preferences()
                            val databaseHelper = serviceLocator.databaseHelper()
                            serviceLocator.locationManager()

                            serviceLocator.legacyMigrator = androidx.compose.runtime.internal.b(
                                androidDevice,
                                legacyStorage,
                                configManager,
                                preferences,
                                databaseHelper,
                                17
                            )
                        }
                        // Not null here, because the block above assigns it whenever it was
                        // missing.
                        val migrator = serviceLocator.legacyMigrator!!
                        val appContext = serviceLocator.context
                        val configManager = migrator.e as com.google.android.exoplayer2.analytics.b
                        val dbHelper = migrator.f_3 as SQLiteOpenHelper
                        // The legacy database file is looked up by the migrator helper's own
                        // database name in the app's database directory.
                        val olddb = appContext.getDatabasePath(dbHelper.databaseName)
                        val oldExist = olddb.exists()
                        // One-time migration away from a legacy database file
                        if (oldExist && dbHelper.databaseName != "cyleren-database" &&
                            !configManager.v("is_legacy_migration_done")
                        ) {
                            // The flag becomes true only if both n and U finish without an
                            // SQLiteException. On failure the done flag is not written, so a later
                            // run with the old file still present tries again.
                            var migrated = false
                            try {
                                migrator.n()
                                migrator.U()
                                migrated = true
                            } catch (e: SQLiteException) {
                                e.localizedMessage
                            }
                            if (migrated) {
                                // Writes the done flag while holding the lock on the store's
                                // KeyValueDatabase, so the write is serialized with other users of
                                // that lock.
                                synchronized(configManager.a_3 as KeyValueDatabase) {
                                    configManager.t("is_legacy_migration_done", true.toString())
                                }
                                // After a successful migration the locator's current database
                                // helper is closed and its database file deleted. Any exception
                                // there is ignored and the run carries on.
                                val helper = serviceLocator.databaseHelper()
                                try {
                                    helper.close()
                                    appContext.deleteDatabase(helper.databaseName)
                                } catch (e: Exception) {
                                }
                            }
                            // Restores the last location saved under "key_last_location". An
                            // absent value is parsed from the default empty string, and
                            // withDefaults fills in the missing fields.
                            val locationManager = serviceLocator.locationManager()

                            val oldLocation = locationManager.store
                            val configHolder = locationManager.configHolder
                            val savedLocation = oldLocation.L("key_last_location", "")
                            val contribLocation = LocationRecord.withDefaults(
                                locationManager.locationParser.parse(savedLocation) as LocationRecord, 0.0, 0.0, 32763
                            )

                            // An invalid restored location is discarded. A valid one is saved
                            // outright when no valid location is stored yet.
                            if (contribLocation.isValid()) {
                                if (!locationManager.lastLocation.isValid()) {
                                    // There's no valid location stored yet, store this
                                    locationManager.saveLocation(contribLocation)
                                } else {
                                    // Keep the stored location unless the restored one ranks lower
                                    val locationOptions = (configHolder.state as SdkConfig).settings.locationOptions
                                    // A lower rank value wins. With the config's location options,
                                    // a restored location ranked 1 replaces a stored one ranked 3,
                                    // while one ranked 3 leaves a stored rank 1 in place.
                                    if (contribLocation.rank(locationOptions) < locationManager.lastLocation.rank(locationOptions)) {
                                        locationManager.saveLocation(contribLocation)
                                    }
                                }
                            }
                            // Device settings are refreshed after the migrated data is in place,
                            // before the config is synchronized.
                            serviceLocator.deviceSettings().refresh()

                            val oldConfig = serviceLocator.configSynchronizer()
                            val config = oldConfig.configHolder as ResourceHolder
                            // When the held config fails hasValidConfig, this calls q with -1 and
                            // "back" on the holder's preferences, the same call loadConfig makes
                            // after a parse failure, before synchronizing.
                            if (!config.hasValidConfig()) {
                                (config.target as ServiceLocator).preferences().q(-1L, "back")
                            }

                            oldConfig.synchronize()
                        }
                    }

                    // SDK startup is checked on every run while migration is enabled, whether or
                    // not a migration happened above.
                    val secretHolder = serviceLocator.secretHolder()
                    val consentGiven = (serviceLocator.consentSettings().store as com.google.android.exoplayer2.analytics.b)
                        .v("gdpr_consent_given")
                    val secret = (secretHolder.store as com.google.android.exoplayer2.analytics.b)
                        .L("sdk_secret", null as String?)
                    // Startup needs both the stored GDPR consent flag to be true and a non-empty
                    // stored SDK secret; otherwise the SDK is not initialized.
                    if (consentGiven && !secret.isNullOrEmpty()) {
                        val ctx = serviceLocator.context
                        SdkApi.isInitialized
                        // The shared locator is attached to the application context and its
                        // scheduler started before SdkInitializer receives the secret.
                        val shared = SdkServiceLocator.shared
                        shared.attach(ctx.applicationContext)
                        shared.scheduler().start()

                        SdkInitializer.initialize(ctx, secret)
                    }
                }
            }
        }
    }

    /**
     * Used by type 26 instances, where target is the fullscreen ad.
     */
    override fun b() {
        (this.target as com.moloco.sdk.internal.publisher.u0).b()
    }

    /**
     * Forwards ad hidden events to the wrapped publisher listener of the type 23 and 24 instances.
     */
    override fun onAdHidden(ad: MolocoAd) {
        (this.target as com.moloco.sdk.internal.publisher.a).onAdHidden(ad)
    }

    /**
     * Type 23 passes the error text through to the wrapped listener, while every other type passes
     * null, so those listeners never see the error string.
     */
    override fun b(ad: MolocoAd?, error: String?) {
        when (this.type) {
            23 -> {
                (this.target as com.moloco.sdk.internal.publisher.a).b(ad, error)
            }
            else -> {
                (this.target as com.moloco.sdk.internal.publisher.a).b(ad, null)
            }
        }
    }
    /**
     * For type 26 the fullscreen ad is told about the error and then the renderer held in state is
     * destroyed. Other types only forward the error.
     */
    override fun a(error: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c) {
        when (this.type) {
            26 -> {
                (this.target as com.moloco.sdk.internal.publisher.u0).a(error)
                (this.state as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l).destroy()
            }
            else -> {
                (this.target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.e).a(error)
            }
        }
    }
    /**
     * Turns a load timeout into a format-specific error: type 27 maps to the banner timeout errors
     * and every other type to the fullscreen ones. The incoming error argument is not used. For
     * example, a VAST creative on a type 27 instance reports
     * VAST_BANNER_AD_LOAD_INTERNAL_TIMEOUT_ERROR.
     */
    override fun s(error: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a) {
        when (this.type) {
            27 -> {
                val listener = this.target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.e
                val response = this.state as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.d0
                when (response.creativeType) {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.j.VAST -> listener.s(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a.VAST_BANNER_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.j.MRAID -> listener.s(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a.MRAID_BANNER_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.j.STATIC -> listener.s(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a.STATIC_BANNER_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
                    // A null or unrecognized creative type is only logged, so the listener gets no
                    // timeout callback.
                    null -> MolocoLogger.error(response.p, "creativeType is null", Throwable())
                    else -> MolocoLogger.error(response.p, "Unknown creative type for timeout error")
                }
            }
            else -> {
                val listener = this.target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.e
                when ((this.state as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.i0).g) {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.j.VAST -> listener.s(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a.VAST_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.j.MRAID -> listener.s(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a.MRAID_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.j.STATIC -> listener.s(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a.STATIC_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
                    // Fullscreen instances keep their creative type in field g of an i0 held in
                    // state, not on a d0 response as banners do.
                    null -> MolocoLogger.error("AggregatedFullscreenAd", "creativeType is null")
                    else -> MolocoLogger.error( "AggregatedFullscreenAd", "Failed to resolve creative type for the ad. Please check the ad markup and ensure it follows the expected format.")
                }
            }
        }
    }

    /**
     * Forwards clicks to the wrapped publisher listener of the type 23 and 24 instances.
     */
    override fun onAdClicked(ad: MolocoAd) {
        (this.target as com.moloco.sdk.internal.publisher.a).onAdClicked(ad)
    }

    /**
     * Like value, this only works when state is an Endpoint.
     */
    override fun getLabel(): String {
        return (this.state as Endpoint).name
    }

    /**
     * Numeric role tag fixed at construction; the callback methods switch on it.
     */
    @JvmField
    val type: Int
    /**
     * The main collaborator for the role, cast by each method to the type it expects. It may be
     * null, for example for an endpoint with a malformed URL.
     */
    @JvmField
    val target: Any?
    @JvmField
    var state: Any?

    constructor(type: Int, target: Any?, state: Any?) {
        // The general constructor takes the tag and both fields as given, so the caller must match
        // target and state to the methods it will call.
        this.type = type
        this.target = target
        this.state = state
    }

    /**
     * Type 19 config holder: state starts as a placeholder config, which loadConfig replaces at
     * once with the saved config when one parses.
     */
    constructor(serviceLocator: ServiceLocator) {
        this.type = 19
        this.target = serviceLocator
        this.state = SdkConfig("", -1, -1, "", "", ConfigResult
            .defaultSettings(), TestConfig(TestSettings(), EmptyTests.INSTANCE, true))
        // After this call state always holds an SdkConfig, either parsed or a placeholder.
        loadConfig()
    }
    /**
     * Reads the backup JSON stored under "sdk_config_json-back". A parse failure calls
     * errorLogger, then M with that key and q with -1 and "back" on the preferences, and falls
     * back to the placeholder. A missing key also yields the placeholder.
     */
    fun loadConfig() {
        val configs = this.target as ServiceLocator
        val oldConfig = configs.preferences().L("sdk_config_json-back", null)
        this.state = if (oldConfig != null) {
            when (val result = configs.configParser().parseConfig(oldConfig)) {
                is ConfigSuccess -> result.config
                is ConfigFailure -> {
                    configs.errorLogger()
                    configs.preferences().M("sdk_config_json-back")
                    configs.preferences().q(-1L, "back")
                    SdkConfig("", -1, -1, "", "", ConfigResult.defaultSettings(), TestConfig(TestSettings(), EmptyTests.INSTANCE, true))
                }
            }
        } else {
            SdkConfig("", -1, -1, "", "", ConfigResult.defaultSettings(), TestConfig(TestSettings(), EmptyTests.INSTANCE, true))
        }
    }

    /**
     * The placeholder config always fails this check, because its lastModifiedAt is "" and its
     * configId is -1. A parsed config passes only if it also has a test set other than the shared
     * EmptyTests instance.
     */
    fun hasValidConfig(): Boolean {
        if (((this.state as SdkConfig).lastModifiedAt).isEmpty() ||
            ((this.state as SdkConfig).configId) == -1 ||
            ((this.state as SdkConfig).testConfig).tests == EmptyTests.INSTANCE
        ) {
            return false
        }

        return true
    }

    /**
     * Type 7 startup task: state is the secret from decryptSecret, computed when the object is
     * built. A decryption exception therefore escapes from this constructor.
     */
    constructor(serviceLocator: SdkServiceLocator) {
        this.type = 7
        this.target = serviceLocator
        this.state = serviceLocator.secretDecoder().decryptSecret("+4uvNVXkcg0aJOQF+U1rZdfMWAqYMXqj9kLQAT2k2dh=")
    }

    /**
     * The flag argument is ignored; this overload differs from the general one only in argument
     * order.
     */
    constructor(state: Any?, target: Any?, flag: Boolean, type: Int) {
        this.type = type
        this.state = state
        this.target = target
    }

    /**
     * Type 10 endpoint: a malformed URL leaves target null, so the cast in openConnection2 throws
     * NullPointerException, which is caught there and null is returned.
     */
    constructor(endpoint: Endpoint) {
        this.type = 10
        this.state = endpoint
        this.target = try {
            URL(endpoint.url)
        } catch (malformedUrlException: MalformedURLException) {
            null
        }
    }

    /**
     * Type 15 traffic tagger: state maps thread ids to the stats tag each thread had before
     * tagThreadStats replaced it.
     */
    constructor(statsReporter: androidx.appcompat.widget.a) {
        this.type = 15
        this.target = statsReporter
        this.state = HashMap<Long, Int?>()
    }

    constructor(decoder: com.google.android.exoplayer2.util.h, keySource: KeySource) {
        this.type = 16
        this.target = decoder
        this.state = keySource
        Charset.forName("UTF-8")
    }

    /**
     * Type 20 holds the recorder together with an AtomicBoolean that starts false.
     */
    constructor(recorder: com.moloco.sdk.acm.recorder.b) {
        this.type = 20
        this.target = recorder
        this.state = AtomicBoolean(false)
    }

    /**
     * Type 22 keeps the list as target and the recorder as state.
     */
    constructor(list: List<*>, parent: ResourceHolder?, recorder: com.moloco.sdk.acm.recorder.c) {
        this.type = 22
        this.target = list
        this.state = recorder
    }

    /**
     * Expects state to be another ResourceHolder holding an SdkConfig, such as a type 19 holder.
     * The crash handler in target becomes the thread's uncaught exception handler only when
     * exceptionHandlerMode is 2; any other mode keeps the default.
     */
    fun createThread(str: String): HandlerThread {
        return HandlerThread(str).apply {
            if ((((this@ResourceHolder.state as ResourceHolder).state as SdkConfig).settings)
                    .options.exceptionHandlerMode == 2) {
                this.uncaughtExceptionHandler = this@ResourceHolder.target as CrashHandler
            }
        }
    }

    /**
     * Without the ACCESS_NETWORK_STATE permission, or with no active network, the result is o1
     * with -1, -1 and null. Otherwise it holds the network type, subtype and connected flag.
     */
    fun getNetworkState(): androidx.compose.runtime.o1 {
        val permissionChecker = this.state as androidx.compose.animation.core.e1
        val connectivityManager: ConnectivityManager? =
            if (permissionChecker.e("android.permission.ACCESS_NETWORK_STATE")) {
                this.target as ConnectivityManager?
            } else {
                null
            }
        val networkInfo = connectivityManager?.activeNetworkInfo ?: return androidx.compose.runtime.o1(-1, -1, null)
        return androidx.compose.runtime.o1(networkInfo.type, networkInfo.subtype, networkInfo.isConnected)
    }

    constructor(
        listener: AdShowListener,
        service: com.moloco.sdk.internal.services.q,
        events: com.moloco.sdk.internal.services.events.c,
        firstProvider: com.moloco.sdk.internal.publisher.r0,
        secondProvider: com.moloco.sdk.internal.publisher.r0,
        adFormatType: AdFormatType,
        recorder: com.moloco.sdk.acm.recorder.c,
        thirdProvider: com.moloco.sdk.internal.publisher.r0
    ) {
        // Banner and fullscreen show listeners are wrapped by the same factory call with the same
        // trailing 608. The tag differs, 24 here and 23 for banners, and state keeps the raw
        // listener.
        this.type = 24
        this.target = com.facebook.appevents.x.a(
            listener,
            service,
            events,
            firstProvider,
            secondProvider,
            adFormatType,
            recorder,
            thirdProvider,
            608
        )
        this.state = listener
    }
    constructor(
        listener: BannerAdShowListener,
        service: com.moloco.sdk.internal.services.q,
        events: com.moloco.sdk.internal.services.events.c,
        firstProvider: com.moloco.sdk.internal.publisher.e0,
        secondProvider: com.moloco.sdk.internal.publisher.e0,
        adFormatType: AdFormatType,
        recorder: com.moloco.sdk.acm.recorder.c,
        thirdProvider: com.moloco.sdk.internal.publisher.e0
    ) {
        this.type = 23
        this.target = com.facebook.appevents.x.a(
            listener,
            service,
            events,
            firstProvider,
            secondProvider,
            adFormatType,
            recorder,
            thirdProvider,
            608
        )
        this.state = listener
    }

    /**
     * Expects JSON shaped like {"content": {"config": {...}, "lastModifiedAt": ..., "metaId": ...,
     * "config_id": ..., "config_hash": ..., "cohort_id": ...}}. A blank string fails early, and
     * any exception while parsing, such as a missing required key, becomes a ConfigFailure and is
     * never thrown.
     */
    fun parseConfig(json: String): ConfigResult {
        if (json.isBlank()) {
            return ConfigFailure(
                IllegalArgumentException(
                    "Cannot construct config from blank string"
                )
            )
        }

        return try {
            val root = JSONObject(json)
            val contentRoot = root.getJSONObject("content")

            val configJson = contentRoot.getJSONObject("config")
            val defaultSettings = ConfigResult.defaultSettings()
            val defaultTests = TestConfig(
                TestSettings(), EmptyTests.INSTANCE, true
            )
            // Settings are parsed from the config object on top of the default settings, and the
            // test config is then parsed using those settings together with a zeroed default
            // schedule.
            val settings = (this.target as SettingsParser).parse(
                configJson,
                defaultSettings,
                true
            )
            val schedule = TestSchedule(
                0L, 0L, ScheduleMode.DEFAULT
            )
            val testConfig = (this.state as ComponentHolder).parseTestConfig(
                configJson,
                defaultTests,
                settings,
                schedule
            )

            // cohort_id is optional: optString gives an empty string when it is missing, while the
            // other four keys throw if absent.
            val config = SdkConfig(
                contentRoot.getString("lastModifiedAt"),
                contentRoot.getInt("metaId"),
                contentRoot.getInt("config_id"),
                contentRoot.getString("config_hash"),
                contentRoot.optString("cohort_id"),
                settings,
                testConfig
            )
            ConfigSuccess(
                config
            )
        } catch (e: Exception) {
            ConfigFailure(
                e
            )
        }
    }

    /**
     * A null input returns the fallback. Entries the parser rejects with null are dropped, so a
     * list of three with one rejected gives two. Any JSONException, such as a missing "tests"
     * array or an element that is not an object, discards the whole list and returns the fallback.
     */
    fun parseTests(tests: JSONObject?, fallback: TestList): TestList {
        if (tests == null) {
            return fallback
        }

        return try {
            val testObjects = tests.getJSONArray("tests")
            val collection = ArrayList<TestDefinition>()
            val length = testObjects.length()

            for (i in 0 until length) {
                val element = testObjects.getJSONObject(i)
                val test = (this.target as TestParser).parse(element)
                if (test != null) {
                    collection.add(test)
                }
            }

            TestList(collection)
        } catch (jsonException: JSONException) {
            tests.toString()
            fallback
        }
    }

    /**
     * Does nothing unless j reports true. Otherwise it sets the thread stats tag 112233 and
     * remembers the previous tag under the thread's id, so untagThreadStats can restore it later.
     */
    fun tagThreadStats(thread: Thread) {
        val statsReporter = this.target as androidx.appcompat.widget.a
        if (statsReporter.j()) {
            // The map is shared by every thread that uses this tagger, so all reads and writes
            // take its lock.
            synchronized(this.state as HashMap<*, *>) {
                val oldTag = TrafficStats.getAndSetThreadStatsTag(112233)
                (this.state as HashMap<Long, Int>)[thread.id] = oldTag
            }
        }
    }

    /**
     * Restores the tag saved for this thread id and removes the entry. A thread that was never
     * tagged has no entry and is left alone.
     */
    fun untagThreadStats(thread: Thread) {
        val statsReporter = this.target as androidx.appcompat.widget.a
        if (statsReporter.j()) {
            synchronized(this.state as HashMap<*, *>) {
                val threadStatsId = thread.id
                val restoredTag = (this.state as HashMap<Long, Int?>)[threadStatsId]
                restoredTag?.let {
                    TrafficStats.setThreadStatsTag(it)
                    (this.state as HashMap<Long?, Int?>).remove(threadStatsId)
                }
            }
        }
    }

    /**
     * False without the ACCESS_NETWORK_STATE permission, with no connectivity manager or no active
     * network, or when the active network is not connected.
     */
    fun isNetworkConnected(): Boolean {
        val permissionChecker = this.state as androidx.compose.animation.core.e1
        val permissionRequiredOk = permissionChecker.e("android.permission.ACCESS_NETWORK_STATE")
        if (!permissionRequiredOk) {
            return false
        }

        val networkInfo = if (permissionChecker.e("android.permission.ACCESS_NETWORK_STATE")) {
            (this.target as ConnectivityManager?)?.activeNetworkInfo
        } else {
            null
        }
        return (networkInfo?.isConnected) == true
    }

    /**
     * Null when no KeyguardManager was supplied.
     */
    fun isDeviceLocked(): Boolean? {
        val keyguardManager = this.state as KeyguardManager?
        return keyguardManager?.isKeyguardLocked
    }

    /**
     * Null when no PowerManager was supplied.
     */
    fun isScreenInteractive(): Boolean? {
        val powerManager = this.target as PowerManager?
        return powerManager?.isInteractive
    }

    /**
     * First pushes the new config to every network contribution that has a handler. It then always
     * stops the contribution manager, and restarts it only when contributionEnabled is set, so a
     * config with contribution disabled leaves it stopped.
     */
    fun applyConfig(config: SdkConfig) {
        val configManager = target as ContributionManager
        val startDevice = config.settings.options.contributionEnabled
        for (contribution in state as LinkedHashMap<*, *>) {
            val contribValue = contribution.value as NetworkContribution
            val contribHandler = contribValue.handler
            val contribExecutor = contribValue.callbackExecutor

            if (contribHandler != null) {
                // Each contribution gets a refresh on its own callback executor, and only
                // contributions whose evaluator is evaluable also get the follow-up task.
                contribExecutor.t(ContributionRefresh(false, contribValue))
                if (!contribValue.evaluator.isEvaluable()) {
                    continue
                }
                contribExecutor.t(com.obrazo.sdk.speedtestvideo.config.d(contribValue, 4))
            }
        }
        configManager.stop()
        if (startDevice) {
            val contributor = configManager.contributor
            // Service state is captured before prepare only when the held config enables it. A
            // missing network monitor or service state leaves serviceStateInfo null.
            if ((configManager.configHolder.state as SdkConfig).settings.options.serviceStateEnabled) {
                val networkData = configManager.networkMonitor?.serviceState
                configManager.serviceStateInfo = if (networkData != null) {
                    configManager.serviceStateMapper.map(networkData)
                } else {
                    null
                }
            }

            configManager.prepare()
            contributor.register(configManager)
            contributor.start(configManager)

            configManager.networkMonitor?.register(configManager)

            val networkState = configManager.networkMonitor

            if (networkState != null) {
                // Registration with the monitor's listener list is done under that list's lock and
                // skipped if already present, so repeated applies add the manager only once.
                synchronized(networkState.listeners) {

                    if (!networkState.listeners.contains(configManager)) (networkState.listeners).add(configManager)
                }
            }
            // Marked started only after every registration step above has run.
            configManager.isStarted = true
       }
    }

    /**
     * Rebuilds the AES key from a packed Base64 constant, then decrypts the Base64 input as a
     * 16-byte IV followed by ciphertext. Bytes at even positions are XORed with the byte after
     * them, so packed bytes p0 p1 p2 p3 give p0^p1 and p2^p3. That result is read as UTF-8 Base64
     * text and decoded into the key.
     */
    fun decryptSecret(encrypted: String): String {
        val packed = Base64.decode(
            "j70UUkwW+JEfWjpZJRWun8WQxLBoXVAR67p+D5zddDDJnK7qE0RlUbiJ079tWcKEqN39xeKw9Zmq+k8svN97Og==",
            Base64.NO_WRAP
        )
        // Split the packed bytes into two interleaved halves and XOR them together
        val half = packed.size / 2
        // With an odd packed length the last byte is not used, because half rounds down.
        val evenBytes = ByteArray(half)
        val oddBytes = ByteArray(half)
        for (i in 0 until half) {
            evenBytes[i] = packed[i * 2]
            oddBytes[i] = packed[i * 2 + 1]
        }
        // An empty packed array gives an empty key, which the key spec in decryptAes then rejects.
        val unmasked = if (half == 0) {
            ByteArray(0)
        } else {
            ByteArray(half) { i -> (evenBytes[i].toInt() xor oddBytes[i % half].toInt()).toByte() }
        }
        val rawKey = String(unmasked, Charsets.UTF_8)
        // Decryption errors from decryptAes are not caught here, so they reach the caller.
        val appSecret = decryptAes(
            Base64.decode(rawKey, Base64.NO_WRAP),
            Base64.decode(encrypted, Base64.NO_WRAP)
        )
        return String(appSecret, Charsets.UTF_8)
    }

    /**
     * Logs the service state and the NR bearer, state and frequency range under the given path,
     * with the timestamp taken from the Clock in state. NR_STATUS is always sent as null.
     */
    fun reportNetworkState(path: String, info: NrInfo) {
        val reporter = (this.target as androidx.compose.animation.core.c1)
        reporter.b(path, arrayOf(LogAttribute("STATE", info.state),
            LogAttribute("NR_STATUS", null),

            LogAttribute("NR_BEARER", info.bearer),
            LogAttribute("NR_STATE", info.nrState),
            LogAttribute("NR_FREQUENCY_RANGE", info.frequencyRange)), (this.state as Clock).now())
    }

    /**
     * Sets a 2000 ms connect timeout and a 1000 ms read timeout, and asks for the identity
     * encoding so the body comes back uncompressed. An exception returns whatever connection was
     * made so far, which is null when opening itself failed.
     */
    override fun openConnection2(): HttpURLConnection? {
        var connection: HttpURLConnection? = null
        try {
            connection = (this.target as URL).openConnection() as HttpURLConnection
            connection.connectTimeout = 2000
            connection.readTimeout = 1000
            connection.setRequestProperty("Accept-Encoding", "identity")
            return connection
        } catch (iOException: IOException) {
            return connection
        } catch (nPE: NullPointerException) {
            return connection
        } catch (iSE: IllegalStateException) {
            return connection
        }
    }

    /**
     * Linear scan that stops at the first test whose name matches exactly. Each element must be a
     * TestEntry, or the cast throws.
     */
    fun hasTestNamed(testName: String): Boolean {
        val config = this.state as SdkConfig
        val tests = config.testConfig
        val tc = tests.tests
        val iterator = tc.iterator()

        while (iterator.hasNext()) {
            if ((iterator.next() as TestEntry).name == testName) {
                return true
            }
        }

        return false
    }

    /**
     * Always returns an ad. A missing icon records DEC_LOADED_WITH_NO_APP_ICON and returns the
     * input. A failed download records DEC_FAILED_TO_LOAD and also returns the input. A successful
     * download returns a copy whose icon points at the local file.
     */
    suspend fun loadDecAsset(
        ad: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.n0,
        mtid: String?
    ): com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.n0 {
        val appIcon = ad.h
        val uri = appIcon?.b
        if (appIcon == null || uri == null) {
            (this.state as com.moloco.sdk.internal.error.b).a(
                "DEC_LOADED_WITH_NO_APP_ICON",
                if (mtid != null) com.moloco.sdk.internal.error.a(
                    mtid
                ) else com.moloco.sdk.internal.error.a(
                    "UNKNOWN_MTID"
                )
            )
            MolocoLogger.debug("DECLoaderImpl", "can't precache DEC: appIconUri is null")
            return ad
        }
        val mediaLoader = this.target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.j
        // Fetch the icon file on the IO dispatcher
        val result = withContext(
            Dispatchers.IO,
            androidx.compose.animation.core.z(uri, mediaLoader, null, 9) as suspend CoroutineScope.() -> Any?
        ) as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.i
        // Only the h result carries a file. The copy keeps every other field of the ad and swaps
        // the icon's URI for the file's absolute path.
        val loaded = if (result is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.h) {
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.n0(
                ad.a,
                ad.b,
                ad.c,
                ad.d,
                ad.e,
                ad.f,
                ad.g,
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.o0(
                    appIcon.a,
                    result.a.absolutePath,
                    appIcon.c
                ),
                ad.i
            )
        } else {
            (this.state as com.moloco.sdk.internal.error.b).a(
                "DEC_FAILED_TO_LOAD",
                if (mtid != null) com.moloco.sdk.internal.error.a(
                    mtid
                ) else com.moloco.sdk.internal.error.a(
                    "UNKNOWN_MTID"
                )
            )
            val message =
                "dec loading error: " + result + ": `Not found` for " + uri
            MolocoLogger.debug("DECLoaderImpl", message)
            null
        }
        return loaded ?: ad
    }

    companion object {
        @JvmStatic
        fun findRegisteredValue(configValue: List<Any?>, value: Any?, property: Condition): Pair<Condition, Any?> {
            var targetValue: Any? = value
            try {
                val requiredType = (configValue[2] as String)
                val jsonKey = (configValue[3] as String)
                val jsonArray = JSONArray(value.toString())
                val length = jsonArray.length()
                for (i in 0..< length) {
                    val jsonObject = JSONObject((jsonArray.get(i)).toString())
                    // An element without a registered flag throws JSONException here, which ends
                    // the scan and returns the original property and value.
                    if (jsonObject.getBoolean("registered") &&
                        (jsonObject.getString("type")) == requiredType
                    ) {
                        val targetProperty = Condition(
                            property.value,
                            jsonKey,
                            property.operator
                        )
                        // If the matched element lacks the key, the original pair is returned
                        // unchanged instead of the renamed condition.
                        try {
                            targetValue = jsonObject.get(jsonKey)
                        } catch (iOOBE: IndexOutOfBoundsException) {
                        } catch (jE: JSONException) {
                            return property to value
                        }
                        return targetProperty to targetValue
                    }
                }
            } catch (iOOBE: IndexOutOfBoundsException) {
            } catch (jE: JSONException) {
            }

            // Reached when nothing matched or the input did not parse; the property is then
            // unchanged.
            return property to targetValue
        }

        @JvmStatic
        fun findEndpointValue(configValue: List<Any?>, value: Any?, property: Condition): Pair<Condition, Any?> {
            var targetValue: Any? = value
            val targetProperty: Condition
            try {
                val endpointType = (configValue[2] as String).toInt()
                val jsonKey = (configValue[3] as String)
                val jsonJsonObject = JSONArray(value.toString())
                val length = jsonJsonObject.length()
                for (i in 0..< length) {
                    val jsonObject = jsonJsonObject.get(i) as JSONObject
                    val endpointValue = jsonObject.get("endpoint_type")
                            as Int

                    if (endpointValue == endpointType) {
                        // If the matched element lacks the key, get throws before targetValue
                        // changes, so the caught JSONException leads to the original property and
                        // value.
                        targetValue = jsonObject.get(jsonKey)
                        targetProperty = Condition(
                            property.value,
                            jsonKey,
                            property.operator
                        )
                        return targetProperty to targetValue
                    }
                }
            } catch (iOOBE: IndexOutOfBoundsException) {
            } catch (jE: JSONException) {
            } catch (nFE: NumberFormatException) {
            }

            return property to targetValue
        }

        /**
         * Dispatches on the operator string, and any unknown operator yields false. When both the
         * actual and the expected value are null, "=" compares "null" with "null" and passes.
         */
        @JvmStatic
        fun evaluateCondition(operator1: Condition, operator2: Any?): Boolean {
            // A missing property value only passes conditions that expect no value
            if (operator2 == null && operator1.value != null) {
                return false
            }

            when (operator1.operator) {
                "=" -> {
                    return operator2.toString() == operator1.value.toString()
                }
                "!=" -> {
                    return ! (operator2.toString() == operator1.value.toString())
                }
                ">", "<" -> {
                    return doCompare(operator1, operator2)
                }
                "in" -> {
                    // "in" checks that the expected text contains the actual one, so an expected
                    // "1,2,3" passes an actual "2". "contained" below reverses the direction.
                    return operator1.value.toString().contains(operator2.toString(), false)
                }
                "contained" -> {
                    return operator2.toString().contains(operator1.value.toString(), false)
                }
            }

            return false
        }

        // Integers are only compared with integers and decimals only with decimals
        private fun doCompare(operator1: Condition, operator2: Any?): Boolean {
            val intO1: Int?
            val floatO1: Float?
            if (operator2?.toString()?.toIntOrNull() != null) {
                intO1 = operator2.toString().toIntOrNull()
                floatO1 = null
            } else {
                // An actual value that parses neither way fails every comparison.
                if (operator2?.toString()?.toFloatOrNull() == null) {
                    return false
                }
                floatO1 = operator2.toString().toFloatOrNull()
                intO1 = null
            }
            val intO2: Int?
            val floatO2: Float?
            if (operator1.value?.toString()?.toIntOrNull() != null) {
                intO2 = operator1.value.toString().toIntOrNull()
                floatO2 = null
            } else {
                floatO2 = operator1.value?.toString()?.toFloatOrNull()
                intO2 = null
            }
            if (intO1 != null && intO2 != null) {
                return when (operator1.operator) {
                    ">" -> intO1 > intO2
                    "<" -> intO1 < intO2
                    else -> false
                }
            }
            // Also reached for mixed integer and decimal pairs, since only one of each pair's two
            // fields is set.
            if (floatO1 == null || floatO2 == null) {
                return false
            }
            return when (operator1.operator) {
                ">" -> floatO1 > floatO2
                "<" -> floatO1 < floatO2
                else -> false
            }
        }

        /**
         * The first 16 bytes of b are the IV and the rest is AES-CBC ciphertext with PKCS7
         * padding, decrypted with key a. Input shorter than 16 bytes makes copyOfRange throw. Each
         * caught crypto exception is rethrown unchanged.
         */
        @JvmStatic
        fun decryptAes(a: ByteArray, b: ByteArray): ByteArray {
            try {
                val iv = b.copyOfRange(0, 16)
                val encrypted = b.copyOfRange(16, b.size)
                val ivSpec = IvParameterSpec(iv)
                val secretKey = SecretKeySpec(a, "AES")
                val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec)
                return cipher.doFinal(encrypted)
            } catch (nSAE: NoSuchAlgorithmException) {
                throw nSAE
            } catch (nSPE: NoSuchPaddingException) {
                throw nSPE
            } catch (iKE: InvalidKeyException) {
                throw iKE
            } catch (iBSE: IllegalBlockSizeException) {
                throw iBSE
            } catch (bPE: BadPaddingException) {
                throw bPE
            }
        }

        @JvmStatic
        @Throws(
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class
        )
        /**
         * Fills 16 bytes from SecureRandom, puts them in front of the payload, and encrypts that
         * whole buffer. Mode 1 is Cipher.ENCRYPT_MODE, and the cipher gets the SecureRandom rather
         * than an IvParameterSpec.
         */
        fun encryptAes(key: ByteArray, payload: ByteArray): ByteArray {
            val iv = ByteArray(16)
            val random = SecureRandom()
            random.nextBytes(iv)
            val keySpec = SecretKeySpec(key, "AES/CBC/PKCS7Padding")
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(1, keySpec, random)
            // The buffer is the payload length plus 16 bytes, with the random bytes first and the
            // payload copied after them.
            val result = ByteArray(payload.size + 16)
            System.arraycopy(iv, 0, result, 0, 16)
            System.arraycopy(payload, 0, result, 16, payload.size)
            return cipher.doFinal(result)
        }
    }

}
