/*
 * Builds the diagnostics dashboard as four lists of sections, each held in a MutableStateFlow and
 * exposed read-only, and reports a snapshot of them as JSON. refreshAll starts the four fetch
 * functions together. Each fetch launches a coroutine on AppCoroutines' scope and does nothing if
 * its state already holds sections. Otherwise it builds a new list and stores it with
 * compareAndSet, rebuilding if the state changed in the meantime. The builders read SdkManager,
 * SdkSettings, AdCacheRegistry, AdNetworkRegistry and app config directly, and logDashboardInfo
 * reports only what the flows hold when it is called.
 */
package p.haeg.ads

import android.os.Build
import androidx.lifecycle.ViewModel
import com.mibefen.sdk.R
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.MibeFen
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.unity.mediation.AHUnityMediators
import p.haeg.ads.DebugInfoItem.AdFormatHeader
import p.haeg.ads.DebugInfoItem.AdFormatItem
import p.haeg.ads.DebugInfoItem.AdFormatUnitIDs
import p.haeg.ads.DebugInfoItem.AdNetworkItem
import p.haeg.ads.DebugInfoItem.LabelValueItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DiagnosticsViewModel : ViewModel() {

    /**
     * Holds the app-info, general-info and SDK-status sections from fetchMediations; it is
     * internal so the format setters can clear it.
     */
    internal val mediationsState = MutableStateFlow<List<DashboardSection>>(emptyList())
    val mediationsFlow: StateFlow<List<DashboardSection>> = mediationsState.asStateFlow()

    /**
     * Filled by fetchAppInfo with the single per-format section from buildMediations.
     */
    private val appInfoState = MutableStateFlow<List<DashboardSection>>(emptyList())
    val appInfoFlow: StateFlow<List<DashboardSection>> = appInfoState.asStateFlow()

    /**
     * Internal for the same reason as mediationsState: the format setters reset it to empty before
     * fetching again.
     */
    internal val adNetworksState = MutableStateFlow<List<DashboardSection>>(emptyList())
    val adNetworksFlow: StateFlow<List<DashboardSection>> = adNetworksState.asStateFlow()

    private val featuresState = MutableStateFlow<List<DashboardSection>>(emptyList())
    val featuresFlow: StateFlow<List<DashboardSection>> = featuresState.asStateFlow()

    /**
     * Supplies the title of the per-format section and the sdk of the reported info; while it is
     * null that title is empty.
     */
    var adSdk: AdSdk? = null

    private var refreshJob: Job? = null


    /**
     * Runs the four fetch calls concurrently in one coroutine and, once all four async blocks
     * finish, increments SdkManager.configVersion once per call.
     */
    fun refreshAll() {
        val scope = AppCoroutines.scope()
        refreshJob = scope.launch {
            val jobs = listOf(
                async { fetchMediations() },
                async { fetchAppInfo() },
                async { fetchAdNetworks() },
                async { fetchFeatures() }
            )
            jobs.awaitAll()
            SdkManager.configVersion += 1

        }
    }

    /**
     * Flattens the current lists in the order mediations, app info, ad networks, features; a flow
     * that has not been filled adds nothing, so with one section in each the panel has four
     * entries.
     */
    fun logDashboardInfo() {
        val panelInfo = listOf(
            mediationsFlow.value,
            appInfoFlow.value,
            adNetworksFlow.value,
            featuresFlow.value
        ).flatten()

        val integrationInfo = IntegrationInfo(
            sdk = adSdk,
            configVersion = SdkManager.configVersion,
            timestamp = formatTimestamp(),
            deviceInfo = buildDeviceInfo(),
            appStatus = buildAppStatus(),
            panelInfo = panelInfo
        )

        // The JSON is built with the application context and is sent as a string under
        // INTEGRATION_DASHBOARD_INFO.
        val integrationInfoJson = integrationInfo.toJson(MibeFen.getContext())

        AdEventReporter.report(
            eventType = AdEventType.INTEGRATION_DASHBOARD_INFO,
            data = integrationInfoJson.toString()
        )
    }

    /**
     * Returns the launched Job at once. The three builders run concurrently and awaitAll keeps
     * their order, so the list is always app info, general info, SDK status.
     */
    internal fun fetchMediations(): Job {
        return AppCoroutines.scope().launch {
            // Non-empty state counts as already built, so a caller must empty it first to force a
            // rebuild.
            if (mediationsFlow.value.isNotEmpty()) return@launch
            var next: List<DashboardSection>
            // Rebuild the sections until the state was not changed concurrently
            do {
                // previous is read before building, so if another writer replaced the list
                // meanwhile, compareAndSet fails and the loop builds again.
                val previous = mediationsState.value
                val jobs = listOf(
                    async { buildAppInfo() },
                    async { buildGeneralInfo() },
                    async { buildSdkStatus() }
                )
                next = jobs.awaitAll()
            } while (!mediationsState.compareAndSet(previous, next))
        }
    }

    /**
     * Uses the same empty check and compareAndSet retry as fetchMediations, written as a
     * while(true) loop.
     */
    private fun fetchAppInfo(): Job {
        return AppCoroutines.scope().launch {
            if (appInfoFlow.value.isNotEmpty()) return@launch
            while (true) {
                val previous = appInfoState.value
                val next = listOf(
                    buildMediations()
                )
                if (appInfoState.compareAndSet(previous, next)) break
            }
        }
    }

    /**
     * Always yields three rows (SDK version, blocklist version, config version), plus a Unity
     * plugin row, all on the GENERAL_INFO tab.
     */
    private fun buildGeneralInfo(): DashboardSection {
        val list = mutableListOf(
            LabelValueItem(
                label = ContextText.Resource(R.string.ah_sdk_version),
                value = ContextText.Literal("2.35.0")
            ),
            LabelValueItem(
                label = ContextText.Resource(R.string.ah_blocklist_version),
                value = ContextText.Literal(
                    AppConfigHolder.config().getBlocklistVersion("").toString()
                )
            ),
            LabelValueItem(
                label = ContextText.Resource(R.string.ah_config_version),
                value = ContextText.Literal(
                    AppConfigHolder.prefs().getString("config_js", "")
                )
            )
        )

        // The value is null when the Unity mediation class is absent; a null or blank version
        // drops the row, leaving three.
        val unityVersion = getUnityPluginVersion()
        if (!unityVersion.isNullOrBlank()) {
            list += LabelValueItem(
                label = ContextText.Resource(R.string.unity_plugin_version),
                value = ContextText.Literal(unityVersion)
            )
        }

        return DashboardSection(
            title = ContextText.Resource(R.string.ah_mibefen_info),
            items = list,
            tab = DashboardTab.GENERAL_INFO
        )
    }

    /**
     * model joins the manufacturer and the model with one space, and osVersion is the release
     * string rather than the API level.
     */
    private fun buildDeviceInfo(): DeviceInfo {
        return DeviceInfo(
            model = "${Build.MANUFACTURER} ${Build.MODEL}",
            osVersion = Build.VERSION.RELEASE
        )
    }

    /**
     * A null versionCode stays null, because toString is only applied through the safe call.
     */
    private fun buildAppStatus(): AppVersionInfo {
        return AppVersionInfo(
            versionName = SdkSettings.appVersionName,
            versionCode = SdkSettings.appVersionCode?.toString()
        )
    }

    /**
     * A missing package name or version name shows as an empty value; the row is not dropped.
     */
    private fun buildAppInfo(): DashboardSection {
        val appInfo = listOf(
            LabelValueItem(
                label = ContextText.Resource(R.string.ah_bundle_id),
                value = ContextText.Literal(SdkSettings.packageName ?: "")
            ),
            LabelValueItem(
                label = ContextText.Resource(R.string.ah_app_version),
                value = ContextText.Literal(SdkSettings.appVersionName ?: "")
            ),
        )
        return DashboardSection(
            title = ContextText.Resource(R.string.ah_app_info),
            items = appInfo,
            tab = DashboardTab.GENERAL_INFO
        )
    }

    /**
     * Output depends on the default locale, and the Z field adds a numeric offset such as -0800. A
     * new formatter is made on each call, so no SimpleDateFormat instance is shared.
     */
    private fun formatTimestamp(): String {
        val date = Date()
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.getDefault())
        return formatter.format(date)
    }

    /**
     * The initialization and mute rows are always present. Each time-limit row is added only when
     * its value is non-null and isPresent is true, and the debug row comes last.
     */
    private fun buildSdkStatus(): DashboardSection {

        val initState = AdCacheRegistry.getConfig().toString()
        val autoMute = BooleanValue.of(DebugFlags.current()).toText()

        // Gives Off when the limit is disabled, On when it is unlimited, and otherwise the first
        // map value as text, such as 1 to "1 second" or 30 to "30 seconds". A null or empty map
        // yields null, so the row is skipped.
        val interTime = SdkManager.let { sdk ->
            when {
                !sdk.stateTracker.isInterstitialLimitEnabled() -> BooleanValue.Off
                sdk.stateTracker.isInterstitialLimitUnlimited() -> BooleanValue.On
                else -> {
                    sdk.stateTracker.interstitialLimits()?.values?.firstOrNull()?.let {
                        val secondsWord = if (it < 2) "second" else "seconds"
                        BooleanValue.Text("$it $secondsWord")
                    }
                }
            }?.toText()
        }

        // Follows the same rules for rewarded limits; toText sits outside let here, which gives
        // the same result because let returns the when value.
        val rewardedTime = SdkManager.let { sdk ->
            when {
                !sdk.stateTracker.isRewardedLimitEnabled() -> BooleanValue.Off
                sdk.stateTracker.isRewardedLimitUnlimited() -> BooleanValue.On
                else -> {
                    sdk.stateTracker.rewardedLimits()?.values?.firstOrNull()?.let {
                        val secondsWord = if (it < 2) "second" else "seconds"
                        BooleanValue.Text("$it $secondsWord")
                    }
                }
            }
        }?.toText()

        val debugEnabled = BooleanValue.of(SdkManager.isDebugMode).toText()

        val items = mutableListOf(
            LabelValueItem(
                label = ContextText.Resource(R.string.ah_initialization_state),
                value = ContextText.Literal(initState)
            ),
            LabelValueItem(
                label = ContextText.Resource(R.string.ah_mute_auto_play_sound),
                value = autoMute
            )
        )

        if (interTime?.isPresent == true) {
            items += LabelValueItem(
                label = ContextText.Resource(R.string.ah_interstitial_time_limit),
                value = interTime
            )
        }
        if (rewardedTime?.isPresent == true) {
            items += LabelValueItem(
                label = ContextText.Resource(R.string.ah_rewarded_time_limit),
                value = rewardedTime
            )
        }

        items += LabelValueItem(
            label = ContextText.Resource(R.string.ah_debug_enabled),
            value = debugEnabled
        )

        return DashboardSection(
            title = ContextText.Resource(R.string.ah_sdk_initialization_status),
            items = items,
            tab = DashboardTab.GENERAL_INFO
        )
    }

    /**
     * Builds one AD_NETWORKS section with an item per registered network, using the same empty
     * check and compareAndSet retry as fetchMediations.
     */
    internal fun fetchAdNetworks(): Job {
        return AppCoroutines.scope().launch {
            if (adNetworksFlow.value.isNotEmpty()) return@launch
            do {
                val previous = adNetworksState.value
                val next = listOf(
                    DashboardSection(
                        title = ContextText.Resource(R.string.ah_ad_networks),
                        items = AdNetworkRegistry.adNetworks().map { (key, network) ->
                            val interstitial = SdkManager
                                .stateTracker.interstitialLimits()?.get(key)?.toString()
                            // Limits are looked up by network key, so a network missing from a
                            // limits map, or a null map, gets a null limit.
                            val rewarded = SdkManager
                                .stateTracker.rewardedLimits()?.get(key)?.toString()
                            // After mapping, the items are sorted by name in ascending order with
                            // compareValues, so registry order does not matter.
                            AdNetworkItem(
                                name = AdSdkNames.nameOf(key),
                                sdkVersion = network.sdkVersion(),
                                supportedVersionRange = network.supportedVersionRange(),
                                interstitialTimeLimit = interstitial,
                                rewardedTimeLimit = rewarded,
                                status = network.status()
                            )
                        }.sortedWith { a, b -> compareValues(a.name, b.name) },
                        tab = DashboardTab.AD_NETWORKS
                    )
                )
            } while (!adNetworksState.compareAndSet(previous, next))
        }
    }

    /**
     * Stores one FEATURES section with an empty title and no items.
     */
    private fun fetchFeatures(): Job {
        return AppCoroutines.scope().launch {
            if (featuresFlow.value.isNotEmpty()) return@launch
            do {
                val previous = featuresState.value
                val next = listOf(
                    DashboardSection(
                        title = ContextText.Literal(""),
                        items = listOf(),
                        tab = DashboardTab.FEATURES
                    )
                )
            } while (!featuresState.compareAndSet(previous, next))
        }
    }

    /**
     * For each AdFormat, adds a header, then the loaded and pending statuses, then a failed status
     * for INTERSTITIAL and REWARDED only, then the unit IDs. A format missing from every map gets
     * WAITING_INIT, WAITING_IMPRESSION, WAITING_TIME_LIMIT if it is full-screen, and an empty ID
     * list. That makes five items for a full-screen format and four for the others.
     */
    private fun buildMediations(): DashboardSection {
        val title = ContextText.Literal(adSdk?.let(AdSdkNames::nameOf).orEmpty())

        val result = mutableListOf<DebugInfoItem>()

        AdFormat.values().forEach { format ->
            val items = mutableListOf<DebugInfoItem>()
            items += AdFormatHeader(format)

            val loaded = AdCacheRegistry.getLoadedAds()[format]
                ?: AdFormatStatus.WAITING_INIT
            val pending = AdCacheRegistry.getPendingAds()[format]
                ?: AdFormatStatus.WAITING_IMPRESSION

            items += AdFormatItem(adFormatStatus = loaded)
            items += AdFormatItem(adFormatStatus = pending)

            // Only full-screen formats have a time limit
            if (format == AdFormat.INTERSTITIAL || format == AdFormat.REWARDED) {
                val failed = AdCacheRegistry.getFailedAds()[format]
                    ?: AdFormatStatus.WAITING_TIME_LIMIT
                items += AdFormatItem(adFormatStatus = failed)
            }

            // A format with no unit IDs still gets an AdFormatUnitIDs item, with an empty list.
            val ids = AdCacheRegistry.getAdUnitIds()[format]?.toList().orEmpty()
            items += AdFormatUnitIDs(unitIDs = ids)

            result += items
        }

        return DashboardSection(
            title = title,
            items = result,
            tab = DashboardTab.MEDIATIONS
        )
    }

    /**
     * The class is checked first so AHUnityMediators is only referenced when it can be loaded;
     * otherwise the result is null.
     */
    private fun getUnityPluginVersion(): String? {
        return if (ClassUtils.isClassPresent("com.mibefen.unity.mediation.AHUnityMediators")) {
            AHUnityMediators.getUnityVersion()
        } else {
            null
        }
    }
}
