package p.haeg.ads

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import org.json.JSONObject

/** Vungle's section of the engine's config for one ad format: where its ad object is looked up. */
class VungleAdapterConfig(parentConfig: JSONObject?, adFormat: String?) : AdConfigParser(parentConfig, adFormat) {
    fun getConfigDetails(): RefGenericConfigAdNetworksDetails = getObjConfig()
}
