package com.cyleren

import org.json.JSONObject

/**
 * The SDK's database parts for the legacy migration (the tables, the service task, kind 9), and
 * the reader of the config's test part.
 */
class ComponentHolder(
    val database: DatabaseAccessor?,
    val serviceTask: ServiceTask?,
    val tableNames: Any?,
    val kind: Int,
) {
    /** The test part of the config JSON; the tests fall back to the defaults' tests. */
    fun parseTestConfig(json: JSONObject, defaults: TestConfig, settings: SdkConfig.Settings, schedule: TestSchedule): TestConfig {
        val tests = ResourceHolder(0, TestParser(), null).parseTests(json, defaults.tests)
        return TestConfig(defaults.testSettings ?: TestSettings(), tests, defaults.enabled)
    }
}
