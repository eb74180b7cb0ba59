/*
 * Defines the callbacks a rewarded adapter uses to report load, display, impression, click, hide
 * and the granted reward; failures come through onAdError, and each extraInfo defaults to null.
 */
package io.cloudx.sdk.adapter

import android.os.Bundle
import io.cloudx.sdk.CloudXReward

/** What a rewarded adapter reports back to the SDK. */
interface CloudXRewardedAdapterListener : CloudXAdapterErrorListener {
    fun onAdLoaded(extraInfo: Bundle? = null)
    fun onAdDisplayed(extraInfo: Bundle? = null)
    fun onAdImpression(extraInfo: Bundle? = null)
    fun onAdClicked(extraInfo: Bundle? = null)
    fun onAdHidden(extraInfo: Bundle? = null)
    fun onUserRewarded(reward: CloudXReward, extraInfo: Bundle? = null)
}
