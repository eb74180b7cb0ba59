/*
 * Adds only the native adapter's listener to the common ad parameters.
 */
package io.cloudx.sdk.adapter

/** Parameters for [CloudXNativeAdAdapterFactory.create]. */
interface CloudXNativeAdAdapterParams : CloudXAdParams {
    val listener: CloudXNativeAdAdapterListener
}
