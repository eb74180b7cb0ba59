/*
 * Holds one dashboard snapshot, and toJson turns it into a JSON object with the mediation name,
 * config version, timestamp, device and app sub-objects, and a panels array built from every
 * section.
 */
package p.haeg.ads

import android.content.Context
import com.mibefen.sdk.engine.AdSdk
import org.json.JSONArray
import org.json.JSONObject

/** The dashboard's report of the integration: the SDK, the device, the app and every panel. */
class IntegrationInfo(
    val sdk: AdSdk?,
    val configVersion: Int,
    val timestamp: String,
    val deviceInfo: DeviceInfo,
    val appStatus: AppVersionInfo,
    val panelInfo: List<DashboardSection>,
) {
    fun toJson(context: Context?): JSONObject {
        val json = JSONObject()
        // A null sdk gives an empty mediation name rather than leaving the key out.
        json.put("mediation", sdk?.let(AdSdkNames::nameOf).orEmpty())
        json.put("config_version", configVersion)
        json.put("timestamp", timestamp)
        json.put("device", JSONObject().put("model", deviceInfo.model).put("os_version", deviceInfo.osVersion))
        json.put("app", JSONObject().put("version_name", appStatus.versionName).put("version_code", appStatus.versionCode))
        val panels = JSONArray()
        // Without a context the panels array stays empty, because each section's toJson needs one.
        if (context != null) panelInfo.forEach { panels.put(it.toJson(context)) }
        json.put("panels", panels)
        return json
    }
}
