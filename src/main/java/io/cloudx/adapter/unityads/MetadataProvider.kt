/*
 * Reports fixed version values for the Unity Ads adapter; adapterVersion is the same string the
 * other files send to Unity as the mediation adapter version, so changing only one makes them
 * disagree.
 */
package io.cloudx.adapter.unityads

import androidx.annotation.Keep
import io.cloudx.sdk.adapter.CloudXAdapterMetadataProvider

/**
 * Provides metadata about the Unity Ads adapter.
 */
@Keep
internal object MetadataProvider : CloudXAdapterMetadataProvider() {

    override val networkSdkVersion: String
        get() = "4.17.0"

    override val adapterVersion: String
        get() = "4.17.0.0"

    override val adapterApiVersion: Int
        get() = 1

    override val minimumSdkVersion: String
        get() = "4.0.0"

    override val minimumSdkVersionCode: Int
        get() = 4000000
}
