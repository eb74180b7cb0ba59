package com.cyleren

import org.json.JSONObject

/** Reads one test of the config; a test without a name is refused (null). */
open class TestParser {
    open fun parse(json: JSONObject): TestDefinition? {
        val name = json.optString("name")
        return if (name.isEmpty()) null else TestEntry(name, json)
    }
}
