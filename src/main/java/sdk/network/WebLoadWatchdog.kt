/*
 * Runs one of two checks over a WebView's shared load state, chosen by kind: kind 0 handles the
 * page-load timeout, any other kind polls for network idleness and re-posts itself through the
 * Handler held in config until the idle window has passed. Both paths pass the same shared flags,
 * counters and references to one finishing call, differing only in the first number, the URL, the
 * message and the last flag.
 */
package sdk.network

import android.os.Handler
import android.os.SystemClock
import android.webkit.WebView
import com.ironsource.adqualitysdk.sdk.resolver.eh
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.m
import sdk.network.data.remote.webbrowsing.WebBrowsingBlockConfig

class WebLoadWatchdog(
    private val webView: WebView,
    private val globalCompleted: AtomicBoolean,
    private val globalTimedOut: AtomicBoolean,
    private val lastResourceMs: AtomicLong,
    private val waitingForStart: kotlin.jvm.internal.n0,
    private val lastSeenUrl: Ref.ObjectRef<String>,
    private val abortReason: Ref.ObjectRef<String?>,
    private val finalErrorMessage: Ref.ObjectRef<String?>,
    private val job: m,
    private val config: eh,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            // Page-load timeout: finishes with the last seen URL or the requested one
            0 -> {
                // The timeout message is set, and the last flag false, only when no URL was seen
                // yet, e.g. a pageLoadTimeoutMs of 30000 gives "Timed out after 30000ms".
                val url = lastSeenUrl.element
                io.bidmachine.ads.networks.adaptiverendering.measurer.a.c(
                    2048,
                    webView,
                    if (url.isEmpty()) config.d as String else url,
                    if (lastSeenUrl.element.isEmpty()) "Timed out after ${(config.c as WebBrowsingBlockConfig).pageLoadTimeoutMs}ms" else null,
                    globalCompleted,
                    globalTimedOut,
                    lastResourceMs,
                    waitingForStart,
                    abortReason,
                    finalErrorMessage,
                    job,
                    config,
                    lastSeenUrl.element.isNotEmpty()
                )
            }
            // Network-idle check: finishes once no resource loaded for the idle window, else re-checks later
            else -> {
                // lastResourceMs must be written on SystemClock.elapsedRealtime for this
                // difference to mean time since the last resource.
                val stable = SystemClock.elapsedRealtime() - lastResourceMs.get()
                if (stable >= (config.c as WebBrowsingBlockConfig).networkIdleWindowMs) {
                    io.bidmachine.ads.networks.adaptiverendering.measurer.a.c(
                        6144,
                        webView,
                        lastSeenUrl.element,
                        null,
                        globalCompleted,
                        globalTimedOut,
                        lastResourceMs,
                        waitingForStart,
                        abortReason,
                        finalErrorMessage,
                        job,
                        config,
                        true
                    )
                } else {
                    // E.g. window 500, last resource at 10_000, check at 10_300: stable 300, so it
                    // runs again after 200; a newer resource meanwhile makes that run re-post
                    // again.
                    val remaining = (config.c as WebBrowsingBlockConfig).networkIdleWindowMs - stable
                    (config.e as Handler).postDelayed(this, remaining)
                }
            }
        }
    }
}
