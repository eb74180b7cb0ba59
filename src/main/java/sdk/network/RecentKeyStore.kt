package sdk.network

import com.google.internal.firebase.inappmessaging.v1.sdkserving.q
import org.json.JSONObject

/**
 * The keys recorded lately and when (true time, ms), oldest first: kept in the SDK's preference
 * table (as JSON under [PREFERENCE_KEY]) next to the clock's sync. Entries older than [maxAgeMs]
 * are dropped when a key is recorded; [lock] guards [timestamps] and [persist].
 */
internal object RecentKeyStore {
    private const val PREFERENCE_KEY = "recent_keys"

    val trueTimeClock: TrueTimeClock = TrueTimeClock
    val lock = Any()
    const val maxAgeMs: Long = 24L * 60L * 60L * 1000L

    val timestamps: LinkedHashMap<String, Long> by lazy { load() }

    private fun load(): LinkedHashMap<String, Long> {
        val entries = LinkedHashMap<String, Long>()
        val stored = q.getStringPreference(trueTimeClock.cachedResult.preferences, PREFERENCE_KEY) ?: return entries
        val json = JSONObject(stored)
        for (key in json.keys()) {
            entries[key] = json.getLong(key)
        }
        return entries
    }

    fun persist() {
        q.putStringPreference(trueTimeClock.cachedResult.preferences, PREFERENCE_KEY, JSONObject(timestamps as Map<*, *>).toString())
    }
}
