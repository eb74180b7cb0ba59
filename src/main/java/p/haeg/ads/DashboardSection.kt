/*
 * Serializes a section as its localized title plus an items array. Each item is converted with the
 * same context, in list order, and the tab is left out.
 */
package p.haeg.ads

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

data class DashboardSection(
    val title: ContextText,
    val items: List<DebugInfoItem>,
    val tab: DashboardTab
) {
    fun toJson(context: Context): JSONObject {
        val json = JSONObject()
        val sectionHeader = title.getText(context)
        json.put("title", sectionHeader)
        val jsonArray = JSONArray()
        items.forEach {
            val item = it.toJsonObject(context)
            jsonArray.put(item)
        }
        json.put("items", jsonArray)
        return json
    }
}
