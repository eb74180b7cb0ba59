package io.cloudx.sdk.internal.renderer.vast

import android.content.Context

/**
 * [VastPresenter] that shows the presentation in [VastAdActivity].
 */
internal class VastFullscreenAdPresenter : VastPresenter {
    /**
     * Returns once VastAdActivity.show returns; this presenter holds no state of its own.
     */
    override suspend fun present(context: Context, presentation: VastPresentation) {
        VastAdActivity.show(context, presentation)
    }
}
