package p.haeg.ads

import java.lang.reflect.Modifier
import java.util.IdentityHashMap

/**
 * Finds an object of a type inside a network's ad by walking its fields, to a depth (md) the
 * config gives for each looked-up object.
 */
object ReflectionUtils {

    private val found = HashMap<RefId, Class<*>>()

    fun initialize() {
        synchronized(found) { found.clear() }
    }

    fun <T> findObject(type: Class<T>, source: Any?, maxDepth: Int?): T? {
        source ?: return null
        return walk(type, source, maxDepth ?: 3, IdentityHashMap())
    }

    fun <T> extract(refId: RefId, type: Class<T>, source: Any?, maxDepth: Int?, onFound: (T) -> Unit) {
        findObject(type, source, maxDepth)?.let {
            synchronized(found) { found[refId] = type }
            onFound(it)
        }
    }

    private fun <T> walk(type: Class<T>, node: Any, depth: Int, seen: IdentityHashMap<Any, Boolean>): T? {
        if (type.isInstance(node)) return type.cast(node)
        if (depth <= 0 || seen.put(node, true) != null) return null
        var cls: Class<*>? = node.javaClass
        while (cls != null && cls != Any::class.java) {
            for (field in cls.declaredFields) {
                if (Modifier.isStatic(field.modifiers) || field.type.isPrimitive) continue
                val value = runCatching { field.isAccessible = true; field.get(node) }.getOrNull() ?: continue
                walk(type, value, depth - 1, seen)?.let { return it }
            }
            cls = cls.superclass
        }
        return null
    }
}
