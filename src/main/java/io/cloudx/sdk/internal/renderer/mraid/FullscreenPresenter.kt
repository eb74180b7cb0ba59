/*
 * Declares one suspending call, so callers must be in a coroutine to present an MraidWebView.
 */
package io.cloudx.sdk.internal.renderer.mraid

import android.content.Context
import kotlin.time.Duration

/**
 * Presents an [MraidWebView] in fullscreen.
 */
internal interface FullscreenPresenter {
    suspend fun present(
        hostContext: Context,
        mraidWebView: MraidWebView,
        closeButtonDelay: Duration,
        onAdVisible: () -> Unit,
    )
}
