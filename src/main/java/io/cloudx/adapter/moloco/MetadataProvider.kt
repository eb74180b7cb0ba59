/*
 * Declares fixed metadata for this adapter: its own version, the network SDK version, the minimum
 * SDK version and version code, and the adapter API version.
 */
package io.cloudx.adapter.moloco

import androidx.annotation.Keep
import io.cloudx.sdk.adapter.CloudXAdapterMetadataProvider

@Keep
object MetadataProvider : CloudXAdapterMetadataProvider() {
    override val adapterVersion = "4.9.0.0"
    override val networkSdkVersion = "4.9.0"
    override val minimumSdkVersion = "4.1.0"
    override val minimumSdkVersionCode = 4001000
    override val adapterApiVersion = 1
}
