/*
 * Exposes fixed adapter and network SDK version strings, plus integer API and minimum-SDK values,
 * through CloudXAdapterMetadataProvider; @Keep stops code shrinking from removing it.
 */
package io.cloudx.adapter.meta

import androidx.annotation.Keep

import io.cloudx.sdk.adapter.CloudXAdapterMetadataProvider

@Keep
internal object MetadataProvider : CloudXAdapterMetadataProvider() {

    override val adapterVersion: String = "6.21.0.2"
    override val networkSdkVersion: String = "6.21.0"
    override val minimumSdkVersion: String = "4.0.0"
    override val adapterApiVersion: Int = 1
    override val minimumSdkVersionCode: Int = 4000000

}
