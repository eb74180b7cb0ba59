/*
 * Reports this adapter's version and API level and the minimum SDK version it requires; the
 * network SDK version is read from sdkVersion on each access.
 */
package io.cloudx.adapter.verve

import androidx.annotation.Keep

import io.cloudx.sdk.adapter.CloudXAdapterMetadataProvider

@Keep
internal object MetadataProvider : CloudXAdapterMetadataProvider() {
    override val adapterVersion: String = "3.8.1.0"
    override val adapterApiVersion: Int = 1
    override val minimumSdkVersion: String = "4.1.0"
    override val minimumSdkVersionCode: Int = 4001000
    override val networkSdkVersion: String get() = sdkVersion
}
