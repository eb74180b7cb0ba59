package io.cloudx.sdk.internal.ads.banner

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

/**
 * The banner's refresh timer: time counts only while the banner is visible and auto-refresh is
 * on (a failed load bypasses the visibility check so the retry is not held back by it).
 */
internal class BannerSuspendableTimer(private val bannerVisibility: StateFlow<Boolean>) {

    private val autoRefresh = MutableStateFlow(true)
    private val bypassVisibilityCheck = MutableStateFlow(false)

    val isAutoRefreshEnabled: Boolean get() = autoRefresh.value

    fun setBypassVisibilityCheck(bypass: Boolean) {
        bypassVisibilityCheck.value = bypass
    }

    fun resume() {
        autoRefresh.value = true
    }

    fun pause() {
        autoRefresh.value = false
    }

    /** Returns once [millis] of running time have passed; pauses while the timer may not run. */
    suspend fun awaitTimeout(millis: Long) {
        val running = combine(autoRefresh, bannerVisibility, bypassVisibilityCheck) { auto, visible, bypass ->
            auto && (visible || bypass)
        }
        var left = millis
        while (left > 0) {
            running.first { it }
            val step = minOf(left, TICK_MILLIS)
            delay(step)
            left -= step
        }
    }

    fun destroy() {
        autoRefresh.value = false
    }

    private companion object {
        const val TICK_MILLIS = 250L
    }
}
