package p.haeg.ads

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefJsonConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject

/**
 * A network's config for one format: the tag (JSON) and data (string) sections that find the ad's
 * markup, read again by [reloadConfigs].
 */
open class AdFormatConfig(val refId: RefId, obj: JSONObject?, adFormat: String) {

    var configJson: JSONObject? = obj?.optJSONObject(adFormat)
    var tagConfig: RefJsonConfigAdNetworksDetails? = null
    var dataConfig: RefStringConfigAdNetworksDetails? = null

    open fun reloadConfigs() {
        tagConfig = RefJsonConfigAdNetworksDetails(configJson?.optJSONObject("tag"))
        dataConfig = RefStringConfigAdNetworksDetails(configJson?.optJSONObject("data"))
    }

    fun getJsonDetails(): RefJsonConfigAdNetworksDetails? = tagConfig

    fun getStringDetails(): RefStringConfigAdNetworksDetails? = dataConfig

    /** The depth the engine searches this format's ad to (the section's own `md` and `md_by`). */
    fun getMdConfig(): RefGenericConfigAdNetworksDetails = RefGenericConfigAdNetworksDetails(configJson)

    fun getActualMd(key: Any?, adFormat: AdFormat): Int = getMdConfig().getActualMd(key, adFormat)

    /** The ad's markup as a string, read from [source] under the tag section's member. */
    fun findAdString(source: Any?, adSdk: AdSdk, adFormat: AdFormat): String? {
        val member = tagConfig?.getMe() ?: return source as? String
        return source?.let { ad ->
            generateSequence<Class<*>>(ad.javaClass) { it.superclass }
                .mapNotNull { type -> runCatching { type.getDeclaredField(member) }.getOrNull() }
                .firstOrNull()?.let { field -> field.isAccessible = true; field.get(ad)?.toString() }
        }
    }
}
