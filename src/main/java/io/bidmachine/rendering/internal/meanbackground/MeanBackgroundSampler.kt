/*
 * Contract for sampling a view's background within a given coroutine context. The result may be
 * null.
 */
package io.bidmachine.rendering.internal.meanbackground

import android.view.View
import kotlin.coroutines.CoroutineContext

internal interface MeanBackgroundSampler {
    suspend fun sample(context: CoroutineContext, targetView: View): CollectResult?
}
