/*
 * Wraps the shared dateGson instance so conversion in both directions uses one configuration, and
 * converts maps into typed objects by round-tripping through JSON.
 */
package com.ixdatra

import java.lang.reflect.Type
import kotlin.reflect.KClass

internal object JsonUtils {

    fun toJson2(any: Any, type: Type? = null): String {
        // Without an explicit type the runtime class is used, which loses generic type arguments.
        return dateGson.toJson(any, type ?: any::class.java)
    }

    fun <T> fromJson2(jsonString: String, type: Type): T =
        dateGson.fromJson(jsonString, type)

    fun <T : Any> fromJson3(jsonString: String, clazz: KClass<out T>): T =
        fromJson2(jsonString, clazz.java)

    /**
     * Returns null instead of serializing a null object.
     */
    fun toJsonOrNull(obj: Any?, type: Type?): String? {
        return if (obj != null) {
            toJson2(obj, type)
        } else {
            null
        }
    }

    fun toJson3(obj: Any, clazz: KClass<*>): String {
        return toJson2(obj, clazz.java)
    }

    /**
     * Serializes the map, then parses that JSON as the target class.
     */
    fun <T : Any> fromMap(map: Map<*, *>, clazz: KClass<out T>): T {
        val json = toJson3(map, Map::class)
        return fromJson3(json, clazz)
    }

}
