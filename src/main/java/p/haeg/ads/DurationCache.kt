package p.haeg.ads

import org.json.JSONArray

/**
 * The last polling durations (ms) of a poller, kept across runs: the next run's first wait is
 * their average, or the given delay while none is known.
 */
class DurationCache(private val durations: MutableList<Long> = mutableListOf()) {

    fun addDuration(duration: Long) {
        durations.add(duration)
        while (durations.size > MAX_SIZE) durations.removeAt(0)
    }

    fun estimateDelay(currentDelay: Long): Long =
        if (durations.isEmpty()) currentDelay else durations.average().toLong()

    fun toJSON(): JSONArray = JSONArray().also { array -> durations.forEach { array.put(it) } }

    companion object {
        private const val MAX_SIZE = 10

        /** Null for a missing or unreadable cache. */
        fun fromJson(json: String?): DurationCache? = json?.let {
            runCatching {
                val array = JSONArray(it)
                DurationCache((0 until array.length()).map { i -> array.getLong(i) }.toMutableList())
            }.getOrNull()
        }
    }
}
