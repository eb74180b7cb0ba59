package com.cyleren

import org.json.JSONObject

/** A test of the SDK config by its name, with the JSON it was read from. */
data class TestEntry(val name: String, val json: JSONObject) : TestDefinition
