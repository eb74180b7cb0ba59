package io.bidmachine.rendering.internal.meanbackground

import com.ironsource.adqualitysdk.sdk.resolver.BitmapColorSampler

/**
 * The mean background's sampler pair (DispatchSuspendLambda 8 and 9): [capturer] takes the
 * target view's screenshot, [tracker] samples the bitmap's mean colour.
 */
class MeanBackgroundDetector(
    @JvmField val tracker: BitmapColorSampler = BitmapColorSampler(),
    @JvmField val capturer: ViewCapturer = ViewCapturer()
)
