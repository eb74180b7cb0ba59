package io.cloudx.sdk.internal.initialization

import io.cloudx.sdk.internal.AdNetwork

/**
 * Resolved metadata for a single discovered adapter.
 *
 * Produced by [AdapterMetadataResolver] from the [io.cloudx.sdk.adapter.CloudXAdapterMetadataProvider]
 * each adapter module ships.
 */
data class AdapterMetadata(
    val network: AdNetwork,
    val adapterVersion: String,
    val networkSdkVersion: String,
    val minimumSdkVersion: String,
    val minimumSdkVersionCode: Int,
    val adapterApiVersion: Int,
)
