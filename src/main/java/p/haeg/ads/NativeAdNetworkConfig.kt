/*
 * Extends the native prebid configuration with two detail objects read from sections of the config
 * JSON. loadAll must run before either getter, because the lateinit fields are only set there and
 * reading them earlier throws.
 */
package p.haeg.ads

import com.mibefen.sdk.configuration.model.adnetworks.RefJsonConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import org.json.JSONObject

class NativeAdNetworkConfig(config: JSONObject?): PrebidAdConfig(
    config, "native") {

    private lateinit var jsonConfig: RefJsonConfigAdNetworksDetails
    private lateinit var stringConfig: RefStringConfigAdNetworksDetails

    override fun loadAll() {
        super.loadAll()
        parseJsonConfig()
        parseStringConfig()
    }

    fun getJsonConfig(): RefJsonConfigAdNetworksDetails {
        return jsonConfig
    }

    fun getStringConfig(): RefStringConfigAdNetworksDetails {
        return stringConfig
    }

    fun parseJsonConfig() {
        // A missing config or a missing j_data object yields null, which is still passed to the
        // details constructor rather than skipped.
        val json = config
        setJsonConfig(RefJsonConfigAdNetworksDetails(json?.optJSONObject("j_data")))
    }

    fun parseStringConfig() {
        val json = config
        setStringConfig(RefStringConfigAdNetworksDetails(json?.optJSONObject("l_page")))
    }

    fun setStringConfig(stringConfig: RefStringConfigAdNetworksDetails) {
        this.stringConfig = stringConfig
    }

    fun setJsonConfig(jsonConfig: RefJsonConfigAdNetworksDetails) {
        this.jsonConfig = jsonConfig
    }
}
