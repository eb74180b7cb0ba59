/*
 * Holds shared ad state keyed by ad format: the loaded, pending and failed statuses, the ad unit
 * ids seen for each format, and the active SDK config. The getters return the live concurrent
 * maps, so callers read and change them directly.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.adformat.AdFormat
import java.util.concurrent.ConcurrentHashMap

internal object AdCacheRegistry {

    private val loadedAds = ConcurrentHashMap<AdFormat, AdFormatStatus>()
    private val pendingAds = ConcurrentHashMap<AdFormat, AdFormatStatus>()
    private val failedAds = ConcurrentHashMap<AdFormat, AdFormatStatus>()
    private val adUnitIds = ConcurrentHashMap<AdFormat, Set<String>>()
    private var config: AdSdkConfig = AdSdkConfig.Default

    fun setConfig(config: AdSdkConfig) {
        this.config = config
    }

    fun getPendingAds(): ConcurrentHashMap<AdFormat, AdFormatStatus> {
        return pendingAds
    }

    fun getLoadedAds(): ConcurrentHashMap<AdFormat, AdFormatStatus> {
        return loadedAds
    }

    fun getConfig(): AdSdkConfig {
        return config
    }

    fun getFailedAds(): ConcurrentHashMap<AdFormat, AdFormatStatus> {
        return failedAds
    }

    fun getAdUnitIds(): ConcurrentHashMap<AdFormat, Set<String>> {
        return adUnitIds
    }

    fun addAdUnitId(adFormat: AdFormat, adUnitId: String?) {
        adUnitId ?: return
        // compute updates each key atomically, and adding to a Set drops duplicates, so adding "a"
        // to {"a"} leaves {"a"}.
        adUnitIds.compute(adFormat) { _, current -> (current.orEmpty() + listOf(adUnitId)) }
    }
}
