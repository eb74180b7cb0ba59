package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

/**
 * The time limits in force for the full-screen formats, per network, in seconds: taken from the
 * SDK's limits of each enabled format at each [refresh]; null while a format's limit is off.
 */
class StateTracker {

    private var interstitial: Map<AdSdk, Int>? = null
    private var rewarded: Map<AdSdk, Int>? = null

    fun refresh() {
        interstitial = limitsOf(AdFormat.INTERSTITIAL)
        rewarded = limitsOf(AdFormat.REWARDED)
    }

    private fun limitsOf(adFormat: AdFormat): Map<AdSdk, Int>? {
        if (!SdkManager.isFormatEnabled(adFormat)) return null
        val config = SdkManager.timeLimits[adFormat] ?: return null
        return config.timeLimitInSeconds.flatMap { (seconds, sdks) -> sdks.map { it to seconds } }.toMap()
    }

    fun isInterstitialLimitEnabled(): Boolean = interstitial != null

    /** Enabled without a limit for any network. */
    fun isInterstitialLimitUnlimited(): Boolean = interstitial?.isEmpty() == true

    fun interstitialLimits(): Map<AdSdk, Int>? = interstitial

    fun isRewardedLimitEnabled(): Boolean = rewarded != null

    fun isRewardedLimitUnlimited(): Boolean = rewarded?.isEmpty() == true

    fun rewardedLimits(): Map<AdSdk, Int>? = rewarded
}
