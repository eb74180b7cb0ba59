package p.haeg.ads

import org.json.JSONObject

/** Reads the JSON a network's ad keeps in one of its members. */
object ServiceStarter {

    private val cache = HashMap<RefId, String>()

    fun initialize() {
        synchronized(cache) { cache.clear() }
    }

    /** The JSON object in [source]'s member [member] (found to depth [maxDepth]), narrowed to [keys]. */
    fun extractJson(refId: RefId, source: Any?, member: String?, keys: List<String>, maxDepth: Int?): JSONObject? {
        source ?: return null
        val text = member?.let { name ->
            generateSequence<Class<*>>(source.javaClass) { it.superclass }
                .mapNotNull { runCatching { it.getDeclaredField(name) }.getOrNull() }
                .firstOrNull()?.let { field -> field.isAccessible = true; field.get(source)?.toString() }
        } ?: ReflectionUtils.findObject(String::class.java, source, maxDepth)?.takeIf { it.trimStart().startsWith("{") }
        val json = text?.let { runCatching { JSONObject(it) }.getOrNull() } ?: return null
        synchronized(cache) { cache[refId] = text }
        return keys.fold(json as JSONObject?) { obj, key -> obj?.optJSONObject(key) ?: obj }
    }
}
