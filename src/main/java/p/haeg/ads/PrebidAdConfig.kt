/*
 * Turns one ad format's section of a JSON config into five typed holders. The constructor picks
 * the object stored under adFormat, or keeps an empty JSONObject when obj lacks that key. It then
 * runs loadAll, which fills each lateinit holder from a named child object of that section.
 */
package p.haeg.ads

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import org.json.JSONObject

open class PrebidAdConfig(obj: JSONObject?, adFormat: String?) :
    AdNetworkConfigBase(obj, adFormat) {



    /**
     * Must stay declared above init, which reads it; the empty default gives every loader an
     * object to read when obj has no adFormat key.
     */
    var config: JSONObject? = JSONObject()
        private set

    open fun loadAll() {
        loadMaxObj()
        loadGObj()
        loadData()
        loadDataTarget()
        loadCrid()
    }

    init {
        // optJSONObject returns null when the value under adFormat is not a JSON object, so config
        // can become null and each loader then hands null to its holder.
        if (obj?.has(adFormat) == true) {
            config = obj.optJSONObject(adFormat)
        }
        loadAll()
    }

    /**
     * Assigned only by loadMaxObj; reading it before loadAll has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var maxObj: RefGenericConfigAdNetworksDetails
    fun loadMaxObj() {
        maxObj = RefGenericConfigAdNetworksDetails(config?.optJSONObject("max_obj"))
    }

    lateinit var gObj: RefGenericConfigAdNetworksDetails

    fun loadGObj() {
        gObj = RefGenericConfigAdNetworksDetails(config?.optJSONObject("g_obj"))
    }

    lateinit var data: RefStringConfigAdNetworksDetails
    fun loadData() {
        data = RefStringConfigAdNetworksDetails(config?.optJSONObject("data"))
    }

    lateinit var dataTarget: RefStringConfigAdNetworksDetails
    fun loadDataTarget() {
        dataTarget = RefStringConfigAdNetworksDetails(
            config?.optJSONObject("data_target"),
        )
    }

    lateinit var crid: RefStringConfigAdNetworksDetails
    fun loadCrid() {
        crid = RefStringConfigAdNetworksDetails(config?.optJSONObject("crid"))
    }
}
