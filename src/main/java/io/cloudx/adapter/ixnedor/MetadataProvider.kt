package io.cloudx.adapter.ixnedor

import androidx.annotation.Keep

import io.cloudx.sdk.adapter.CloudXAdapterMetadataProvider

@Keep
object MetadataProvider : CloudXAdapterMetadataProvider() {

    private val adapterVersion = "1.0.0.0"
    private val networkSdkVersion = "1.0.0"
    /**
     * The string and the numeric code below describe the same minimum, so change them together.
     */
    private val minimumSdkVersion = "4.0.0"
    private const val minimumSdkVersionCode = 4000000
    private const val adapterApiVersion = 1

    override fun getAdapterApiVersion(): Int {
        return adapterApiVersion
    }

    override fun getAdapterVersion(): String {
        return adapterVersion
    }

    override fun getMinimumSdkVersion(): String {
        return minimumSdkVersion
    }

    override fun getMinimumSdkVersionCode(): Int {
        return minimumSdkVersionCode
    }

    override fun getNetworkSdkVersion(): String {
        return networkSdkVersion
    }
}
