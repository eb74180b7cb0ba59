/*
 * Models the rows of a debug information screen as a sealed set of item types, each of which can
 * render itself as a JSONObject given an Android Context. Most rows produce a "title"/"value"
 * pair: AdFormatItem and SwitchItem build a LabelValueItem and reuse its serialization, while
 * AdNetworkItem writes its own network_info shape with localized time-limit strings. ContextText
 * values are resolved against the Context only when serialized, so the output follows the current
 * locale.
 */
package p.haeg.ads

import android.content.Context
import com.mibefen.sdk.R
import com.mibefen.sdk.configuration.model.AdapterStatus
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONArray
import org.json.JSONObject

sealed class DebugInfoItem {
    /**
     * The base default returns an empty object; every subclass shown here overrides it.
     */
    open fun toJsonObject(context: Context): JSONObject = JSONObject()

    data class LabelValueItem(
        val label: ContextText,
        val value: ContextText,
    ) : DebugInfoItem() {
        override fun toJsonObject(context: Context): JSONObject {
            val json = JSONObject()
            json.put("title", label.getText(context))
            json.put("value", value.getText(context))
            return json
        }
    }

    data class AdFormatItem(
        val adFormatStatus: InitStatus,
    ) : DebugInfoItem() {
        override fun toJsonObject(context: Context): JSONObject {
            return LabelValueItem(
                label = adFormatStatus.getLabel(),
                value = adFormatStatus.getStatusText()
            ).toJsonObject(context)
        }
    }

    data class AdFormatHeader(
        val adFormat: AdFormat,
    ) : DebugInfoItem() {
        override fun toJsonObject(context: Context): JSONObject {
            val json = JSONObject()
            json.put("title", adFormat.toString())
            // Headers carry an empty value so they keep the same title/value shape as label rows.
            json.put("value", "")
            return json
        }
    }

    data class AdNetworkItem(
        val name: String,
        val sdkVersion: String,
        val supportedVersionRange: String,
        val interstitialTimeLimit: String?,
        val rewardedTimeLimit: String?,
        val status: AdapterStatus,
    ) : DebugInfoItem() {
        override fun toJsonObject(context: Context): JSONObject {
            val json = JSONObject()
            json.put("name", name)
            json.put("type", "network_info")
            json.put("version", sdkVersion)
            json.put("supported_versions", supportedVersionRange)
            json.put("status", status.toDisplayText(context))
            // The time limits are passed as format arguments to localized string resources rather
            // than written raw.
            json.put(
                "rewardedTimeLimit",
                context.getString(R.string.ah_rewarded_time_limit_arg, rewardedTimeLimit)
            )
            json.put(
                "interstitialTimeLimit",
                context.getString(R.string.ah_interstitial_time_limit_arg, interstitialTimeLimit)
            )
            return json
        }
    }

    data class SwitchItem(
        val title: ContextText,
        val description: ContextText,
        val isChecked: () -> Boolean,
        val onCheckedChange: (Boolean) -> Unit,
    ) : DebugInfoItem() {
        override fun toJsonObject(context: Context): JSONObject {
            // isChecked is invoked at serialization time, so the JSON reflects the switch's
            // current state and not its state at construction.
            return LabelValueItem(
                label = title,
                value = SwitchState.of(isChecked()).getLabel()
            ).toJsonObject(context)
        }
    }

    data class AdFormatUnitIDs(
        val unitIDs: List<String>
    ) : DebugInfoItem() {
        override fun toJsonObject(context: Context): JSONObject {
            val json = JSONObject()
            // Unlike the other rows, the title is a fixed English literal and the value is a
            // JSONArray with one entry per unit ID.
            json.put(
                "title", "Monitored Ad Unit IDs"
            )
            val valuesArray = JSONArray()
            unitIDs.forEach { valuesArray.put(it) }
            json.put("value", valuesArray)
            return json
        }

        fun getUnitIdsText(context: Context): String {
            // An empty list shows the no-data string resource; otherwise IDs are split by a blank
            // line, so [a, b] gives "a\n\nb".
            return if (unitIDs.isEmpty()) {
                context.getString(R.string.ah_ad_unit_no_data)
            } else {
                unitIDs.joinToString("\n\n")
            }
        }
    }

}
