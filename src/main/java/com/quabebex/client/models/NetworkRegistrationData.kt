/*
 * Holds one network registration record as immutable values that kotlinx.serialization can encode
 * and decode.
 */
package com.quabebex.client.models

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding needs every field; only dataSpecificInfo may be null.
 */
@Serializable
data class NetworkRegistrationData(
    val domain: String,
    val transportType: String,
    val accessNetworkTechnology: String, // какой именно тип соединения
    val availableServices: List<String>,
    val dataSpecificInfo: DataSpecificRegistrationInfo?,
    val nrState: String
)
