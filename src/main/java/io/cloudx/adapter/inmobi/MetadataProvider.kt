/*
 * Reports fixed version metadata for the InMobi adapter: its API level and version, the minimum
 * SDK version in string and numeric form, and the InMobi SDK version.
 */
package io.cloudx.adapter.inmobi

import androidx.annotation.Keep
import io.cloudx.sdk.adapter.CloudXAdapterMetadataProvider

@Keep
object MetadataProvider : CloudXAdapterMetadataProvider() {

    override val adapterApiVersion: Int = 1

    override val adapterVersion: String = "11.3.0.0"

    override val minimumSdkVersion: String = "4.0.0"

    override val minimumSdkVersionCode: Int = 4000000

    override val networkSdkVersion: String = "11.3.0"
}
