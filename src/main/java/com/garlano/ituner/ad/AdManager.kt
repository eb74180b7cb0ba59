/*
 * Keeps one process-wide set of ad managers (interstitial, banner, MREC, native and app open) in
 * step with started activities, attached banner layouts and the user's consent. Lifecycle calls
 * update the shared counters, adState and weak references under the object's lock. While consent
 * is pending they only record the activity and layout, and onConsentUpdated later replays initAds
 * and showBanner for them. initAds builds each manager once and reuses it until the last activity
 * stops, and fetchRemoteConfigIfStale feeds the remote values into the ad spaces, the app-open
 * parameters and the native session. The lateinit fields must be assigned before start, initAds or
 * any show path runs.
 */
package com.garlano.ituner.ad

import android.app.Activity
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.h0
import androidx.compose.runtime.i2
import androidx.webkit.internal.k
import com.garlano.coreprovider.ads.appopen.AppOpenManager
import com.garlano.coreprovider.ads.appopen.AppOpenRemoteParameters
import com.garlano.coreprovider.ads.banners.BannerManager as BannerAdManager
import com.garlano.coreprovider.ads.interstitials.InterstitialAdManager
import com.garlano.coreprovider.ads.natives.remoteconfig.NativeAdsRemoteConfig
import com.garlano.coreprovider.consent.BaseConsentManager
import com.garlano.coreprovider.preferences.AdPreferencesStore
import com.garlano.ituner.ad.usecase.AdCacheRepository
import com.garlano.ituner.ad.usecase.AdUseCaseViewModel
import com.garlano.ituner.ObfuscatedApplicationBase
import com.applovin.adview.AppLovinFullscreenActivity
import com.tordato.radios.egypt.R
import com.bytedance.sdk.openadsdk.activity.single.TTFullScreenVideoActivity
import com.facebook.ads.AudienceNetworkActivity
import com.facebook.internal.n0
import com.fyber.inneractive.sdk.activities.InneractiveFullscreenAdActivity
import com.fyber.inneractive.sdk.activities.InneractiveRichMediaVideoPlayerActivityCore
import com.google.android.gms.ads.AdActivity
import com.google.android.material.shape.e
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q
import com.inmobi.ads.rendering.InMobiAdActivity
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality
import com.ironsource.adqualitysdk.sdk.i.sf
import com.mbridge.msdk.activity.MBCommonActivity
import com.pubmatic.sdk.webrendering.mraid.POBVideoPlayerActivity
import com.pubmatic.sdk.webrendering.ui.POBFullScreenActivity
import com.tappx.sdk.android.InterstitialAdActivity
import com.tappx.sdk.android.VideoAdActivity
import com.unity3d.services.ads.adunit.AdUnitActivity
import com.vungle.ads.internal.ui.VungleActivity
import io.valnetra.c
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

/**
 * Coordinates interstitial, banner, MREC, native and app open ads with the
 * activity and layout lifecycle and with the user's consent.
 *
 * Tracks three [AdState]s:
 * - [AdState.OFF]: no activity is started.
 * - [AdState.ACTIVITY]: an activity is started.
 * - [AdState.FRAGMENT]: a layout that hosts a banner is attached.
 */
object AdManager {
    /**
     * Assigned only by inject, and initAds passes it to the NativeWrapper it builds, so inject
     * must run before the first initAds.
     */
    lateinit var tunerApp: ObfuscatedApplicationBase

    /**
     * Set to true before the network and IronSource setup runs and never reset, so that setup
     * happens at most once per process, even if it throws or the ads are stopped and restarted.
     */
    private var sdkInitialized: Boolean = false

    /**
     * Reading any of these three lateinit fields before it is assigned throws;
     * fetchRemoteConfigIfStale, initAds and canLoadAndShowInterstitials all read them.
     */
    lateinit var adUseCases: AdUseCaseViewModel
    lateinit var consentManager: BaseConsentManager
    lateinit var preferences: AdPreferencesStore
    /**
     * Created lazily by initAds and set to null by onActivityStopped and onDestroy, so every user
     * must handle null between sessions.
     */
    internal var interstitialAd: InterstitialAdManager? = null
        @JvmName("getInterstitialAd") get
    private var bannerAd: BannerAdManager? = null
    /**
     * Unlike bannerAd, neither onActivityStopped nor onDestroy clears it, so once built it is
     * reused by every later initAds.
     */
    var mrecAd: BannerAdManager? = null
        private set
    /**
     * Its null check in initAds also guards the creation of nativeWrapper, so both are built
     * together once.
     */
    var delegate: h0? = null
    @JvmField
    var appOpenAd: AppOpenManager? = null

    // The native ads' loader that AdvancedNativeAd requests from, set with the other formats in
    // initAds; until then, a native ad waits for a consent change.
    var nativeWrapper: com.garlano.coreprovider.ads.natives.NativeWrapper? = null

    /**
     * Raised by each onActivityStarted and lowered by each onActivityStopped; the ads are torn
     * down only when it falls to zero or below.
     */
    private var activityCount: Int = 0
    /**
     * Counts attached layouts the same way; onLayoutDetached acts only when the last one detaches.
     */
    private var layoutCount: Int = 0
    /**
     * Weak, so a remembered screen can still be collected. onConsentUpdated uses it to start ads
     * for the screen that started while consent was pending.
     */
    private var activityRef: WeakReference<Activity>? = null
    /**
     * The banner container remembered with activityRef for the FRAGMENT replay in
     * onConsentUpdated; it is cleared whenever a new activity starts.
     */
    private var layoutRef: WeakReference<FrameLayout?>? = null
    var playerCache: androidx.media3.exoplayer.offline.e? = null
    var adLoaderUseCase: AdCacheRepository? = null
    var webViewHelper: k? = null

    /**
     * Starts DISABLED and is replaced by each loadNativeAdSession, which may run in a remote
     * config completion callback, hence the atomic holder.
     */
    val nativeAdSession: AtomicReference<NativeAdsRemoteConfig> = AtomicReference(NativeAdsRemoteConfig.DISABLED)
    /**
     * Computed once from the initial DISABLED value, so it starts false; loadNativeAdSession does
     * not update it.
     */
    val nativeAdsEnabled: AtomicBoolean = AtomicBoolean(nativeAdSession.get() == NativeAdsRemoteConfig.ENABLED)
    private var adState = AdState.OFF

    private enum class AdState {
        OFF,
        ACTIVITY,
        FRAGMENT,
    }

    /**
     * Starts true and is only set in onConsentUpdated, which returns early once it is false, so
     * after consent is given it stays false for the process.
     */
    var needsConsent = true

    // Interstitials wait "time_to_first_interstitial" seconds after the first launch
    private fun canLoadAndShowInterstitials(): Boolean {
        // No stored first launch (-1) or a first launch in the future allows interstitials at
        // once.
        val currentTimestamp = System.currentTimeMillis()
        val prefs = preferences
        val firstLaunch = prefs.prefs
            ?.getLong(prefs.resources.getString(R.string.pref_key_first_launch_time), -1L) ?: -1L
        // With a first launch at T and a remote value of 600, the elapsed time must reach 600 ×
        // 1000 ms, so interstitials open from T + 600,000 ms.
        return if (firstLaunch != -1L && firstLaunch <= currentTimestamp) {
            val value = remoteConfig.getValue("time_to_first_interstitial")
            // A value whose source is neither remote nor default falls back to 600 seconds.
            val interval = if (value.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE ||
                value.source == FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT) value.asLong() else 600L
            (currentTimestamp - firstLaunch) >= interval * 1000
        } else true
    }

    // Its own accessor name, so it does not clash with getRemoteConfig() below on the JVM.
    @get:JvmName("lazyRemoteConfig")
    private val remoteConfig by lazy { FirebaseRemoteConfig.getInstance() }

    /** The remote config the interstitial rules (sf.t, u, v) read. */
    fun getRemoteConfig(): FirebaseRemoteConfig = remoteConfig
    /**
     * Passed to each InterstitialAdManager as its sdkHelper.
     */
    private val remoteConfigUtil = sf()

    /**
     * The same callbacks object is shared by the banner and the MREC managers.
     */
    private val bannerCallbacks = e(25)

    /**
     * One tracer shared by the interstitial, banner, MREC and app open managers.
     */
    private val adEventTracker = c(24)

    /**
     * Matched with is-checks, so subclasses of these SDK screen classes also count as full-screen
     * ad screens.
     */
    fun isFullscreenAdActivity(activity: Activity) =
        activity is AdActivity ||
            activity is AudienceNetworkActivity ||
            activity is InMobiAdActivity ||
            activity is AdUnitActivity ||
            activity is AppLovinFullscreenActivity ||
            activity is TTFullScreenVideoActivity ||
            activity is InneractiveFullscreenAdActivity ||
            activity is InneractiveRichMediaVideoPlayerActivityCore ||
            activity is POBFullScreenActivity ||
            activity is POBVideoPlayerActivity ||
            activity is MBCommonActivity ||
            activity is VungleActivity ||
            activity is com.tappx.sdk.android.AdActivity ||
            activity is InterstitialAdActivity ||
            activity is VideoAdActivity ||
            activity is net.pubnative.lite.sdk.interstitial.activity.MraidInterstitialActivity ||
            activity is net.pubnative.lite.sdk.interstitial.activity.VastInterstitialActivity ||
            activity is com.amazon.aps.ads.activity.ApsInterstitialActivity ||
            activity is com.amazon.device.ads.DTBInterstitialActivity

    /**
     * Every show path goes through this check; the !! throws if networkClient is still null when
     * it is called.
     */
    fun canShowAds(): Boolean = !q.networkClient!!.E()

    // Ads may be shown and an activity or layout session is active
    fun isSessionActive(): Boolean {
        // A session is active only when ads may be shown and adState is ACTIVITY or FRAGMENT.
        if (!canShowAds()) return false
        return when (adState) {
            AdState.OFF -> false
            AdState.FRAGMENT, AdState.ACTIVITY -> true
        }
    }

    // Show the banner and decide whether to show it or not
    fun showBanner(container: ViewGroup?, activity: Activity) {
        // A banner is shown only while a layout is attached; in any other state, or when ads
        // cannot be shown, the container is hidden instead.
        if (adState == AdState.FRAGMENT && canShowAds()) {
            // Binds the interstitial to this activity and marks it started and loaded.
            // checkShouldShow then decides whether resetCapsAndShow runs. The lock is the same one
            // the zapping and detach paths take.
            interstitialAd?.let {
                synchronized(it) {
                    it.activity = activity
                    it.started = true
                    it.loadState = InterstitialAdManager.LoadState.LOADED
                    if (!it.checkShouldShow()) {
                        Timber.d("showBanner: interstitials not ready to load")
                    } else {
                        it.resetCapsAndShow(false)
                    }
                }
            }
            // A null container skips the banner, but the interstitial step above and the config
            // check below still run.
            if (container != null) {
                container.visibility = View.VISIBLE
                bannerAd?.attach(container, activity)
            }
            fetchRemoteConfigIfStale()
        } else {
            container?.visibility = View.GONE
        }
    }

    /**
     * The ads' start, once the Application has set the manager's parts: the remote config is
     * fetched when stale, which refreshes the ad spaces, the app-open parameters and the native
     * ad session.
     */
    fun start() {
        // With a fresh config this only reapplies the current values; otherwise it also fetches
        // first.
        fetchRemoteConfigIfStale()
    }

    fun fetchRemoteConfigIfStale() {
        val lastFetchTime = remoteConfig.info.fetchTimeMillis
        val now = System.currentTimeMillis()
        val elapsed = now - lastFetchTime
        val hours = elapsed / 3_600_000.0
        // For example, a last fetch 30 h ago gives elapsed 108,000,000 ms, above the 86,400,000 ms
        // threshold, so a fetch starts; 5 h ago it is skipped.
        val threshold = 86_400_000L // 24h

        if (elapsed > threshold) {
            Timber.d(String.format("REMOTE_CONFIG_DEBUG [AdManager] fetching: elapsed=%.1fh, threshold=24h", hours))
            // The three refreshes run when the fetch task completes, whether it succeeded or
            // failed, so they use whatever values are active then.
            remoteConfig.fetchAndActivate().addOnCompleteListener {
                adUseCases.refreshAdSpaces()
                loadAppOpenParams()
                loadNativeAdSession()
            }
        } else {
            Timber.d(String.format("REMOTE_CONFIG_DEBUG [AdManager] skipped fetch: elapsed=%.1fh, threshold=24h", hours))
            // Without a fetch, the same three refreshes use the values already activated.
            adUseCases.refreshAdSpaces()
            loadAppOpenParams()
            loadNativeAdSession()
        }
    }

    fun tryShowAppOpenAd(
        activity: Activity,
        isFromBackground: Boolean,
    ): Boolean {
        // The checks run in order: an active session, consent given, then an existing manager. It
        // returns true only when an AdMob app open ad's show was invoked.
        if (!isSessionActive()) return false

        if (needsConsent) return false

        val appOpenMgr = appOpenAd ?: return false

        // onActivityStopped locks the same manager while disabling it, so its state cannot change
        // mid-check.
        synchronized(appOpenMgr) {
            if (!appOpenMgr.enabled) {
                Timber.d("tryShowAppOpenAd: app open ads are disabled")
                return false
            }
            when (appOpenMgr.adState) {
                AppOpenManager.AdState.OFF,
                AppOpenManager.AdState.INITIALIZING,
                -> {
                    return false
                }

                // An errored manager never shows. After at least 3 retries, once a full hour has
                // passed since requestTimeMillis, it is reset to OFF and prepareAd is called so a
                // later call can find it loaded. At 59 minutes toHours gives 0 and nothing
                // changes.
                AppOpenManager.AdState.ERROR -> {
                    val params = appOpenMgr.parameters

                    // Recovery is attempted only when the remote parameters allow both resume ads
                    // and multiple ads.
                    if (!params.isEnabledShowOnResume || !params.multipleAds) {
                        return false
                    }

                    if (appOpenMgr.retryCount >= 3) {
                        val errorTimestamp = appOpenMgr.requestTimeMillis
                        if (errorTimestamp != 0L) {
                            val tspDif =
                                TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - errorTimestamp)
                            if (tspDif >= 1) {
                                appOpenMgr.adState = AppOpenManager.AdState.OFF
                                appOpenMgr.retryCount = 0
                                appOpenMgr.prepareAd()
                            }
                        }
                    }
                    return false
                }

                // LOADED falls through to the show code below; only a resume after an ad was
                // already shown is throttled here.
                AppOpenManager.AdState.LOADED -> {
                    if (isFromBackground) {
                        val params = appOpenMgr.parameters
                        if (params.isEnabledShowOnResume && appOpenMgr.hasShownAd) {
                            if (!params.multipleAds) {
                                return false
                            }
                            // A missing record stays -1, making the elapsed minutes huge, so the
                            // wait check passes.
                            val prefs = appOpenMgr.preferences
                            var lastAdTime = prefs.prefs?.getLong(
                                prefs.resources.getString(R.string.pref_key_other_last_app_open_dismissed),
                                -1L,
                            ) ?: -1L
                            // With fallback allowed, the later of the two dismissal times counts.
                            if (appOpenMgr.allowFallback) {
                                lastAdTime = maxOf(lastAdTime, appOpenMgr.preferences.getLastDismissedTime())
                            }
                            // For example, with minutesBetweenBackgroundAds at 10 and a dismissal
                            // 7 minutes ago, 7 < 10 and nothing is shown.
                            if (lastAdTime != 0L && ((System.currentTimeMillis() - lastAdTime) / DateUtils.MINUTE_IN_MILLIS) < appOpenMgr.parameters.minutesBetweenBackgroundAds) {
                                Timber.d("tryShowAppOpenAd: too soon after the last app open ad")
                                return false
                            }
                        }
                    }
                }

                AppOpenManager.AdState.SHOWING,
                AppOpenManager.AdState.DISABLED,
                -> {
                    return false
                }
            }

            // Only AdMobAppOpen ads can be shown; one still loading or without a loaded ad returns
            // false.
            val ad = appOpenMgr.currentAd ?: return false
            Timber.d("show up in activity: $activity")
            return when (ad) {
                is com.garlano.coreprovider.ads.appopen.AdMobAppOpen -> {
                    if (!ad.isLoading) {
                        val nativeAd = ad.appOpenAd
                        if (nativeAd != null) {
                            nativeAd.show(activity)
                            true
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                }

                else -> false
            }
        }
    }

    fun loadAppOpenParams() {
        val config = remoteConfig
        // Returns before reading anything when no manager exists, which is why initAds calls this
        // again right after creating one.
        val appOpenMgr = appOpenAd ?: return
        // Enabled defaults to true when the value's source is neither remote nor default.
        val isEnabled = remoteConfig.getValue("APP_OPEN_ADS_ENABLED").let {
            if (it.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE ||
                it.source == FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT
            ) {
                it.asBoolean()
            } else {
                true
            }
        }
        val paramsJson = config.getString("APP_OPEN_PARAMS")
        // Malformed JSON yields DEFAULT. Otherwise each missing or mistyped key falls back on its
        // own, to false, false, 2, 2 and 10; {"app_open_multiple":true} sets only multipleAds.
        val params = runCatching {
            val obj = JSONObject(paramsJson)
            AppOpenRemoteParameters(
                multipleAds = runCatching { obj.getBoolean("app_open_multiple") }.getOrDefault(false),
                isEnabledShowOnResume = runCatching { obj.getBoolean("enable_show_from_background") }.getOrDefault(false),
                showOnSplashAfterSession = runCatching { obj.getInt("app_open_splash_session") }.getOrDefault(2),
                showOnResumeAfterSession = runCatching { obj.getInt("app_open_from_background_session") }.getOrDefault(2),
                minutesBetweenBackgroundAds = runCatching { obj.getInt("minutes_between_background_ads") }.getOrDefault(10),
            )
        }.getOrElse { AppOpenRemoteParameters.DEFAULT }

        appOpenMgr.enabled = isEnabled
        appOpenMgr.parameters = params
    }

    fun loadNativeAdSession() {
        val config = remoteConfig.getValue("SHOW_NATIVE_ADS_SESSION").let {
            if (it.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE ||
                it.source == FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT
            ) {
                // The long is narrowed to Int; if constructing the config throws, the session is
                // DISABLED.
                runCatching { NativeAdsRemoteConfig(it.asLong().toInt()) }
                    .getOrDefault(NativeAdsRemoteConfig.DISABLED)
            } else {
                NativeAdsRemoteConfig.DISABLED
            }
        }
        nativeAdSession.set(config)
        // On the IO dispatcher the loader is always disconnected first and reconnected only for
        // ENABLED. After onActivityStopped clears adLoaderUseCase, both calls are skipped.
        GlobalScope.launch(Dispatchers.IO) {
            adLoaderUseCase?.disconnect()
            if (config == NativeAdsRemoteConfig.ENABLED) {
                adLoaderUseCase?.connect()
            }
        }
    }

    @Synchronized
    fun onConsentUpdated() {
        // Once consent was given, later updates are ignored.
        if (!needsConsent) {
            Timber.i("onConsentUpdated")
            return
        }
        // If consent is still missing, needsConsent stays true and the lifecycle calls keep
        // deferring.
        val hasConsent = ObfuscatedApplicationBase.instance.consentManager.hasConsent()
        needsConsent = !hasConsent
        if (needsConsent) return
        Timber.i("onConsentUpdated: with consent!")
        // With no remembered screen there is nothing to replay; the next onActivityStarted
        // initializes the ads directly.
        val activity = activityRef?.get() ?: return
        // Replays what the deferred lifecycle call would have done. For FRAGMENT, initAds skips
        // its refresh because the state is not ACTIVITY, so showBanner and loadNativeAdSession do
        // it here.
        when (adState) {
            AdState.FRAGMENT -> {
                val container = layoutRef?.get()
                initAds(activity)
                showBanner(container, activity)
                loadNativeAdSession()
            }

            AdState.ACTIVITY -> {
                initAds(activity)
            }

            AdState.OFF -> {
            }
        }
        // The references were only kept for this replay; needsConsent is now false, so the
        // lifecycle calls act directly.
        activityRef?.clear()
        activityRef = null
        layoutRef?.clear()
        layoutRef = null
    }

    @Synchronized
    fun onActivityStarted(activity: Activity) {
        activityCount++
        adState = AdState.ACTIVITY
        activityRef = WeakReference(activity)
        // A newly started activity drops any earlier layout, so a later FRAGMENT replay cannot use
        // a stale container.
        layoutRef = null
        if (needsConsent) {
            Timber.i("onActivityStarted: need consent!")
            return
        }
        Timber.i("onActivityStarted: with consent!")
        initAds(activity)
    }

    fun initAds(activity: Activity) {
        // The network and IronSource setup runs once. The managers below are created again after
        // onActivityStopped has cleared them.
        if (!sdkInitialized) {
            sdkInitialized = true

            val ads = adUseCases
            val context = ads.context
            // Each default space value is cast to AdNetwork; a value of another type throws
            // ClassCastException here.
            for (space in ads.defaultKeyValueParams.values) {
                (space as com.garlano.coreprovider.ads.network.AdNetwork).initialize(context)
            }

            val appKey = context.getString(R.string.ironsource_app_key)
            try {
                val builder =
                    ISAdQualityConfig.Builder().apply {
                        // Test mode and debug logging are turned on only when n0.H(context) is
                        // true.
                        if (n0.H(context)) {
                            setTestMode(true)
                            setLogLevel(ISAdQualityLogLevel.DEBUG)
                        }
                    }
                IronSourceAdQuality.getInstance().initialize(
                    context,
                    appKey,
                    builder.build(),
                )
            } catch (e: Throwable) {
                // A failed IronSource setup is logged and recorded, and is not retried because
                // sdkInitialized is already true.
                Timber.e(e)
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        if (interstitialAd == null) {
            Timber.i("[FLAGS] interstitialAds")
            // The interstitial manager's enabled flag comes from this remote flag, true when its
            // source is neither remote nor default.
            val loadOnStartValue = remoteConfig.getValue("ADS_APP_OPEN_IS_INTERSTITIAL")
            val loadOnStartInterstitial =
                if (loadOnStartValue.source ==
                    FirebaseRemoteConfig.VALUE_SOURCE_REMOTE ||
                    loadOnStartValue.source == FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT
                ) {
                    loadOnStartValue.asBoolean()
                } else {
                    true
                }
            interstitialAd =
                InterstitialAdManager(
                    enabled = loadOnStartInterstitial,
                    adCache = adUseCases._interstitialAdSpace,
                    sdkHelper = remoteConfigUtil,
                    consentStore = consentManager,
                    preferenceStore = preferences,
                    tracer = adEventTracker,
                    shouldShowCheck = ::canLoadAndShowInterstitials,
                )
        }
        interstitialAd!!.apply {
            synchronized(this) {
                // Each init leaves the interstitial not started; showBanner sets it started once a
                // layout attaches.
                started = false
            }
        }

        if (bannerAd == null) {
            Timber.i("[FLAGS] bannerAds")
            bannerAd =
                BannerAdManager(
                    false,
                    "normal",
                    adUseCases._bannerAdSpace,
                    bannerCallbacks,
                    consentManager,
                    adEventTracker,
                )
        }
        bannerAd!!.apply {
            synchronized(this) {
                // The banner stays inactive until showBanner attaches it to a container.
                active = false
            }
        }

        if (mrecAd == null) {
            Timber.i("[FLAGS] mrecsAds")
            mrecAd =
                BannerAdManager(
                    true,
                    "MREC",
                    adUseCases._mrecAdSpace,
                    bannerCallbacks,
                    consentManager,
                    adEventTracker,
                )
        }

        if (delegate == null) {
            delegate = h0(adUseCases._nativeAdSpace)
            // The native ad space's networks and order are the loader's that AdvancedNativeAd
            // requests from; the application is the paid-event listener it sets for the others.
            @Suppress("UNCHECKED_CAST")
            nativeWrapper = com.garlano.coreprovider.ads.natives.NativeWrapper(
                com.garlano.coreprovider.ads.natives.factory.DefaultNativeAdsFactory(
                    adUseCases._nativeAdSpace.a as List<com.garlano.coreprovider.ads.domain.SimpleAdsConfiguration>,
                    adUseCases._nativeAdSpace.b as List<String>,
                ) { adUseCases.isMibeFenEnabled },
                tunerApp,
            )
        }

        // Runs only when called in ACTIVITY state; the FRAGMENT replay in onConsentUpdated does
        // its own refresh.
        if (adState == AdState.ACTIVITY && canShowAds()) {
            // Fetch remote config if stale (>24h)
            fetchRemoteConfigIfStale()
            adUseCases.refreshAdSpaces()
            loadNativeAdSession()
        }

        val appOpenApp = activity.application
        // The app open manager is built once per session from the same remote flag the
        // interstitial reads.
        if (appOpenAd == null) {
            val showValue = remoteConfig.getValue("ADS_APP_OPEN_IS_INTERSTITIAL")
            val showApp =
                if (showValue.source ==
                    FirebaseRemoteConfig.VALUE_SOURCE_REMOTE ||
                    showValue.source == FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT
                ) {
                    showValue.asBoolean()
                } else {
                    true
                }

            val tracker = ObfuscatedApplicationBase.instance.usageTracker
            appOpenAd =
                AppOpenManager(
                    adUseCases._appOpenAdSpace,
                    showApp,
                    consentManager,
                    preferences,
                    i2(tracker, 18),
                    appOpenApp,
                    adEventTracker,
                )
            // Fetching after creation lets the completion listener's loadAppOpenParams reach the
            // new manager.
            fetchRemoteConfigIfStale()
        }
        // Applies the currently active parameters at once, before any fetch completes.
        loadAppOpenParams()
    }

    @Synchronized
    fun onActivityStopped() {
        // With two started activities, the first stop leaves the count at 1 and returns; only the
        // last stop tears down.
        if (--activityCount > 0) return
        adState = AdState.OFF

        activityRef?.clear()
        activityRef = null

        layoutRef?.clear()
        layoutRef = null

        // The lifecycle paths call initAds only after consent is given, so with consent pending
        // there is nothing of theirs to release.
        if (needsConsent) return

        // The managers are dropped so the next onActivityStarted builds fresh ones.
        interstitialAd?.reset()
        interstitialAd = null
        bannerAd?.release()
        bannerAd = null
        // Disable app open ads, drop pending callbacks and release the loaded ad.
        appOpenAd?.let { appOpenMgr ->
            synchronized(appOpenMgr) {
                // Disabled under its own lock so a concurrent tryShowAppOpenAd sees DISABLED and
                // returns false.
                appOpenMgr.enabled = false
                appOpenMgr.handler.removeCallbacksAndMessages(null)
                (appOpenMgr.currentAd as? com.garlano.coreprovider.ads.appopen.AdMobAppOpen)?.let { ad ->
                    ad.appOpenAd = null
                    ad.isLoading = false
                }
                appOpenMgr.currentAd = null
                appOpenMgr.adState = AppOpenManager.AdState.DISABLED
            }
        }
        appOpenAd = null

        playerCache = null

        // With no loader, loadNativeAdSession's connect and disconnect are skipped until
        // adLoaderUseCase is assigned again.
        adLoaderUseCase = null
    }

    @Synchronized
    fun onLayoutAttached(
        layout: FrameLayout?,
        activity: Activity,
    ) {
        // Switches to FRAGMENT and remembers this pair, so a later consent grant can show the
        // banner in this layout.
        layoutCount++
        adState = AdState.FRAGMENT
        activityRef = WeakReference(activity)
        layoutRef = WeakReference(layout)
        if (needsConsent) {
            // While consent is pending, the layout is hidden only when ads cannot be shown at all.
            if (!canShowAds() && layout != null) {
                layout.visibility = View.GONE
            }
            return
        }
        showBanner(layout, activity)
    }

    @Synchronized
    fun onLayoutDetached() {
        // Returns until the last attached layout detaches.
        if (--layoutCount > 0) return
        // The hosting activity is still started, so the state falls back to ACTIVITY rather than
        // OFF.
        adState = AdState.ACTIVITY
        if (needsConsent) return

        // Pending handler messages are dropped and the interstitial is marked not started, so
        // nothing is shown for the detached layout.
        interstitialAd?.apply {
            synchronized(this) {
                handler.removeCallbacksAndMessages(null)
                loadState = InterstitialAdManager.LoadState.LOADED
                started = false
            }
        }

        bannerAd?.detach()
    }

    // The entry points of MyApplication's start (the older form of ObfuscatedApplicationBase's,
    // which sets AdManager up itself), under the names it calls them by.

    private var interstitialEventsListener: com.garlano.coreprovider.ads.listeners.InterstitialEvents? = null
    private var paidEventListener: com.garlano.coreprovider.ads.listeners.AdsPaidEventListener? = null

    /** The application AdManager works for; its consent, analytics and settings are the start's. */
    fun inject(
        application: com.garlano.ituner.MyApplication,
        adsConsent: com.garlano.coreprovider.consent.AdsConsent,
        analyticsManager: com.garlano.ituner.analytics2.AnalyticsManager2,
        metadata: android.os.Bundle?,
        apiKey: String?,
    ) {
        tunerApp = application as ObfuscatedApplicationBase
    }

    /** The consent info preload started: the ads start by the settings fetched. */
    fun onAdsConsentPreloadStarted() = start()

    /**
     * Consent changes reported here follow the same path as onConsentUpdated.
     */
    fun onCmpConsentChanged() = onConsentUpdated()

    fun setInterstitialEvents(events: com.garlano.coreprovider.ads.listeners.InterstitialEvents) {
        interstitialEventsListener = events
    }

    fun setOnPaidEventListener(listener: com.garlano.coreprovider.ads.listeners.AdsPaidEventListener) {
        paidEventListener = listener
    }

    /**
     * Only the general ad switch is checked, not the session state or the first-launch delay.
     */
    fun canLoadInterstitials(): Boolean = canShowAds()

    /**
     * Null until initAds has built the app open manager.
     */
    fun getAppOpenParameters(): AppOpenRemoteParameters? = appOpenAd?.parameters

    fun showAppOpen(activity: Activity, isFromBackground: Boolean): Boolean = tryShowAppOpenAd(activity, isFromBackground)

    /** The app was bought: the ads are released and none is loaded again. */
    @Synchronized
    fun onDestroy() {
        // Unlike onActivityStopped, this drops appOpenAd without disabling it or clearing its
        // handler, and it keeps mrecAd.
        interstitialAd?.reset()
        interstitialAd = null
        bannerAd?.release()
        bannerAd = null
        appOpenAd = null
    }

    // The legacy screens' calls (another version's activities), through getInstance().

    @JvmStatic
    fun getInstance(): AdManager = this

    /** A legacy screen was created: its banner container (0: none) stays hidden until onStart shows a banner. */
    fun onCreate(activity: Activity, bannerContainerId: Int) {
        // A missing view is skipped.
        if (bannerContainerId != 0) activity.findViewById<View>(bannerContainerId)?.visibility = View.GONE
    }

    /** A legacy screen started: the ads start for it, and its banner container (0: none) takes the banner. */
    fun onStart(activity: Activity, bannerContainerId: Int) {
        // The order matters: the activity start records the screen and may initialize the ads,
        // then the layout attach switches to FRAGMENT and shows the banner.
        onActivityStarted(activity)
        // A container that is not a FrameLayout becomes null, so the banner is skipped but the
        // interstitial step in showBanner still runs.
        val container = if (bannerContainerId != 0) activity.findViewById<View>(bannerContainerId) as? FrameLayout else null
        onLayoutAttached(container, activity)
    }

    /** A legacy screen stopped: its banner goes, and the ads stop with the last started screen. */
    fun onStop() {
        // The reverse order: the layout detaches first, returning to ACTIVITY, then the activity
        // stop may tear everything down.
        onLayoutDetached()
        onActivityStopped()
    }

    /**
     * A play from a list or the player (a zap): it counts, and an interstitial shows when its caps
     * allow and the remote config's rule holds (the zaps since the last one and/or the time since
     * its dismissal, ADS_RULE_CLICKS_AND_TIME), or it is the session's first.
     */
    fun showInterstitialForZapping() {
        // With no interstitial manager (before initAds or after a stop), the zap is not counted.
        val interstitial = interstitialAd ?: return
        synchronized(interstitial) {
            val store = interstitial.preferenceStore
            // The count is persisted through the manager's preference store and is not reset here.
            val clicks = store.getZappingClickCount() + 1
            store.setZappingClickCount(clicks)
            val dismissed = store.getLastDismissedTime()
            // A dismissal time of -1 means none recorded, so the time condition is false.
            val timeReached = dismissed != -1L && System.currentTimeMillis() - dismissed >= sf.v()
            // When sf.t() returns 2 both conditions are needed, otherwise either one; if sf.u()
            // gave 3, a third zap with no dismissal passes only the either-rule.
            val ruleHolds = if (sf.t() == 2) clicks >= sf.u() && timeReached else clicks >= sf.u() || timeReached
            // firstAdPending bypasses the zap and time rule, but not the session, ad switch or
            // checkShouldShow tests.
            if (adState != AdState.OFF && canShowAds() && interstitial.checkShouldShow() &&
                (ruleHolds || interstitial.firstAdPending)) {
                interstitial.resetCapsAndShow(false)
            }
        }
    }
}
