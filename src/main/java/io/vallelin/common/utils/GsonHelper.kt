/*
 * Wraps one Gson instance, built at construction, and forwards serialisation and parsing to it, by
 * class, by reflected type or by TypeToken.
 */
package io.vallelin.common.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class GsonHelper {

    var gson: Gson?

    init {
        // Lets NaN and infinite floats be written out instead of Gson rejecting them.
        gson = GsonBuilder().serializeSpecialFloatingPointValues().create()

    }

    fun toJson(any: Any): String {
        return gson!!.toJson(any)
    }

    fun toJson(any: Any, type: Type): String {
        return gson!!.toJson(any, type)
    }

    fun <T> fromJson(json: String?, aClass: Class<T>): T {
        return gson!!.fromJson(json, aClass)
    }

    fun <T> fromJson(jsonString: String, aTypeToken: TypeToken<T>): T {
        return gson!!.fromJson(jsonString, aTypeToken.type)
    }

}
