// Stand-in: how the ad networks' stand-in native ads read a bid's markup. A markup in
// the OpenRTB native form ({"native": {"assets": [...]}}, or the object itself) gives the title,
// the data assets (1 sponsor, 2 description, 3 rating, 12 call to action) and the images (1 icon,
// 3 main image); any other markup (an HTML creative) gives no assets and is shown as it is.
package io.cloudx.standin

import org.json.JSONObject

class NativeMarkup private constructor(val markup: String) {
    var title: String? = null; private set
    var description: String? = null; private set
    var sponsor: String? = null; private set
    var callToAction: String? = null; private set
    var rating: Float? = null; private set
    var iconUrl: String? = null; private set
    var mainImageUrl: String? = null; private set

    /** The page a media view shows: the main image of a native markup, or the creative itself. */
    val page: String
        get() = if (isNative) mainImageUrl?.let { "<img src=\"$it\" style=\"width:100%\">" }.orEmpty() else markup

    private var isNative = false

    companion object {
        fun read(markup: String): NativeMarkup {
            val read = NativeMarkup(markup)
            val json = runCatching { JSONObject(markup) }.getOrNull() ?: return read
            val assets = (json.optJSONObject("native") ?: json).optJSONArray("assets") ?: return read
            read.isNative = true
            for (i in 0 until assets.length()) {
                val asset = assets.optJSONObject(i) ?: continue
                asset.optJSONObject("title")?.let { read.title = it.optString("text").ifEmpty { null } }
                asset.optJSONObject("img")?.let { img ->
                    val url = img.optString("url").ifEmpty { null }
                    when (img.optInt("type")) {
                        1 -> read.iconUrl = url
                        3 -> read.mainImageUrl = url
                    }
                }
                asset.optJSONObject("data")?.let { data ->
                    val value = data.optString("value").ifEmpty { null }
                    when (data.optInt("type")) {
                        1 -> read.sponsor = value
                        2 -> read.description = value
                        3 -> read.rating = value?.toFloatOrNull()
                        12 -> read.callToAction = value
                    }
                }
            }
            return read
        }
    }
}
