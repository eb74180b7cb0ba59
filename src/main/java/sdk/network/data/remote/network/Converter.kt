package sdk.network.data.remote.network

import com.google.gson.Gson

/**
 * The JSON form of the SDK's request and response bodies (Gson; the DTOs are plain @Keep data
 * classes).
 */
object Converter {
    val gson: Gson = Gson()

    fun toJson(value: Any): String = gson.toJson(value)
}

/** Reads this JSON text as a [clazz]. */
fun <T> String.parseTo(clazz: Class<T>): T = Converter.gson.fromJson(this, clazz)
