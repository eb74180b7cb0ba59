/*
 * Selects the JSON sub-object for one ad format and builds three detail configs from its "obj",
 * "wv" and "data" children. The init block sets configJson first and only then calls initConfigs,
 * because each init method reads configJson.
 */
package p.haeg.ads

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import org.json.JSONObject

open class AdNetworkConfig2(
    obj: JSONObject?,
    adFormat: String?,
) : AdNetworkConfigBase(obj, adFormat) {

    lateinit var objConfig: RefGenericConfigAdNetworksDetails
    lateinit var wvConfig: RefGenericConfigAdNetworksDetails
    lateinit var dataConfig: RefStringConfigAdNetworksDetails
    var configJson: JSONObject? = JSONObject()

    init {
        // Without obj or the format key, configJson stays an empty object, so each child lookup
        // yields null.
        if (obj != null && obj.has(adFormat)) {
            // optJSONObject gives null when the value is not an object, and the safe calls below
            // then pass null children.
            configJson = obj.optJSONObject(adFormat)
        }
        initConfigs()
    }

    open fun initConfigs() {
        initObjConfig()
        initWvConfig()
        initDataConfig()
    }

    fun initDataConfig() {
        val dataJson = configJson?.optJSONObject("data")
        dataConfig = RefStringConfigAdNetworksDetails(dataJson)
    }

    fun initObjConfig() {
        val objJson = configJson?.optJSONObject("obj")
        objConfig = RefGenericConfigAdNetworksDetails(objJson)
    }

    fun initWvConfig() {
        val wvJson = configJson?.optJSONObject("wv")
        wvConfig = RefGenericConfigAdNetworksDetails(wvJson)
    }
}
