/*
 * Routes ad lifecycle events (load, show, click, paid revenue, dismissal) from the companion to
 * AdManager.webViewHelper, and on paid events also keeps a lifetime revenue total in preferences
 * and sends revenue analytics. The companion also holds small stateless helpers: an instrumented
 * HTTP GET, a one-segment Path, an app snapshot builder and a comma-separated number parser. An
 * instance implements many callback interfaces at once, and most overrides return fixed values or
 * do nothing. The only per-instance state is `variant`, and only r reads it. t and u lazily create
 * one shared SdkClient under a mutex, and t then waits for that client to finish initializing.
 */
package io.valnetra

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Path
import android.net.Uri
import android.text.TextUtils
import androidx.collection.f0
import androidx.compose.ui.layout.i
import androidx.compose.ui.layout.t
import androidx.media3.exoplayer.rtsp.a0
import androidx.media3.exoplayer.rtsp.y
import androidx.media3.exoplayer.source.chunk.n
import androidx.media3.exoplayer.upstream.p_2
import androidx.media3.exoplayer.upstream.q
import androidx.media3.exoplayer.upstream.u
import androidx.media3.exoplayer.upstream.w
import androidx.media3.extractor.h
import androidx.media3.extractor.text.j
import androidx.media3.extractor.text.l
import androidx.preference.ListPreference
import androidx.preference.m
import com.garlano.coreprovider.ads.domain.AdFormat
import com.garlano.coreprovider.ads.domain.AdRequestLoadResult
import com.garlano.coreprovider.ads.domain.PaidAdValue
import com.garlano.coreprovider.preferences.AdPreferencesStore
import com.garlano.ituner.ad.AdManager
import com.garlano.ituner.ad.listener.OnAdDismissed
import com.garlano.ituner.ad.listener.OnClicked
import com.garlano.ituner.ad.listener.OnLoadFinished
import com.garlano.ituner.ad.listener.OnPaidEvent
import com.garlano.ituner.ad.listener.OnShow
import com.garlano.ituner.ad.usecase.IgnoredCurrencyException
import com.garlano.ituner.ad.usecase.TroasCacheFlusher
import com.garlano.ituner.managers.analytics.AnalyticsDispatcher
import com.garlano.ituner.managers.analytics.events.TaichiAdImpressionRevenue
import com.garlano.ituner.media.service2.connection.ConnectionCallbacks
import com.garlano.mytunerlib.model.PlayerConfig2 as BillingState
import com.garlano.mytunerlib.common.error.ErrorPredicate
import com.garlano.mytunerlib.core.init.InitOptions
import com.garlano.mytunerlib.core.init.client.sdk.SdkClient
import com.garlano.mytunerlib.model.pair.NamePair as AppVersionInfo
import com.garlano.mytunerlib.model.pair.options.nearby.scan.settings.ScanSettings2 as StreamOptions
import com.garlano.mytunerlib.model2.BooleanSetting as GeneralSettings
import com.garlano.mytunerlib.model.track.CacheConfig as AdSettings
import com.garlano.mytunerlib.model.track.state.TrackState as TargetingSettings
import com.garlano.mytunerlib.settings.options.PlaybackOptions as MediationSettings
import com.garlano.mytunerlib.cache.settings.CacheSettings as ThemeSettings
import com.garlano.mytunerlib.callbacks.SessionState as AppSnapshot
import com.garlano.mytunerlib.callbacks.PlayerSettings
import com.garlano.mytunerlib.stats.Checkpoint as SnapshotConfig
import com.garlano.mytunerlib.tracking.config.limits.Limits as SyncState
import com.garlano.mytunerlib.media.settings.ads.AdConfig2 as UserAccount
import com.mibefen.sdk.engine.InitializationFailureReason
import com.mibefen.sdk.engine.listeners.OnMibeFenInitializationCompleteListener
import com.tordato.radios.egypt.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.ironsource.adqualitysdk.sdk.i.sf
import com.moloco.sdk.internal.publisher.d0
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.c1
import kotlinx.coroutines.e0
import kotlinx.coroutines.sync.withLock

open class c : com.garlano.mytunerlib.api.gateway.EndpointProvider, i, androidx.lifecycle.viewmodel.c, w<Any>, p_2<y>, n, h, j, m<ListPreference>,
    OnMibeFenInitializationCompleteListener, ConnectionCallbacks, ErrorPredicate {

    /**
     * Chosen by the constructors: the a0 constructor sets 13, the no-argument one sets 3, and
     * otherwise the caller supplies it; r returns true only when it is 26.
     */
    @JvmField
    val variant: Int

    constructor(variant: Int) {
        this.variant = variant
    }

    /**
     * The a0 argument is not stored; the instance just gets variant 13.
     */
    constructor(source: a0) {
        variant = 13
    }

    constructor() {
        variant = 3
        androidx.collection.t<Any?>(16)
        f0<Any?, Any?>()
    }

    companion object {
        @JvmField
        var b: c? = null

        /**
         * Wraps the result in OnLoadFinished and forwards it; when webViewHelper is null the event
         * is dropped.
         */
        @JvmStatic
        fun A(format: AdFormat, adInfo: AdRequestLoadResult) {
            val event = OnLoadFinished(format, adInfo)
            AdManager.webViewHelper?.M(event)
        }

        /**
         * Runs three independent steps: add to the stored lifetime value, dispatch a revenue event
         * and flush task, then forward OnPaidEvent; any step with a null dependency is skipped
         * without stopping the rest.
         */
        @JvmStatic
        fun B(format: AdFormat, adInfo: AdRequestLoadResult, paidValue: PaidAdValue) {
            val valueMicros = paidValue.valueMicros
            val playerCache = AdManager.playerCache
            if (playerCache != null) {
                val store = playerCache.c_3 as AdPreferencesStore
                val currencyCode = paidValue.currencyCode
                // Zero or negative values skip this whole step, so they are neither added nor
                // reported as an ignored currency.
                if (valueMicros > 0L) {
                    // The stored total is kept in USD micros, so amounts in any other currency are
                    // reported to Crashlytics instead of being added.
                    if (currencyCode != "USD") {
                        val error = IgnoredCurrencyException("Ignored currency code $currencyCode")
                        FirebaseCrashlytics.getInstance().recordException(error)
                    } else {
                        // Running total in micros, for example 1,500,000 stored plus 250,000 gives
                        // 1,750,000, which is saved and passed as text under both USER_LTV and
                        // USER_LTV_V2.
                        val newLtv = store.prefs.getLong("appgen.ads.analytics_ltv_usd", 0L) + valueMicros
                        val editor = store.prefs.edit()
                        editor.putLong("appgen.ads.analytics_ltv_usd", newLtv)
                        editor.apply()
                        val providers = (playerCache.b_3 as AnalyticsDispatcher).listeners
                        d0.c("USER_LTV", newLtv.toString(), providers)
                        d0.c("USER_LTV_V2", newLtv.toString(), providers)
                    }
                }
            }

            val adRevenueRepo = AdManager.adLoaderUseCase
            // Has no currency check of its own; it needs only a positive value and a non-null
            // repository.
            if (adRevenueRepo != null && valueMicros > 0L) {
                // Converts micros to whole units, so 250,000 becomes 0.25.
                val usdValue = valueMicros / 1E06
                // Maps the precision constant by position, so this order must match the order of
                // the enum's constants.
                val precisionString = when (paidValue.precision.ordinal) {
                    0 -> "UNKNOWN"
                    1 -> "ESTIMATED"
                    2 -> "PUBLISHER_PROVIDED"
                    3 -> "PRECISE"
                    else -> throw NoWhenBranchMatchedException()
                }
                adRevenueRepo.analytics.dispatchEvent(TaichiAdImpressionRevenue(usdValue, precisionType = precisionString))
                e0.D(c1.a, adRevenueRepo.scope, null, TroasCacheFlusher(adRevenueRepo, usdValue, null), 2)
            }

            val event = OnPaidEvent(format, adInfo, paidValue)
            AdManager.webViewHelper?.M(event)
        }

        /**
         * Connects before returning, so bad URLs and network failures surface here as IOException;
         * the connection is instrumented by Firebase Performance Monitoring.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun d(urlString: String): coil.disk.i {
            val url = URL(urlString)
            val urlConnection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            urlConnection.requestMethod = "GET"
            urlConnection.connect()
            return coil.disk.i(urlConnection, 1)
        }

        /**
         * Builds a path with a single straight segment from (x1, y1) to (x2, y2).
         */
        @JvmStatic
        fun k(x1: Float, y1: Float, x2: Float, y2: Float): Path {
            return Path().apply {
                moveTo(x1, y1)
                lineTo(x2, y2)
            }
        }

        /**
         * Combines the installed version name, package name and current time with fixed settings
         * objects, most of them all-null; account is passed through and may be null.
         */
        @JvmStatic
        fun s(appContext: Context, account: UserAccount?): AppSnapshot {
            var versionName = ""
            try {
                val pm = appContext.packageManager
                if (pm != null) {
                    val packageInfo = androidx.activity.k.q(pm, appContext.packageName, 0)
                    if (packageInfo != null) {
                        val pkgVer = packageInfo.versionName
                        if (pkgVer != null) {
                            versionName = pkgVer
                        }
                    }
                }
            } catch (e: Exception) {
                // the version name stays empty when the package info is unavailable
            }

            val packageName = appContext.packageName
            val versionInfo = AppVersionInfo(versionName, packageName)
            val timestamp = System.currentTimeMillis()
            val generalSettings = GeneralSettings(true)
            val snapshotConfig = SnapshotConfig(2, 88777320L, null, true)
            val adSettings = AdSettings(null, null, null, null, null, null, null, null, null, null, packageName)
            val playerSettings = PlayerSettings(
                null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null
            )
            val mediationSettings = MediationSettings(
                null, null, null, null, null, null, null, null, null, null, null, null, null, null
            )
            val streamOptions = StreamOptions(null, null, null, null, null, null, null)
            val targetingSettings = TargetingSettings(-78L, 178833403L, true)
            val syncState = SyncState(
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null
            )
            val billingState = BillingState(
                null, null, null, null, null, null, null, null, null, null, null, null, null, null
            )
            val themeSettings = ThemeSettings(null, null, null, null, null, null, null)
            return AppSnapshot(
                1156L, timestamp, versionInfo, generalSettings, snapshotConfig, adSettings, playerSettings,
                mediationSettings, streamOptions, targetingSettings, syncState, account, billingState, themeSettings
            )
        }

        /**
         * A null input gives an empty list; each comma-separated piece is trimmed and parsed, so "
         * 4, 17 " gives [4, 17], while a blank piece such as the end of "4," throws
         * NumberFormatException.
         */
        @JvmStatic
        fun w(input: String?): ArrayList<Long> {
            if (input == null) return ArrayList()
            // split on comma
            val strList = input.split(',').toTypedArray()
            // Capacity is preset to the number of pieces, because every piece becomes exactly one
            // element.
            val longList = ArrayList<Long>(strList.size)
            for (str in strList) {
                longList.add(str.trim().toLong())
            }
            return longList
        }

        @JvmStatic
        fun x(data: String) {
            val event = OnClicked(data)
            AdManager.webViewHelper?.M(event)
        }

        /**
         * For app-open ads, updates the interstitial helper's state before forwarding OnShow;
         * other formats are only forwarded.
         */
        @JvmStatic
        fun y(format: AdFormat, adInfo: AdRequestLoadResult) {
            if (format == AdFormat.APP_OPEN_AD) {
                val interstitialAdHelper = AdManager.interstitialAd
                // Skipped entirely when the helper is missing or disabled.
                if (interstitialAdHelper != null && interstitialAdHelper.enabled) {
                    interstitialAdHelper.firstAdPending = false
                    val configEditor = interstitialAdHelper.preferenceStore
                    val res = configEditor.resources
                    val preferences = configEditor.prefs
                    if (preferences != null) {
                        val editor = preferences.edit()
                        // Stores -1 under the last-dismissed key and resets the zapping click
                        // count to 1; if prefs is null, these writes are skipped but
                        // firstAdPending is still cleared.
                        editor.putLong(res.getString(R.string.pref_key_other_last_interstitial_dismissed), -1L)
                        editor.putInt(res.getString(R.string.pref_key_other_zapping_click_count), 1)
                        editor.apply()
                    }
                }
            }
            val event = OnShow(format, adInfo)
            AdManager.webViewHelper?.M(event)
        }

        @JvmStatic
        fun z() {
            AdManager.webViewHelper?.M(OnAdDismissed)
        }
    }

    /**
     * Together with next returning false, this acts as an iterator with no elements, so a and b
     * must never be reached.
     */
    override fun a(): Long = throw NoSuchElementException()

    override fun b(): Long = throw NoSuchElementException()

    /**
     * Returns the given time unchanged.
     */
    override fun c(timeUs: Long): Long = timeUs

    /**
     * e, f and i give the same answer whatever the format is: false, 1, and a thrown
     * IllegalStateException.
     */
    override fun e(format: androidx.media3.common.p_2): Boolean = false

    override fun f(format: androidx.media3.common.p_2): Int = 1

    /**
     * Ignores the error and retry count and always returns u.e.
     */
    override fun g(loadable: y, elapsedMs: Long, durationMs: Long, error: IOException, errorCount: Int): q {
        return u.e
    }

    /**
     * Returns the selected entry as the summary, or the not_set string when the entry is null or
     * empty.
     */
    override fun h(preference: ListPreference): CharSequence? {
        if (TextUtils.isEmpty(preference.entry)) {
            return preference.context.getString(R.string.not_set)
        }
        return preference.entry
    }

    override fun i(format: androidx.media3.common.p_2): l {
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }

    /**
     * Puts the float's raw bits in both halves of the result; for 1.0f (0x3F800000) the result is
     * 0x3F8000003F800000. The mask is needed because toLong sign-extends negative bit patterns,
     * which would otherwise fill the high half with ones.
     */
    override fun j(l1: Long, l2: Long): Long {
        val scale = t.a(l1, l2)
        val bits = scale.toRawBits().toLong()
        // the same scale for both axes, packed into one value
        return (bits shl 32) or (bits and 0xffffffffL)
    }

    /**
     * Sends COMMAND_PLAY_ALARM through the controller's session object with both other arguments
     * null.
     */
    override fun onControllerReady(controller: android.support.v4.media.i) {
        if (TextUtils.isEmpty("COMMAND_PLAY_ALARM")) {
            throw IllegalArgumentException("command must neither be null nor empty")
        }
        (controller.b_3 as android.support.v4.media.session.h).a.sendCommand("COMMAND_PLAY_ALARM", null, null)
    }

    /**
     * n and o ignore the load callbacks, so cancelled and completed loads trigger nothing here.
     */
    override fun n(loadable: y, elapsedMs: Long, durationMs: Long, released: Boolean) {}

    override fun next(): Boolean = false

    override fun o(loadable: y, elapsedMs: Long, durationMs: Long) {}

    /**
     * onDisconnected, onFailure and onSuccess are no-ops.
     */
    override fun onDisconnected() {}

    override fun onFailure(reason: InitializationFailureReason) {}

    override fun onSuccess() {}

    /**
     * Uses the deprecated GET_SIGNATURES flag, which is why the deprecation warning is suppressed;
     * an unknown package throws NameNotFoundException to the caller.
     */
    @Suppress("DEPRECATION")
    @Throws(PackageManager.NameNotFoundException::class)
    open fun p(pm: PackageManager, packageName: String): Array<Signature>? {
        return pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    /**
     * Reads only the first line of the stream; an empty stream makes readLine return null, which
     * is passed on as it is.
     */
    @Throws(IOException::class)
    override fun parse(uri: Uri, stream: InputStream): Any {
        return androidx.media3.common.util.d0.S(BufferedReader(InputStreamReader(stream)).readLine())
    }

    /**
     * Returns true only when the text is an instance of androidx.core.text.d.
     */
    open fun q(text: CharSequence): Boolean {
        return text is androidx.core.text.d
    }

    /**
     * The cause is never examined; the answer depends only on variant.
     */
    override fun r(cause: Throwable): Boolean {
        return when (variant) {
            26 -> true
            else -> false
        }
    }

    /**
     * Gets or creates the shared client, then suspends until its initialization completes before
     * returning it.
     */
    open suspend fun t(context: Context): Any {
        val client = u(context)
        client.initialization.await()
        return client
    }

    /**
     * enabled and options are only used when a new client is built; if an instance already exists,
     * every argument is ignored.
     */
    open suspend fun u(
        context: Context,
        enabled: Boolean = true,
        options: InitOptions = InitOptions(context.applicationContext, true, true, sf())
    ): SdkClient {
        // Fast path that avoids the lock once the client exists.
        SdkClient.instance?.let { return it }
        // create the shared client only once, even when called concurrently
        return SdkClient.mutex.withLock {
            // Checks again under the lock, because another coroutine may have created the client
            // between the first check and taking the lock.
            var client = SdkClient.instance
            if (client == null) {
                // Passes the application context, so an Activity given by the caller is not handed
                // to the long-lived shared client.
                client = SdkClient(context.applicationContext, enabled, options)
                SdkClient.instance = client
            }
            client
        }
    }
}
