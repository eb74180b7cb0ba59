/*
 * Holds, for each full-screen format, a map of thresholds by network that subclasses supply from
 * several sources. refresh clears both override flags, lets the subclass load its config, then
 * resolves the interstitial and rewarded maps. The getters return those maps until the next
 * refresh, and null before the first one.
 */
package sdk.core.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A per-network threshold of the full-screen formats (clicks, time): [refresh] reads the config
 * and takes, for each format, the first of the override, local, remote and config thresholds that
 * is set.
 */
abstract class ThresholdFeature<T> {

    private val interstitialOverride = AtomicBoolean(false)
    private val rewardedOverride = AtomicBoolean(false)

    /**
     * Volatile so a thread reading the getters sees the map set by the latest refresh.
     */
    @Volatile
    private var interstitialThresholds: Map<AdSdk, T>? = null

    @Volatile
    private var rewardedThresholds: Map<AdSdk, T>? = null

    abstract fun loadConfig()

    abstract fun getLocalThresholds(adFormat: AdFormat): Map<AdSdk, T>?

    abstract fun getOverrideThresholds(adFormat: AdFormat): Map<AdSdk, T>?

    abstract fun getRemoteThresholds(adFormat: AdFormat): Map<AdSdk, T>?

    abstract fun getConfigThresholds(adFormat: AdFormat): Map<AdSdk, T>?

    abstract fun hasClickThreshold(adFormat: AdFormat, adNetwork: AdSdk): Boolean

    abstract fun isReadyToLoad(adFormat: AdFormat): Boolean

    abstract fun isEnabled(adFormat: AdFormat): Boolean

    abstract fun isNetworkSupported(adFormat: AdFormat, adNetwork: AdSdk): Boolean

    fun getInterstitialOverrideFlag(): AtomicBoolean = interstitialOverride

    fun getRewardedOverrideFlag(): AtomicBoolean = rewardedOverride

    /**
     * Every network except NONE that the subclass supports for the format, in the enum's order.
     */
    fun getSupportedNetworks(adFormat: AdFormat): List<AdSdk> =
        AdSdk.entries.filter { it != AdSdk.NONE && isNetworkSupported(adFormat, it) }

    fun getInterstitialThresholds(): Map<AdSdk, T>? = interstitialThresholds

    fun getRewardedThresholds(): Map<AdSdk, T>? = rewardedThresholds

    fun refresh() {
        interstitialOverride.set(false)
        rewardedOverride.set(false)
        loadConfig()
        interstitialThresholds = resolve(AdFormat.INTERSTITIAL)
        rewardedThresholds = resolve(AdFormat.REWARDED)
    }

    /**
     * An empty map is not null, so it still wins over later sources; the result is null only when
     * all four sources return null.
     */
    private fun resolve(adFormat: AdFormat): Map<AdSdk, T>? =
        getOverrideThresholds(adFormat) ?: getLocalThresholds(adFormat) ?: getRemoteThresholds(adFormat)
            ?: getConfigThresholds(adFormat)
}
