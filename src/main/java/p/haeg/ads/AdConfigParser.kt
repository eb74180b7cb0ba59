/*
 * Reads one ad format's section of a network config JSON and wraps six of its sub-objects (obj,
 * wv, data, v_data, v_ks and h_ks) in typed detail holders that the getters return. The
 * constructor first picks the section and then calls initAll, which fills every holder. A missing
 * section or key does not skip a holder: its constructor receives null instead.
 */
package p.haeg.ads

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefJsonConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import org.json.JSONObject

open class AdConfigParser(parentConfig:JSONObject?,adFormat:String?): AdNetworkConfigBase(parentConfig,adFormat) {

    private lateinit var objConfig: RefGenericConfigAdNetworksDetails
    private lateinit var wvConfig: RefGenericConfigAdNetworksDetails
    private lateinit var dataConfig: RefStringConfigAdNetworksDetails
    private lateinit var vDataConfig: RefStringConfigAdNetworksDetails
    private lateinit var vKeysConfig: RefJsonConfigAdNetworksDetails
    private lateinit var hKeysConfig: RefJsonConfigAdNetworksDetails
    /**
     * Stays an empty JSONObject when parentConfig is null or lacks the adFormat key, so every
     * section lookup then yields null.
     */
    private var rawJson: JSONObject? = JSONObject()

    fun rawJson() = rawJson

    fun getDataConfig() = dataConfig

    fun getHKeysConfig() = hKeysConfig

    fun getObjConfig(): RefGenericConfigAdNetworksDetails = objConfig

    fun getVKeysConfig() = vKeysConfig

    fun getVDataConfig() = vDataConfig

    fun getWvConfig() = wvConfig

    init {
        if (parentConfig != null) {
            // optJSONObject returns null when the adFormat entry is not a JSON object, so rawJson
            // can end up null here.
            rawJson = if (parentConfig.has(adFormat)) parentConfig.optJSONObject(adFormat) else rawJson;
        }
        initAll()
    }

    private fun initDataConfig() {
        dataConfig = rawJson()?.optJSONObject("data").let {
            RefStringConfigAdNetworksDetails(it)
        }
    }

    private fun initHKeys() {
        hKeysConfig = rawJson?.optJSONObject("h_ks").let {
            RefJsonConfigAdNetworksDetails(it)
        }
    }

    private fun initObjConfig() {
        objConfig = rawJson?.optJSONObject("obj").let {
            RefGenericConfigAdNetworksDetails(it)
        }
    }

    /**
     * Runs from the base init block, before a subclass's own property initializers. An override
     * that skips these calls leaves the lateinit getters throwing on first access.
     */
    open fun initAll() {
        initObjConfig()
        initWv()
        initVData()
        initDataConfig()
        initVKeys()
        initHKeys()
    }

    private fun initVKeys() {
        vKeysConfig = rawJson?.optJSONObject("v_ks").let {
            RefJsonConfigAdNetworksDetails(it)
        }
    }

    private fun initVData() {
        vDataConfig = rawJson?.optJSONObject("v_data").let {
            RefStringConfigAdNetworksDetails(it)
        }
    }

    private fun initWv() {
        wvConfig = rawJson?.optJSONObject("wv").let {
            RefGenericConfigAdNetworksDetails(it)
        }
    }

}
