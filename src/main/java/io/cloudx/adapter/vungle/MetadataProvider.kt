/*
 * Reports fixed version data: the adapter API level, the adapter and Vungle SDK versions, and the
 * minimum host SDK version as text and as a number.
 */
package io.cloudx.adapter.vungle

import androidx.annotation.Keep

import io.cloudx.sdk.adapter.CloudXAdapterMetadataProvider

@Keep
internal object MetadataProvider : CloudXAdapterMetadataProvider() {
    override val adapterApiVersion: Int = 1
    override val adapterVersion: String = "7.7.4.0"
    override val networkSdkVersion: String = "7.7.4"
    override val minimumSdkVersion: String = "4.0.0"
    override val minimumSdkVersionCode: Int = 4000000
}
