package com.garlano.mytunerlib.sync

import com.garlano.mytunerlib.managers.user.data.remote.sync.config.SyncConfig
import com.garlano.mytunerlib.sync.model.SyncItem
import com.garlano.mytunerlib.sync.model.prefs.SyncSettings
import org.json.JSONException
import org.json.JSONObject

/**
 * Merges local items into the synced set: an item is taken when the set has none of its kind
 * and id, or only an older one.
 */
class ItemSynchronizer(val config: SyncConfig, val settings: SyncSettings) {
    val itemStore = ItemStore()

    /** The item to keep for [type] and [itemId] at [timestamp], or null when [existing] holds one as new. */
    fun resolve(type: Int, itemId: Int, existing: List<*>, timestamp: Long, remoteId: String?): SyncItem? {
        val current = existing.filterIsInstance<SyncItem>().firstOrNull { it.type == type && it.itemId == itemId }
        if (current != null && current.updatedAt >= timestamp) {
            return null
        }
        val item = SyncItem(type, itemId, current?.timestamp ?: timestamp, timestamp, null, current?.payload, remoteId)
        itemStore.put(item)
        return item
    }

    /** The items synced so far, and the payload decoding. */
    class ItemStore {
        private val items = LinkedHashMap<Pair<Int, Int>, SyncItem>()

        @Synchronized fun loadAll(): List<SyncItem> = ArrayList(items.values)

        @Synchronized fun put(item: SyncItem) {
            items[item.type to item.itemId] = item
        }

        /** The payload's JSON object, or null when it is no JSON object. */
        fun decode(payload: String): JSONObject? = try {
            JSONObject(payload)
        } catch (e: JSONException) {
            null
        }
    }
}
