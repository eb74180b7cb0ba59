package io.cloudx.sdk.adapter

import android.content.Context
import io.cloudx.sdk.CloudXLogger

/**
 * What the SDK hands to every adapter call.
 */
interface CloudXAdapterParams {
    val context: Context
    val logger: CloudXLogger
    val sdkVersion: String
    val sdkVersionCode: Int
}
