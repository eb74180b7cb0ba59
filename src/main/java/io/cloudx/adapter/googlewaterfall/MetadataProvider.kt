/*
 * Reports fixed version facts for this adapter. The adapter and network SDK versions come from the
 * top-level constants in MetadataProviderKt, so they are changed there.
 */
package io.cloudx.adapter.googlewaterfall

import androidx.annotation.Keep
import io.cloudx.sdk.adapter.CloudXAdapterMetadataProvider

@Keep
object MetadataProvider : CloudXAdapterMetadataProvider() {
    override val adapterApiVersion: Int = 1
    override val adapterVersion: String = AdapterVersion
    override val networkSdkVersion: String = GoogleAdsSdkVersion
    override val minimumSdkVersion: String = "4.1.0"
    override val minimumSdkVersionCode: Int = 4001000
}
