package io.cloudx.sdk.adapter

/** Versions of an adapter and of the network SDK it wraps. */
abstract class CloudXAdapterMetadataProvider {
    abstract val adapterVersion: String
    abstract val adapterApiVersion: Int
    abstract val networkSdkVersion: String
    abstract val minimumSdkVersion: String
    abstract val minimumSdkVersionCode: Int
}
