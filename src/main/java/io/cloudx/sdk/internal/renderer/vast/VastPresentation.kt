package io.cloudx.sdk.internal.renderer.vast

import android.content.Context
import kotlinx.coroutines.flow.StateFlow

/**
 * What the fullscreen container shows for one VAST ad: the ad's web view, the call-to-action label
 * (null without a click-through), the requested orientation, the overlay state and where the
 * container's events go.
 */
internal class VastPresentation(
    val webView: VastWebView,
    val ctaText: String?,
    val orientation: String?,
    val uiState: StateFlow<VastContainerUiState>,
    val listener: Listener,
) {
    interface Listener {
        /** The container is on screen. */
        fun onVisible()

        /** The close control was tapped. */
        fun onCloseClick()

        /** The skip control was tapped (VastFullscreenAdContainerListener's onSkip). */
        fun onSkip()

        /** The call-to-action was tapped while the video plays. */
        fun onCtaClick()

        /** The call-to-action of an end card was tapped. */
        fun onEndCardCtaClick()
    }
}

/**
 * Puts a [VastPresentation] on screen; [present] suspends until the container is dismissed (and
 * throws when it cannot be shown).
 */
internal interface VastPresenter {
    suspend fun present(context: Context, presentation: VastPresentation)
}

/** A [VastPresenter] that shows presentations through [show] (VastFullscreenAd's default). */
internal fun VastPresenter(show: suspend (Context, VastPresentation) -> Unit): VastPresenter =
    object : VastPresenter {
        override suspend fun present(context: Context, presentation: VastPresentation) = show(context, presentation)
    }
