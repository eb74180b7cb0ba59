/*
 * Decides whether a mediated ad came from a Prebid bid and, if so, returns an adapter factory for
 * its ad format. The constructor caches a config from the mediator's registered handler. resolve
 * first checks that an ad object exists and that the Prebid SDK is enabled. It then reflects into
 * the ad object for an ArrayMap holding prebid keys and strips the "Prebid_" prefix from their
 * values. Finally it matches those ids against the extractor's text or, for native ads, against an
 * http URL found in the ad view.
 */
package p.haeg.ads

import android.util.ArrayMap
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

class PrebidBidResolver(
    private val params: AdNetworkParams,
) : AdapterResolver {
    private val prebidKeys: List<String> = listOf()
    /**
     * Stays null when the handler is not an AdEventListener3; the reflection searches then get a
     * null md argument.
     */
    private var prebidConfig: DelegateState? = null

    init {
        loadPrebidConfig()
    }

    override fun resolve(metaDataExtractor: AdDataFinder<*>?): AdapterCreator? {
        if (!hasBidData()) return null
        if (isPrebidUnavailable()) return null

        val prebidIdMap = findPrebidData()
        // For example, "Prebid_abc123" becomes "abc123". A value without the prefix is kept whole,
        // because substringAfter returns the full string when the delimiter is missing. Blank and
        // non-String values are dropped.
        val prebidIdStringMap = prebidKeys
            .mapNotNull { key ->
                val cleaned = (prebidIdMap[key] as? String)?.substringAfter("Prebid_")
                cleaned?.takeIf { it.isNotBlank() }?.let { key to it }
            }
            .toMap()

        // Uses the extractor's data when it is a String and its fallback data otherwise; the
        // result is null when there is no extractor.
        val dataMap = (metaDataExtractor?.getData() as? String)
            ?: metaDataExtractor?.getFallbackData()

        // Native ads ignore the extractor's text and match against a URL taken from the ad view
        // instead.
        val dataMapFinal = if (params.getMediatorExtraData().getAdFormat() == AdFormat.NATIVE) {
            findPrebidIdInMap(prebidIdStringMap)
        } else {
            dataMap
        }

        // A match needs the word prebid in any case plus at least one cleaned id inside the text;
        // null text means no match.
        val isDataMatch = dataMapFinal?.let { dataList ->
            dataList.contains("prebid", ignoreCase = true) &&
                    prebidIdStringMap.values.any { dataList.contains(it) }
        } ?: false

        return if (isDataMatch) createAdByFormat() else null
    }


    /**
     * Returns the first non-empty map found by walking prebidKeys in order, or an empty map when
     * there is no ad object or no hit.
     */
    private fun findPrebidData(): ArrayMap<*, *> {
        val adData = PrebidObjectResolver.resolveAdObject(params) ?: return ArrayMap<Any, Any>()
        return prebidKeys.firstNotNullOfOrNull { key ->
            fetchPrebidMap(adData, key)?.takeIf { it.isNotEmpty() }
        } ?: ArrayMap<Any, Any>()
    }

    private fun hasBidData(): Boolean {
        return PrebidObjectResolver.resolveAdObject(params) != null
    }

    private fun isPrebidUnavailable(): Boolean {
        return !AdRegistry.getInstance().isSdkEnabled(AdSdk.PREBID, params.getMediatorExtraData().getAdFormat())
    }

    private fun loadPrebidConfig() {
        val listener =
            AdRegistry.getInstance()
                .getHandler(params.getMediatorExtraData().getMediatorSdk(), params.getMediatorExtraData().getAdFormat())
        prebidConfig = (listener as? AdEventListener3)?.getPrebidConfig()
    }


    /**
     * Tries the keys that already yielded ids first, then the remaining prebidKeys, and returns
     * the first non-blank URL found.
     */
    private fun findPrebidIdInMap(prebidIdMap: Map<String, String>): String? {
        val networkId = prebidIdMap.keys
            .asSequence()
            .firstNotNullOfOrNull { id ->
                fetchPrebidUrl(id)?.takeIf { it.isNotBlank() }
            }

        if (networkId != null) return networkId

        return prebidKeys
            .asSequence()
            .filterNot { it in prebidIdMap }
            .firstNotNullOfOrNull { id ->
                fetchPrebidUrl(id)?.takeIf { it.isNotBlank() }
            }
    }


    /**
     * Reflection errors are logged and treated as not found, so resolve carries on with the next
     * key.
     */
    private fun fetchPrebidMap(prebidData: Any, key: String): ArrayMap<*, *>? = try {
        ReflectionSearcher.findFirst(
            AdMarkupFormat.UNCACHEABLE,
            prebidData,
            key,
            prebidConfig?.getPrebidDataConfig()?.md
        )?.getParent() as? ArrayMap<*, *>
    } catch (ex: Exception) {
        Logger.logException(ex)
        null
    }

    private fun createAdByFormat(): AdapterCreator? {
        // Any format other than these four yields no adapter.
        return when (params.getMediatorExtraData().getAdFormat()) {
            AdFormat.BANNER -> BidderAdapterFactory("")
            AdFormat.INTERSTITIAL -> InterstitialBidderAdapterFactory("")
            AdFormat.REWARDED -> BidderAdapterFactory2("")
            AdFormat.NATIVE -> NativeBidderAdapterFactory(NativeAdDataExtractor(), "")
            else -> null
        }
    }

    private fun fetchPrebidUrl(key: String): String? {
        val prebidUrlList = ReflectionSearcher.findAll(
            AdMarkupFormat.GAM_PREBID_NATIVE_STRING,
            params.getAdView(),
            key,
            null,
            prebidConfig?.getNativeUrlConfig()?.md
        )

        // Only the first hit that is a String starting with http counts; all other hits are
        // ignored.
        val targetHolder = prebidUrlList.firstOrNull {
            val objectValue = it.getObject()
            objectValue is String && objectValue.startsWith("http")
        }

        return targetHolder?.getObject() as? String
    }

}
