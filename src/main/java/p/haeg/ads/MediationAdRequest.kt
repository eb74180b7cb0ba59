/*
 * Extracts an ad key from a mediated ad view once and turns it into a cached AdFilterData. loadAd
 * reads the network details from the format config, pulls a JSON object out of the view through
 * ServiceStarter.extractJson and takes the configured value field as the key. A non-blank key
 * marks the request loaded, so later calls do nothing. reset clears the key, result and flag so
 * extraction can run again.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class MediationAdRequest(
    private val config: AdFormatConfig?,
    private val mediationSdk: AdSdk,
    private val adFormat: AdFormat,
    private val refId: AdMarkupFormat
) : AdDataFinder<Any?>() {

    private var adKey: String? = null
    private val loaded = AtomicBoolean(false)
    private var adResult: AdFilterData? = null

    override fun loadAd(adView: WeakReference<Any?>) {
        if (!loaded.get()) {
            if (adKey.isNullOrBlank()) {
                config?.let {
                    adView.get()?.let { adViewObj ->
                        config.getAdNetworksDetails()?.let { details ->
                            adKey = ServiceStarter.extractJson(
                                refId,
                                adViewObj,
                                details.getMe(),
                                details.getKeys(),
                                details.getActualMd(mediationSdk, adFormat)
                            )?.optString(details.getValue())
                        }
                        if (adKey?.isNotBlank() == true) {
                            loaded.set(true)
                        }
                        // The cached-result load still runs when the key came back null or blank,
                        // and in that case the request is not marked loaded.
                        loadCachedResult(adKey)
                    }
                }
            }
        }
    }

    override fun getCachedResult(): AdFilterData? {
        return adResult
    }

    override fun getTag(): String {
        return ""
    }

    override fun getExtractedValue(): String? {
        return adKey
    }

    override fun reset() {
        adKey = null
        adResult = null
        loaded.set(false)
    }

    override fun release() {
    }

    fun clearAdKey() {
        adKey = null
    }

    override fun getData(): Void? {
        return null
    }

    override fun loadCachedResult(tag: String?) {
        // The first stored result wins; later tags are ignored until reset clears it.
        if (adResult != null) {
            return
        }
        super.loadCachedResult(tag)
        adResult = ConstellationMapper.fromTag(tag)
    }
}
