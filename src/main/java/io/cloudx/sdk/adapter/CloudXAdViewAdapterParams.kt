/*
 * Adds the banner size and the adapter's listener to the common ad parameters.
 */
package io.cloudx.sdk.adapter

/** Parameters for [CloudXAdViewAdapterFactory.create]. */
interface CloudXAdViewAdapterParams : CloudXAdParams {
    val adViewSize: CloudXAdViewSize
    val listener: CloudXAdViewAdapterListener
}
