/*
 * Maps CloudX ad formats to Unity Ads formats by enum name: BANNER and MREC both map to BANNER,
 * and anything unmatched maps to UNSPECIFIED.
 */
package io.cloudx.adapter.unityads

import com.unity3d.ads.AdFormat
import io.cloudx.sdk.CloudXAdFormat

internal fun io.cloudx.sdk.CloudXAdFormat.toUnityAdFormat(): AdFormat = when (this.name) {
    CloudXAdFormat.BANNER.name, CloudXAdFormat.MREC.name -> AdFormat.BANNER
    CloudXAdFormat.INTERSTITIAL.name -> AdFormat.INTERSTITIAL
    CloudXAdFormat.REWARDED.name -> AdFormat.REWARDED
    else -> AdFormat.UNSPECIFIED
}
