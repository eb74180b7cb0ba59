package com.cyleren

import org.json.JSONObject

/** The config writer's fallback: a config that could not be written out is saved as an empty object. */
object HashCombiner {
    @JvmStatic
    fun emptyJson(@Suppress("UNUSED_PARAMETER") source: Any?): JSONObject = JSONObject()
}
