package io.cloudx.sdk.internal.renderer.vast

import kotlin.time.Duration
import kotlinx.coroutines.delay

/**
 * After [timeout], shows the skip control unless the video has already completed.
 */
internal suspend fun scheduleEscapeHatchTimeout(ad: VastFullscreenAd, timeout: Duration) {
    delay(timeout)
    // Once the video completes, the skip control stays hidden; copy keeps the other UI fields.
    if (!ad.videoCompleted) {
        ad.uiState.value = ad.uiState.value.copy(skipVisible = true)
    }
}
