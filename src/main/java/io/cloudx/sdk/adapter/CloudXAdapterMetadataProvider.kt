package io.cloudx.sdk.adapter

/** Versions of an adapter and of the network SDK it wraps. */
interface CloudXAdapterMetadataProvider {
    val adapterVersion: String
    val adapterApiVersion: Int
    val networkSdkVersion: String
    val minimumSdkVersion: String
    val minimumSdkVersionCode: Int
}
