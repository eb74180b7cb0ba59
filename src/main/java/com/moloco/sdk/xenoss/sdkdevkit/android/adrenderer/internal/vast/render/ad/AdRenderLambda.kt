package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import android.view.View
import io.bidmachine.rendering.internal.meanbackground.ViewCapturer
import kotlinx.coroutines.CoroutineScope

/**
 * One suspend block whose work is chosen by kind (the kinds the code builds). Kind 16: the
 * screenshot of a view (second) taken by a capturer (first), run on the capturer's background
 * context by DispatchSuspendLambda 7 and 9.
 */
class AdRenderLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        16 -> (first as ViewCapturer).capture(second as View)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
