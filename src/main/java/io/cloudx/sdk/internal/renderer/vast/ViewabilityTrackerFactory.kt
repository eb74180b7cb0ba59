package io.cloudx.sdk.internal.renderer.vast

import android.view.View
import io.cloudx.sdk.internal.common.ViewabilityTracker
import io.cloudx.sdk.internal.common.createViewabilityTracker
import kotlinx.coroutines.CoroutineScope

/**
 * Creates a [ViewabilityTracker] for [view] in the given scope through the shared
 * [createViewabilityTracker] factory.
 */
internal class ViewabilityTrackerFactory(private val view: View) : (CoroutineScope) -> ViewabilityTracker {
    /**
     * Each call creates a new tracker for the same view; the scope is supplied per call and not
     * stored here.
     */
    override fun invoke(scope: CoroutineScope): ViewabilityTracker =
        view.createViewabilityTracker(scope)
}
