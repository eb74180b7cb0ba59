/*
 * Reads the native section of an ad network config. After the base init it builds title details
 * from the t_data object and store details from the s_data object.
 */
package p.haeg.ads

import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject

internal class NativeAdConfig(json: JSONObject?): AdNetworkConfig(json, AdFormat.NATIVE.name.lowercase()) {

    private var titleDetails: RefStringConfigAdNetworksDetails? = null
    private var storeDetails: RefStringConfigAdNetworksDetails? = null

    override fun initConfigs() {
        super.initConfigs()
        loadTitleDetails()
        loadStoreDetails()
    }

    fun getStoreDetails(): RefStringConfigAdNetworksDetails? = storeDetails

    fun getTitleDetails(): RefStringConfigAdNetworksDetails? = titleDetails

    private fun loadStoreDetails() {
        // optJSONObject returns null when s_data is absent or is not an object, and that null is
        // passed on, so a details object is still built.
        storeDetails = RefStringConfigAdNetworksDetails(getConfigJson()?.optJSONObject("s_data"), "store_url", "", 7)
    }

    private fun loadTitleDetails() {
        // Same pattern for t_data, keyed by title, so both fields are non-null after initConfigs.
        titleDetails = RefStringConfigAdNetworksDetails(getConfigJson()?.optJSONObject("t_data"), "title", "", 7)
    }
}
