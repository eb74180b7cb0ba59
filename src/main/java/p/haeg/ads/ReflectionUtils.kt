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

    /**
     * The value of the field of that name, declared by the object's class or by one of its first
     * [superLevels] superclasses, when it is of that type; else null.
     */
    @JvmStatic
    fun <T> getFieldValue(target: Any?, name: String, superLevels: Int, type: Class<T>): T? {
        var cls: Class<*>? = target?.javaClass
        repeat(superLevels + 1) {
            val c = cls ?: return null
            val value = runCatching { c.getDeclaredField(name).apply { isAccessible = true }.get(target) }
            if (value.isSuccess) return value.getOrNull()?.takeIf { type.isInstance(it) }?.let { type.cast(it) }
            cls = c.superclass
        }
        return null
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
