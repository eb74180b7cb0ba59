package io.vallelin.xlog.network.exception

import com.google.gson.Gson

/**
 * Turns what xlog sends (a batch of logs or exception logs) into the one string that its requests
 * carry, as JSON through the Gson it is made with (held by no source file, written from
 * LogRepository and the persistence module's factory, which makes it from Gson).
 */
class ObjectEncoder(private val gson: Gson) {

    fun encode(any: Any): String = gson.toJson(any)
}
