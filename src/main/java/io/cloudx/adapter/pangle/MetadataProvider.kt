/*
 * Declares fixed metadata about this adapter: its API version, the minimum SDK version as both
 * name and number, and the bundled Pangle SDK and adapter versions.
 */
package io.cloudx.adapter.pangle

import androidx.annotation.Keep

import io.cloudx.sdk.adapter.CloudXAdapterMetadataProvider

@Keep
public object MetadataProvider : CloudXAdapterMetadataProvider() {
    override val adapterApiVersion: Int = 1
    override val minimumSdkVersion: String = "4.1.4"
    override val minimumSdkVersionCode: Int = 4001004
    override val networkSdkVersion: String = "8.1.0.3"
    override val adapterVersion: String = "8.1.0.3.0"
}
