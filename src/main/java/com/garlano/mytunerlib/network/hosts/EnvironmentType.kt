package com.garlano.mytunerlib.network.hosts

/** The server environments the SDK can be pointed at, by the id the settings store. */
enum class EnvironmentType(private val id: Int) {
    PRODUCTION(0),
    STAGING(1),
    DEVELOPMENT(2),
    CUSTOM(3);

    fun id(): Int = id
}
