/*
 * States a fill can be in: Idle, Loading, Cached, Backoff or PermanentFail. Only Loading and
 * Cached hold an AdView, and Cached also keeps the fill time and the extracted response fields.
 */
package io.cloudx.adapter.googlewaterfall.prefetch

import com.google.android.gms.ads.AdView
import kotlin.time.Duration

internal sealed class FillState {

    object Idle : FillState()

    data class Loading(val adView: AdView, val startedAtMs: Long) : FillState()

    data class Cached(
        val adView: AdView,
        val fillTsMs: Long,
        val extracted: AdapterResponseReader.ExtractedFill,
    ) : FillState()

    data class Backoff(
        val retryCount: Int,
        val nextAttemptAtMs: Long,
        val lastDelay: Duration,
    ) : FillState()

    data class PermanentFail(val reason: String) : FillState()
}
