/*
 * Reports to the CloudX SDK fixed version values for this adapter, the Ixnedor SDK and the minimum
 * CloudX SDK it needs.
 */
package io.cloudx.adapter.ixnedor

import androidx.annotation.Keep

import io.cloudx.sdk.adapter.CloudXAdapterMetadataProvider

@Keep
object MetadataProvider : CloudXAdapterMetadataProvider() {

    override val adapterVersion = "1.0.0.0"
    override val networkSdkVersion = "1.0.0"
    override val minimumSdkVersion = "4.0.0"
    override val minimumSdkVersionCode = 4000000
    override val adapterApiVersion = 1
}
