package io.bidmachine.rendering.internal.meanbackground

import com.ironsource.adqualitysdk.sdk.resolver.ViewTracker2

/**
 * The mean background's sampler pair (DispatchSuspendLambda 8 and 9): [capturer] takes the
 * target view's screenshot, [tracker] samples the bitmap's mean colour.
 */
class MeanBackgroundDetector(
    @JvmField val tracker: ViewTracker2 = ViewTracker2(),
    @JvmField val capturer: ViewCapturer = ViewCapturer()
)
