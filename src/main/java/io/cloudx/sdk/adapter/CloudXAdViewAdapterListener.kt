/*
 * Defines the callbacks a banner adapter uses to report its loaded view and its later display,
 * impression, click, hide, expand and collapse events; failures come through onAdError.
 */
package io.cloudx.sdk.adapter

import android.os.Bundle
import android.view.View

/** What a banner adapter reports back to the SDK. */
interface CloudXAdViewAdapterListener : CloudXAdapterErrorListener {
    /**
     * The banner's view reaches the SDK only through this call.
     */
    fun onAdLoaded(view: View, extraInfo: Bundle? = null)
    fun onAdDisplayed(extraInfo: Bundle? = null)
    fun onAdImpression(extraInfo: Bundle? = null)
    fun onAdClicked(extraInfo: Bundle? = null)
    fun onAdHidden(extraInfo: Bundle? = null)
    fun onAdExpanded(extraInfo: Bundle? = null)
    fun onAdCollapsed(extraInfo: Bundle? = null)
}
