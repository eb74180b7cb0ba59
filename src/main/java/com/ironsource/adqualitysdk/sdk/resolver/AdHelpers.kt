package com.ironsource.adqualitysdk.sdk.resolver

import com.garlano.mytunerlib.storage.dao.PlaylistEvent
import com.google.gson.Gson

/** Parsing of the server's answers (DispatchSuspendLambda 3: the current stamp). */
object AdHelpers {
    /** The stamp in the JSON [text], read with [options]; null for a JSON null. */
    @JvmStatic
    fun parseItem(text: String, options: Gson): PlaylistEvent? = options.fromJson(text, PlaylistEvent::class.java)
}
