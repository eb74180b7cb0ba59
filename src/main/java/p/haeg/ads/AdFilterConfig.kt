/*
 * Holds the ad-filter configuration as a JSON object, plus the set of strings taken from its
 * "exclude" array. applyData is the entry point: it parses the data passed in, or, when none is
 * given, the copy stored in LocalPrefs under the file key, and then rebuilds excludes. A parse
 * failure clears the stored flags and timestamps and empties filterJson, so hasConfig becomes
 * false. Requesting depends on the remote feature flag and on nextRequestTime, which also serves
 * as the request interval.
 */
package p.haeg.ads

import org.json.JSONException
import org.json.JSONObject

class AdFilterConfig : BaseAdFilter(WrapperConfig("ge_adv_fl.txt", "adv_filter_LastTimeRequest", "ge_adv_fl_exist")), JsonConfigSource {

    val enabled = true

    var excludes: MutableSet<String> = mutableSetOf()
    var filterJson: JSONObject = JSONObject()

    override fun getConfig() = filterJson

    override fun isValidJson(decodedData: String): Boolean {
        return try {
            JSONObject(decodedData)
            true
        } catch (e: JSONException) {
            false
        }
    }

    override fun hasConfig(): Boolean {
        return filterJson.length() > 0
    }

    override fun requiresConsent() = false
    override fun isAlwaysEnabled() = enabled
    /**
     * True only while the feature is on and nextRequestTime is a positive interval; the timing
     * itself follows getRequestInterval().
     */
    override fun shouldRequest() =
        AppConfigHolder.features().isAdFilterEnabled() && nextRequestTime > 0
    override fun createParams() = AdvFilterConfigRequest(AdRequestParams(true), Any::class.java, null)

    override fun isActive() = activeFlag().get()

    override fun applyData(decodedStreamInMemoryData: String?) {
        var decodedData = decodedStreamInMemoryData
        // Without passed data, fall back to the stored copy if one exists
        if (decodedData.isNullOrEmpty()) {
            if (!LocalPrefs.getInstance().getBoolean("ge_adv_fl_exist", false)) return
            decodedData = LocalPrefs.getInstance().readString("ge_adv_fl.txt", "ge_adv_fl_exist")
        }
        // A stored copy can still read back empty; then nothing changes, and the previous
        // filterJson and excludes stay.
        if (decodedData.isEmpty()) return
        try {
            filterJson = JSONObject(decodedData)
            // A missing or non-array "exclude" key also throws JSONException here, so it ends in
            // the catch and wipes the stored data just as malformed JSON does.
            parseExcludes()
        } catch (e: JSONException) {
            LocalPrefs.getInstance().remove("ge_adv_fl_exist")
            LocalPrefs.getInstance().remove("adv_filter_LastTimeRequest")
            LocalPrefs.getInstance().remove("adv_filter_StartTimestamp")
            filterJson = JSONObject()
            e.log()
        }
    }

    fun parseExcludes() {
        filterJson.getJSONArray("exclude").let {
            // A fresh set replaces the old one, so entries from an earlier config never carry
            // over, and duplicate strings collapse into one.
            excludes = mutableSetOf()
            for (i in 0 until it.length()) {
                excludes.add(it.getString(i))
            }
        }
    }

    override fun onActivate() {}
    override fun onDeactivate() {}

    override fun resetState() {
        super.resetState()
        LocalPrefs.getInstance().putBoolean("ge_adv_fl_exist", false)
    }

    override fun disable() {
        activeFlag().set(false)
    }

    override fun getRequestInterval() = nextRequestTime
    override fun normalizeRawData(rawData: String): String {
        return rawData
    }

    /**
     * Defaults to 24 * 60 * 60 = 86400 when "nextRequest" is unset; a zero or negative value makes
     * shouldRequest false.
     */
    val nextRequestTime: Long
        get() = AppConfigHolder.settings().getLong("nextRequest", 24 * 60 * 60L)

}
