package io.cloudx.sdk.internal.privacy

import android.content.Context
import android.content.SharedPreferences
import io.cloudx.sdk.adapter.CloudXAdapterPrivacyHandler
import io.cloudx.sdk.internal.AdNetwork
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.adapter.AdapterParamsFactory
import io.cloudx.sdk.internal.initialization.AdapterObjectLoader
import io.cloudx.sdk.internal.telemetry.MetricsTelemetryTracker
import io.cloudx.sdk.internal.toAdapterPackagePrefix
import io.cloudx.sdk.internal.util.createIabSharedPreferences

/**
 * Forwards IAB privacy string changes from SharedPreferences to adapter privacy handlers.
 *
 * When IAB consent/privacy keys change in SharedPreferences, this class reads the current values,
 * translates them to [CXAdapterPrivacySettings], and calls
 * [CloudXAdapterPrivacyHandler.updatePrivacySettings] on all adapter handlers, either the ones
 * passed in or the ones discovered on the classpath.
 */
class AdapterPrivacyForwarder(
    private val context: Context,
    private val iabSharedPrefs: SharedPreferences = createIabSharedPreferences(context),
    private val tcfProvider: TCFProvider = TCFProvider.instance(context),
    private val usPrivacyProvider: USPrivacyProvider = USPrivacyProvider.instance(context),
    private val gppProvider: GPPProvider = GPPProvider.instance(context),
    private val tracker: MetricsTelemetryTracker,
    overrideHandlers: Map<AdNetwork, CloudXAdapterPrivacyHandler>? = null,
) {
    private val logger = CXLogger.forComponent("AdapterPrivacyForwarder")

    /**
     * Resolved on first use, so class loading runs at the first push, not at construction. Any
     * non-null override map, even an empty one, replaces discovery entirely.
     */
    private val handlers: Map<AdNetwork, CloudXAdapterPrivacyHandler> by lazy {
        overrideHandlers ?: discoverHandlers()
    }

    /**
     * Kept in a field because Android holds registered SharedPreferences listeners only weakly; a
     * lambda passed inline could be collected and stop firing. Keys outside IAB_PRIVACY_KEYS are
     * ignored.
     */
    private val spListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key in IAB_PRIVACY_KEYS) {
            logger.d("IAB privacy key changed: $key — pushing to adapters")
            pushToAdapters()
        }
    }

    /**
     * Discovers privacy handler implementations from adapter artifacts on the classpath.
     */
    private fun discoverHandlers(): Map<AdNetwork, CloudXAdapterPrivacyHandler> =
        AdNetwork.entries
            .mapNotNull { network ->
                val prefix = network.toAdapterPackagePrefix() ?: return@mapNotNull null
                // A missing class or an object that does not implement the handler interface both
                // end up null here, and that network is left out of the map.
                val handler = AdapterObjectLoader.load(
                    "${prefix}PrivacyHandler",
                    logger,
                    tracker
                ) as? CloudXAdapterPrivacyHandler
                if (handler != null) {
                    logger.d("Discovered privacy handler for ${network.networkName}")
                    network to handler
                } else null
            }
            .toMap()

    /**
     * Builds [CXAdapterPrivacySettings] from current IAB state and pushes to all registered adapter handlers.
     */
    fun pushToAdapters() {
        // Built once per push so every adapter receives the same snapshot. Manual values go
        // alongside the resolved ones so adapters can tell an IAB signal from a publisher-set one.
        val settings = CXAdapterPrivacySettings(
            hasUserConsent = resolveHasUserConsent(),
            isDoNotSell = resolveIsDoNotSell(),
            manualHasUserConsent = ManualPrivacyState.hasUserConsent,
            manualIsDoNotSell = ManualPrivacyState.isDoNotSell,
        )

        logger.d("Pushing privacy to ${handlers.size} adapters: $settings")

        // Each handler is isolated: one adapter throwing is logged and the remaining adapters are
        // still updated.
        handlers.forEach { (network, handler) ->
            try {
                val privacyParams = AdapterParamsFactory.createPrivacyParams(context, settings, "${network}PrivacyHandler")
                handler.updatePrivacySettings(privacyParams)
            } catch (e: Exception) {
                logger.e("Failed to update privacy for $network", e)
            }
        }
    }

    /**
     * Resolves consent from the best available source:
     * IAB GDPR consent → manual [ManualPrivacyState.hasUserConsent].
     */
    internal fun resolveHasUserConsent(): Boolean? {
        // An IAB GDPR result, true or false, always wins; the manual value is used only when no
        // IAB result is available.
        resolveIabGdprConsent(tcfProvider, gppProvider)?.let { return it }
        return ManualPrivacyState.hasUserConsent
    }

    /**
     * Resolves DoNotSell from the best available source:
     * IAB GPP (US_CA, then US_NATIONAL) → IAB US Privacy → manual [ManualPrivacyState.isDoNotSell].
     */
    internal fun resolveIsDoNotSell(): Boolean? {
        // California is checked before the national section, and the first section that decodes
        // decides, even when it says no removal is needed.
        gppProvider.decodeGpp(GppTarget.US_CA)?.let { return it.requiresPiiRemoval() }
        gppProvider.decodeGpp(GppTarget.US_NATIONAL)?.let { return it.requiresPiiRemoval() }

        // Reached only when neither GPP section decodes.
        resolveIabUsPrivacyDoNotSell(usPrivacyProvider)?.let { return it }

        return ManualPrivacyState.isDoNotSell
    }

    /** Start listening for IAB privacy SharedPreferences changes and manual privacy changes. */
    fun startListening() {
        iabSharedPrefs.registerOnSharedPreferenceChangeListener(spListener)
        // A single shared slot: another forwarder calling startListening replaces this callback,
        // and stopListening clears whatever callback is currently set.
        ManualPrivacyState.onChanged = { pushToAdapters() }
        logger.d("Started listening for privacy changes")
    }

    /** Stop listening for IAB privacy SharedPreferences changes and manual privacy changes. */
    fun stopListening() {
        iabSharedPrefs.unregisterOnSharedPreferenceChangeListener(spListener)
        ManualPrivacyState.onChanged = null
        logger.d("Stopped listening for privacy changes")
    }

    companion object {
        /** IAB SharedPreferences keys that indicate a privacy change. */
        private val IAB_PRIVACY_KEYS = setOf(
            "IABTCF_TCString",
            "IABTCF_gdprApplies",
            "IABUSPrivacy_String",
            "IABGPP_HDR_GppString",
            "IABGPP_GppSID",
        )
    }
}
