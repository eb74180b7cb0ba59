package io.bidmachine.rendering.internal.meanbackground

import com.ironsource.adqualitysdk.sdk.resolver.BitmapColorSampler

/**
 * The mean background's sampler pair (DispatchSuspendLambda 6 and 7): [capturer] takes the
 * target view's screenshot, [tracker] samples the bitmap's mean colour.
 */
class MeanBackgroundCalculator(
    @JvmField val tracker: BitmapColorSampler = BitmapColorSampler(),
    @JvmField val capturer: ViewCapturer = ViewCapturer()
)
