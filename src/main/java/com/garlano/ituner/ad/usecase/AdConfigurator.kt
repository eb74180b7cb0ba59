/*
 * Builds the app's ad spaces for banners, MREC, interstitials, native and app-open ads. It starts
 * from ad unit IDs read out of the manifest meta-data bundle, then replaces them with JSON from
 * Firebase Remote Config when that JSON parses and passes its checks. Property initializers run
 * top to bottom, so hasEntitlements and the default and KVP groups exist before the ad-space
 * properties that read them, and fetchedAdFrequencyString is set before currentAdFrequencies calls
 * fetchFrequencyCaps. After construction, initialize reads the MibeFen switch and refreshAdSpaces
 * re-reads Remote Config to update the app-open, frequency-cap, banner and MREC spaces in place.
 */
package com.garlano.ituner.ad.usecase

import android.os.Bundle
import android.os.Handler
import androidx.appcompat.widget.w
import androidx.compose.runtime.e1
import androidx.compose.runtime.i0
import com.garlano.coreprovider.ads.mibefen.MibeFenConfigHolder
import com.garlano.coreprovider.ads.mibefen.MibeFenParams
import com.garlano.coreprovider.ads.appopen.AppOpenFastParameters
import com.garlano.coreprovider.ads.domain.AdNetworkType
import com.garlano.coreprovider.ads.domain.BannerAdsConfiguration
import com.garlano.coreprovider.ads.domain.CustomSize
import com.garlano.coreprovider.ads.domain.InterstitialAdsConfiguration
import com.garlano.coreprovider.ads.domain.RemoteFrequencyCap
import com.garlano.coreprovider.ads.domain.SimpleAdsConfiguration
import com.garlano.ituner.ObfuscatedApplicationBase as Application
import com.garlano.ituner.ad.usecase.localdefaults.DefaultAppOpens
import com.garlano.ituner.ad.usecase.localdefaults.DefaultBanners
import com.garlano.ituner.ad.usecase.localdefaults.DefaultInterstitials
import com.garlano.ituner.ad.usecase.localdefaults.DefaultNativeAds
import com.garlano.ituner.ad.usecase.remote.RemoteAdParser
import com.tordato.radios.egypt.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ironsource.adqualitysdk.sdk.resolver.nb
import io.ktor.http.cio.i
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * Subclasses must also be UseCaseAdSpaceConfigurator, because several initializers cast this to
 * that type while the object is still being constructed. Any other subclass fails with a
 * ClassCastException during construction, before any ad space exists.
 */
abstract class AdConfigurator(
    val context: Application,
    val manifestMetaData: Bundle,
    val defaultKeyValueParams: LinkedHashMap<String, Any>,
) {
    /**
     * Holds the last parameters posted by updateMibeFen, which compares against it so that an
     * unchanged value is not posted again. It stays null until the first post.
     */
    var mibefenParams: MibeFenParams? = null

    /**
     * Overwritten on every updateMibeFen call with that call's decision, so it reflects only the
     * most recent read.
     */
    var isMibeFenEnabled: Boolean = false

    /**
     * Read once at construction. It is true only when the value comes from the fetched remote
     * config or the in-app defaults and reads as true. A static value, meaning the key is absent
     * in both, gives false. The KVP groups below read this flag only at construction, so a later
     * fetch does not add or remove their CLOUDX entries.
     */
    val hasEntitlements = FirebaseRemoteConfig.getInstance().getValue("ENABLE_CLOUDX_KVP").run {
        when (source) {
            FirebaseRemoteConfig.VALUE_SOURCE_REMOTE, FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT -> asBoolean()
            else -> false
        }
    }

    // -------------------------------------------------------------------------------------------
    // * Default banner networks and configs *
    // -------------------------------------------------------------------------------------------
    val _defaultBanner = run {
        // A missing meta-data key gives an empty unit ID through orEmpty rather than null, and the
        // same holds for every manifest lookup in this class.
        val admobPremiumId = manifestMetaData.getString(
            context.getString(R.string.manifest_key_pub_admob_banner_premium)
        ).orEmpty()
        val premiumAd = BannerAdsConfiguration(
            nickname = "admob_premium",
            network = AdNetworkType.ADMOB,
            unitId = admobPremiumId,
            groupName = "GROUP_BANNERS_PREMIUM",
        )

        val admobId = manifestMetaData.getString(
            context.getString(R.string.manifest_key_pub_admob_banner)
        ).orEmpty()

        // The default banner group passes an empty configuration list, so its network order is
        // empty too. The banner space therefore starts with no networks unless
        // banners_adspaces_android supplies them.
        val configurations = listOf<BannerAdsConfiguration>()
        DefaultBanners(
            configurations = configurations,
            defaultNetworksOrder = configurations.map { it.nickname },
        )
    }

    // -------------------------------------------------------------------------------------------
    // * Default mrec networks and configs *
    // -------------------------------------------------------------------------------------------
    val _defaultMrec = run {
        val premiumId = manifestMetaData.getString(
            context.getString(R.string.manifest_key_pub_admob_mrec_banner_premium)
        ).orEmpty()
        val premiumAd = BannerAdsConfiguration(
            nickname = "admob_premium",
            network = AdNetworkType.ADMOB,
            unitId = premiumId,
            useInlineAdaptiveSize = false,
            customSize = CustomSize(),
            groupName = "GROUP_MREC_PREMIUM",
        )
        val normalId = manifestMetaData.getString(
            context.getString(R.string.manifest_key_pub_admob_mrec_banner)
        ).orEmpty()
        val normalAd = BannerAdsConfiguration(
            nickname = "admob_normal",
            network = AdNetworkType.ADMOB,
            unitId = normalId,
            useInlineAdaptiveSize = false,
            customSize = CustomSize(),
            groupName = "GROUP_MREC_NORMAL",
        )
        // The network order is taken from the list order, so it is [admob_premium, admob_normal].
        val configurations = listOf(premiumAd, normalAd)
        DefaultBanners(
            configurations = configurations,
            defaultNetworksOrder = configurations.map { it.nickname },
        )
    }

    // -------------------------------------------------------------------------------------------
    // * Default interstitials networks and configs *
    // -------------------------------------------------------------------------------------------
    val _defaultInterstitial = run {
        val premiumId = manifestMetaData.getString(
            context.getString(R.string.manifest_key_pub_admob_interstitial_premium)
        ).orEmpty()
        val premiumAd = InterstitialAdsConfiguration(
            nickname = "admob_premium",
            adSdk = AdNetworkType.ADMOB,
            adUnitId = premiumId,
            false,
            null,
        )

        val normalId = manifestMetaData.getString(
            context.getString(R.string.manifest_key_pub_admob_interstitial)
        ).orEmpty()
        val normalAd = InterstitialAdsConfiguration(
            nickname = "admob_normal",
            adSdk = AdNetworkType.ADMOB,
            adUnitId = normalId,
            false,
            i0(22) as () -> String?,
        )

        // As with MREC, the default order follows the list: [admob_premium, admob_normal].
        val configurations = listOf(premiumAd, normalAd)
        DefaultInterstitials(
            configurations = configurations,
            defaultNetworksOrder = configurations.map { it.nickname },
        )
    }

    // -------------------------------------------------------------------------------------------
    // * Default native networks and configs *
    // -------------------------------------------------------------------------------------------
    val _defaultNativeAd = run {
        val premiumId = manifestMetaData.getString(
            context.getString(R.string.manifest_key_pub_admob_native_premium)
        ).orEmpty()
        val premiumAd = SimpleAdsConfiguration(
            nickname = "admob_premium",
            adUnitId = premiumId,
            fromRemoteConfig = false,
        )

        val normalId = manifestMetaData.getString(
            context.getString(R.string.manifest_key_pub_admob_native)
        ).orEmpty()

        // The native group is built from an empty list, so both its configurations and its order
        // are empty.
        val configurations = listOf<SimpleAdsConfiguration>()
        DefaultNativeAds(
            defaultNetworksOrder = configurations.map { it.nickname },
            configurations = configurations,
        )
    }

    // -------------------------------------------------------------------------------------------
    // * Default app open and/or fast app open networks and configs *
    // -------------------------------------------------------------------------------------------
    val _defaultAppOpen = run {
        val normalId = manifestMetaData.getString(
            context.getString(R.string.manifest_key_pub_admob_app_open)
        ).orEmpty()
        val normalAd = SimpleAdsConfiguration(
            nickname = "admob_normal",
            adUnitId = normalId,
            fromRemoteConfig = false,
        )

        // Comes from Remote Config, not the manifest. A missing or invalid value yields
        // AppOpenFastParameters.DEFAULT, so this step always has parameters.
        val fastAdParams = fetchAppOpenConfig()

        // Pairs the regular unit from the manifest with the fast unit and its on/off switch from
        // Remote Config.
        DefaultAppOpens(
            regularAdSpace = normalAd,
            fastAdSpace = fastAdParams.toAdParams(),
            isFastModeEnabled = fastAdParams.isFastModeEnabled,
        )
    }

    // -------------------------------------------------------------------------------------------
    // * Default KVP banner networks and configs *
    // -------------------------------------------------------------------------------------------
    val _kvpBanner = let {
        val kvpId = manifestMetaData.getString(
            context.getString(R.string.manifest_key_pub_admob_kvp_banner)
        ).orEmpty()
        val kvpAd = BannerAdsConfiguration(
            nickname = "admob_kvp",
            network = AdNetworkType.ADMOB,
            unitId = kvpId,
            groupName = "GROUP_BANNERS_KVP",
        )

        // The CLOUDX entry exists only when hasEntitlements was true at construction.
        val cloudXBanner = if (hasEntitlements) {
            BannerAdsConfiguration(
                nickname = "cloudx",
                network = AdNetworkType.CLOUDX,
                unitId = context.getString(R.string.cloudx_banner),
                groupName = null,
            )
        } else {
            null
        }

        // listOfNotNull drops the absent CLOUDX entry, which leaves one or two configurations.
        val configurations = listOfNotNull(kvpAd, cloudXBanner)
        // The order names only admob_kvp, even when a CLOUDX configuration is present. With
        // entitlements on, configurations are [admob_kvp, cloudx] and the order is [admob_kvp].
        DefaultBanners(
            configurations = configurations,
            defaultNetworksOrder = listOf("admob_kvp"),
        )
    }

    // -------------------------------------------------------------------------------------------
    // * Default KVP MREC networks and configs *
    // -------------------------------------------------------------------------------------------
    val _kvpMrec = let {
        val admobKvpId = manifestMetaData.getString(
            context.getString(R.string.manifest_key_pub_admob_kvp_mrec_banner)
        ).orEmpty()
        val admobKvpAd = BannerAdsConfiguration(
            nickname = "admob_kvp",
            network = AdNetworkType.ADMOB,
            unitId = admobKvpId,
            useInlineAdaptiveSize = false,
            customSize = CustomSize(),
            groupName = "GROUP_MREC_KVP",
        )

        val cloudXMrec = if (hasEntitlements) {
            BannerAdsConfiguration(
                nickname = "cloudx",
                network = AdNetworkType.CLOUDX,
                unitId = context.getString(R.string.cloudx_mrec),
                useInlineAdaptiveSize = false,
                customSize = CustomSize(),
                groupName = null,
            )
        } else {
            null
        }

        // Same shape as the KVP banner group: one or two configurations, with an order that lists
        // only admob_kvp.
        val configurations = listOfNotNull(admobKvpAd, cloudXMrec)
        DefaultBanners(
            configurations = configurations,
            defaultNetworksOrder = listOf("admob_kvp"),
        )
    }

    // -------------------------------------------------------------------------------------------
    // * Default KVP interstitial networks and configs *
    // -------------------------------------------------------------------------------------------
    val _kvpInstance = let {
        val admobKvpId = manifestMetaData.getString(
            context.getString(R.string.manifest_key_pub_admob_kvp_interstitial)
        ).orEmpty()
        val admobKvpAd = InterstitialAdsConfiguration(
            nickname = "admob_kvp",
            adSdk = AdNetworkType.ADMOB,
            adUnitId = admobKvpId,
            false,
            i0(21) as () -> String?,
        )

        val cloudXInterstitial = if (hasEntitlements) {
            InterstitialAdsConfiguration(
                nickname = "cloudx",
                adSdk = AdNetworkType.CLOUDX,
                adUnitId = context.getString(R.string.cloudx_interstitial),
                false,
                null,
            )
        } else {
            null
        }

        // Same rule for interstitials: the CLOUDX configuration is included only with
        // entitlements, and the order still names only admob_kvp.
        val configurations = listOfNotNull(admobKvpAd, cloudXInterstitial)
        DefaultInterstitials(
            configurations = configurations,
            defaultNetworksOrder = listOf("admob_kvp"),
        )
    }

    // ---------------------------------------------------------------------------------------------
    // Init
    // ---------------------------------------------------------------------------------------------

    val _bannerAdSpace = w(
        defaultKeyValueParams,
        _defaultBanner.configurations,
        _defaultBanner.defaultNetworksOrder,
        AdSpaceCallback(this as UseCaseAdSpaceConfigurator, 5),
        4,
    ).apply {
        // Reads Remote Config at construction time, so it sees whatever values are active at that
        // moment. A blank string keeps the manifest defaults passed to the constructor.
        val remoteParams = FirebaseRemoteConfig.getInstance().getString("banners_adspaces_android")
        if (remoteParams.isBlank()) {
            return@apply
        }

        // The parse result must be non-null and pass hasNetworksAndConfigs. Otherwise the apply
        // block returns early and the defaults remain.
        val parsedRemoteParams = RemoteAdParser.parseConfig(remoteParams, false)
            ?.takeIf { it.hasNetworksAndConfigs() }
            ?: return@apply

        n(
            parsedRemoteParams.configurations,
            parsedRemoteParams.defaultNetworksOrder
        )
    }

    val _mrecAdSpace = w(
        defaultKeyValueParams,
        _defaultMrec.configurations,
        _defaultMrec.defaultNetworksOrder,
        AdSpaceCallback(this as UseCaseAdSpaceConfigurator, 6),
        4,
    ).apply {
        val remoteParams = FirebaseRemoteConfig.getInstance().getString("mrec_adspaces_android")
        if (remoteParams.isBlank()) {
            return@apply
        }

        // Same flow as the banner space, but with its own key and true as the second parseConfig
        // argument.
        val parsedRemoteParams = RemoteAdParser.parseConfig(remoteParams, true)
            ?.takeIf { it.hasNetworksAndConfigs() }
            ?: return@apply

        n(
            parsedRemoteParams.configurations,
            parsedRemoteParams.defaultNetworksOrder
        )
    }

    val _interstitialAdSpace = w(
        defaultKeyValueParams,
        _defaultInterstitial.configurations,
        _defaultInterstitial.defaultNetworksOrder,
        AdSpaceCallback(this as UseCaseAdSpaceConfigurator, 7),
        5,
    ).apply {
        // A blank string leaves the constructor defaults untouched.
        val remoteParams = FirebaseRemoteConfig.getInstance().getString("interstitials_adspaces_android")
        if (remoteParams.isNotBlank()) {
            // A JSON or conversion failure is logged to Timber and recorded in Crashlytics. It
            // then becomes null, which leaves the space as constructed.
            runCatching {
                com.google.common.util.concurrent.f.k(JSONObject(remoteParams))
            }.onFailure {
                Timber.e(it)
                FirebaseCrashlytics.getInstance().recordException(it)
            }.getOrNull()?.let { units ->
                val networkOrder = units.defaultNetworksOrder
                val networkConfigs = units.configurations
                // Only non-empty remote lists reach the lock. Empty ones leave the space unchanged
                // here.
                if (networkOrder.isNotEmpty() && networkConfigs.isNotEmpty()) {
                    // Locks on the space object itself, which is the apply receiver, so that f and
                    // g are replaced together.
                    synchronized(this) {
                        if (networkConfigs.isNotEmpty() && networkOrder.isNotEmpty()) {
                            // At least one configuration nickname must appear in the order before
                            // the remote lists are used. For example, order [admob_normal] with
                            // configurations admob_premium and admob_normal passes, and both full
                            // remote lists are stored, admob_premium included. Order [admob_kvp]
                            // with the same configurations filters to nothing, so c and d are
                            // copied into f and g instead.
                            val configurations = networkConfigs.filter { it.nickname in networkOrder }
                            if (configurations.isNotEmpty()) {
                                f = networkConfigs
                                g = networkOrder
                            } else {
                                f = c
                                g = d
                            }
                        } else {
                            f = c
                            g = d
                        }
                    }
                }
            }
        }
    }

    /**
     * The native space takes its fields straight from the native defaults and the shared key-value
     * map. No Remote Config key is read for it here, and refreshAdSpaces does not touch it.
     */
    val _nativeAdSpace = nb().apply {
        a = _defaultNativeAd.configurations
        b = _defaultNativeAd.defaultNetworksOrder
        // looks up every ordered nickname among the configurations; the result is not used
        for (nickname in _defaultNativeAd.defaultNetworksOrder) {
            _defaultNativeAd.configurations.any { it.nickname == nickname }
        }
        c = defaultKeyValueParams
        // Each AdSpaceCallback in this class gets a distinct integer: 0 to 3 and 5 to 7.
        d = AdSpaceCallback(this@AdConfigurator as UseCaseAdSpaceConfigurator, 1)
    }

    /**
     * Built from the default app-open group. refreshAdSpaces later overwrites its b and d from a
     * fresh fetchAppOpenConfig result.
     */
    val _appOpenAdSpace = e1(
        defaultKeyValueParams,
        _defaultAppOpen.regularAdSpace,
        _defaultAppOpen.fastAdSpace,
        _defaultAppOpen.isFastModeEnabled,
    )

    // ---------------------------------------------------------------------------------------------
    // Late init
    // ---------------------------------------------------------------------------------------------

    val kvpBanners by lazy(AdSpaceCallback(this as UseCaseAdSpaceConfigurator, 0))

    val kvpMrec by lazy(AdSpaceCallback(this as UseCaseAdSpaceConfigurator, 2))

    val kvpInstances by lazy(AdSpaceCallback(this as UseCaseAdSpaceConfigurator, 3))

    // ---------------------------------------------------------------------------------------------
    // Mutable state
    // ---------------------------------------------------------------------------------------------

    var fetchedAdFrequencyString: String = ""

    /**
     * Set once during construction and replaced by each refreshAdSpaces call.
     */
    var currentAdFrequencies: List<RemoteFrequencyCap> = fetchFrequencyCaps()

    // ---------------------------------------------------------------------------------------------
    // R E M O T E  C O N F I G   P A R S I N G
    // ---------------------------------------------------------------------------------------------

    fun fetchFrequencyCaps(): List<RemoteFrequencyCap> { // take remote string (fetch), and transform to remotefrequencycaps
        // Only values from the remote or default source are parsed, and any other source gives an
        // empty list. If the raw string matches the cached one, the existing list is returned
        // without parsing. The string is stored before parsing, so a repeated unparsable string
        // returns whatever currentAdFrequencies holds, which is the empty list once the caller has
        // assigned it.
        return FirebaseRemoteConfig.getInstance().getValue("INTERSTITIAL_FREQUENCY_CAPS").run {
            when (source) {
                FirebaseRemoteConfig.VALUE_SOURCE_REMOTE, FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT -> {
                    runCatching {
                        val remoteString = asString()
                        when {
                            remoteString == fetchedAdFrequencyString -> {
                                currentAdFrequencies
                            }

                            else -> {
                                fetchedAdFrequencyString = remoteString

                                runCatching {
                                    // A single JSON object gives at most one cap. If i.s returns
                                    // null, the result is an empty list, and the array form is not
                                    // tried.
                                    listOfNotNull(
                                        i.s(JSONObject(remoteString))
                                    )
                                }.getOrElse {
                                    // try to read it as an array
                                    runCatching {
                                        val caps = mutableListOf<RemoteFrequencyCap>()
                                        with(JSONArray(remoteString)) {
                                            for (index in 0 until length()) {
                                                // Each element is parsed on its own, so a bad
                                                // element is skipped and does not empty the list.
                                                // For [{a}, {bad}, {c}], the result is the two caps
                                                // from a and c. Text that is not a JSON array either
                                                // gives an empty list.
                                                runCatching {
                                                    i.s(getJSONObject(index))?.let { caps += it }
                                                }
                                            }
                                        }
                                        caps.toList()
                                    }.getOrDefault(listOf())
                                }
                            }
                        }
                    }.getOrDefault(listOf())
                }

                else -> listOf()
            }
        }
    }

    /** Reads the MibeFen switch once the configurator is built. */
    fun initialize() {
        updateMibeFen()
    }

    /**
     * Decides whether MibeFen is on and, when it is, posts new parameters to the MibeFen thread.
     */
    fun updateMibeFen() {
        var shouldUpdate = false

        if ("".isNotBlank()) {
            shouldUpdate = FirebaseRemoteConfig.getInstance().getValue("ENABLE_MIBEFEN").run {
                when (source) {
                    FirebaseRemoteConfig.VALUE_SOURCE_REMOTE,
                    FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT,
                    -> asBoolean()

                    else -> false
                }
            }
        }
        // Recorded before the parameter work, so the flag is current even when the parameters are
        // unchanged and nothing is posted.
        isMibeFenEnabled = shouldUpdate

        if (shouldUpdate) {
            // read the parameters from Firebase RemoteConfig
            val params = FirebaseRemoteConfig.getInstance().getValue("MIBEFEN_PARAMS").run {
                when (source) {
                    FirebaseRemoteConfig.VALUE_SOURCE_REMOTE, FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT -> {
                        val remoteString = asString()
                        runCatching {
                            val dataJson = JSONObject(remoteString)
                            // Missing keys fall back: mute_sound to true, and check_banners and
                            // check_mrec_banners to false. interstitial_seconds becomes null when
                            // missing or negative, so -5 gives null and 30 gives 30. Invalid JSON,
                            // or a source other than remote or default, gives
                            // MibeFenParams.DEFAULT.
                            MibeFenParams(
                                muteSound = dataJson.optBoolean("mute_sound", true),
                                checkBanners = dataJson.optBoolean("check_banners", false),
                                checkMrecBanners = dataJson.optBoolean("check_mrec_banners", false),
                                interstitialSecondsLimit = dataJson.optInt("interstitial_seconds", -1).takeIf { it >= 0 },
                            )
                        }.getOrNull() ?: MibeFenParams.DEFAULT
                    }

                    else -> MibeFenParams.DEFAULT
                }
            }
            // only set the parameters if they changed
            if (params != mibefenParams) {
                mibefenParams = params

                // The update runs on the looper of the HandlerThread held in
                // MibeFenConfigHolder.config, not on the calling thread. The cast requires that
                // holder's value to be a HandlerThread.
                Handler((MibeFenConfigHolder.config.value as android.os.HandlerThread).looper)
                    .post(com.amazon.aps.ads.util.adview.b(1, context, params))
            }
        }
    }

    /**
     * Re-reads the remote config and updates the ad spaces.
     */
    fun refreshAdSpaces() {
        // Each section runs in its own runCatching, so a failure in one still lets the later
        // sections run. Failures in the app-open and frequency-cap sections are dropped silently,
        // while banner and MREC failures are logged.
        runCatching { // A P P   O P E N   +   F A S T   A P P   O P E N
            val fastAdParams = fetchAppOpenConfig()
            val adParams = fastAdParams.toAdParams()
            _appOpenAdSpace.b = fastAdParams.isFastModeEnabled
            _appOpenAdSpace.d = adParams
        }
        runCatching { // F R E Q U E N C Y   C A P S
            // Goes through the string cache in fetchFrequencyCaps, so an unchanged remote string
            // keeps the same list.
            currentAdFrequencies = fetchFrequencyCaps()
        }
        runCatching { // B A NN E R  O N L Y
            val remoteParams = FirebaseRemoteConfig.getInstance().getString("banners_adspaces_android")
            val bannerConfigs = if (remoteParams.isBlank()) {
                null
            } else {
                RemoteAdParser.parseConfig(remoteParams, false)
            }

            // Unlike the constructor, which keeps its starting lists when the remote value is
            // blank or invalid, refresh passes the manifest defaults back to n. Removing the
            // remote key therefore restores the defaults on the next refresh.
            if (bannerConfigs != null && bannerConfigs.hasNetworksAndConfigs()) {
                _bannerAdSpace.n(
                    bannerConfigs.configurations,
                    bannerConfigs.defaultNetworksOrder,
                )
            } else {
                _bannerAdSpace.n(
                    _defaultBanner.configurations,
                    _defaultBanner.defaultNetworksOrder,
                )
            }
        }.onFailure {
            Timber.e(it)
            FirebaseCrashlytics.getInstance().recordException(it)
        }
        // Same rules as the banner section, using the MREC key, the MREC defaults and true as the
        // parseConfig flag. The interstitial, native and KVP spaces are not refreshed by this
        // method.
        runCatching { // M R E C
            val remoteParams = FirebaseRemoteConfig.getInstance().getString("mrec_adspaces_android")
            val mrecConfigs = if (remoteParams.isBlank()) {
                null
            } else {
                RemoteAdParser.parseConfig(remoteParams, true)
            }

            if (mrecConfigs != null && mrecConfigs.hasNetworksAndConfigs()) {
                _mrecAdSpace.n(
                    mrecConfigs.configurations,
                    mrecConfigs.defaultNetworksOrder,
                )
            } else {
                _mrecAdSpace.n(
                    _defaultMrec.configurations,
                    _defaultMrec.defaultNetworksOrder,
                )
            }
        }.onFailure {
            Timber.e(it)
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }

    private companion object {
        /**
         * enabled, ad_unit and nickname are all required. getBoolean and getString throw when a
         * key is missing, the throw is caught, and the result falls back to DEFAULT. A blank
         * ad_unit also gives DEFAULT. For example, {"enabled":true,"ad_unit":"X"} without a
         * nickname yields DEFAULT, not a partial object.
         */
        fun fetchAppOpenConfig(): AppOpenFastParameters = FirebaseRemoteConfig.getInstance().getValue("USE_FAST_APP_OPENS").run {
            when (source) {
                FirebaseRemoteConfig.VALUE_SOURCE_REMOTE, FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT -> {
                    runCatching { asString() }.getOrNull()?.let { remoteString ->
                        runCatching {
                            val json = JSONObject(remoteString)
                            val isFastModeEnabled = json.getBoolean("enabled")
                            val adUnit = json.getString("ad_unit")
                            if (adUnit.isNotBlank()) {
                                AppOpenFastParameters(
                                    isFastModeEnabled = isFastModeEnabled,
                                    adUnit = adUnit,
                                    nickname = json.getString("nickname"),
                                )
                            } else {
                                null
                            }
                        }.getOrNull()
                    }
                }

                else -> null
            } ?: AppOpenFastParameters.DEFAULT
        }
    }
}
