@file:JvmName("AdTypeV2FormatKt")

package io.cloudx.sdk.internal.bid

import io.cloudx.sdk.internal.AdType

/** The ad format as the v2 bid request names it: banner, mrec, interstitial, rewarded, native. */
internal fun AdType.toV2Format(): String = name
