/*
 * Performs one HTTP GET of a plain-text key=value trace page, then parses ip, colo, ts and loc
 * from the body. It also measures round-trip time with an event listener. Each call derives a new
 * client from the shared one, swapping in a DNS built from the index and a fresh TimingListener,
 * so timings from different calls never share a listener. The suspension wraps the asynchronous
 * enqueue, and cancelling the coroutine registers a hook on the call.
 */
package io.ipinfo.device.data

import androidx.compose.animation.core.e1
import androidx.compose.runtime.f
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.garlano.coreprovider.location.LocationTaskCallback
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import okhttp3.Request

class TraceFetcher constructor(private val httpClient: OkHttpClient) {
    suspend fun fetchTrace(i: Int): CloudflareTrace {
        val req = Request.Builder().url(TRACE_URL).build()
        val listener = TimingListener()
        val client = httpClient.newBuilder().dns(e1(i)).eventListener(listener).build()

        val contents = suspendCancellableCoroutine<String> { cont ->
            val call = client.newCall(req)
            cont.invokeOnCancellation(f(call, 5))
            val cb = LocationTaskCallback(cont, 3)
            FirebasePerfOkHttpClient.enqueue(call, cb)
        }

        // Only lines with exactly one = survive: "a=b=c" and blank lines are dropped, "a=" keeps
        // an empty value, and a repeated key keeps its last value.
        val props = contents.split("\n").mapNotNull {
            val parts = it.split("=")
            if (parts.size == 2) Pair(parts[0], parts[1]) else null
        }.toMap()

        // Keys missing from the body become empty strings rather than failing the call.
        val ip = props["ip"] ?: ""
        val colo = props["colo"] ?: ""
        val ts = props["ts"] ?: ""
        val loc = props["loc"] ?: ""
        val start = listener.startNanos
        val end = listener.endNanos
        val rttMs = if (start != null && end != null)
            // Truncated to whole milliseconds, so 12,700,000 ns gives 12. A missing start or end
            // timestamp yields an empty rtt.
            TimeUnit.NANOSECONDS.toMillis(end - start)
        else null
        val rtt = rttMs?.toString() ?: ""
        // createdAt is taken after the response is parsed, so age counts from then.
        return CloudflareTrace(ip, colo, ts, loc, rtt, Date())
    }

    companion object {
        private val TRACE_URL = "https://cloudflare.com/cdn-cgi/trace/"
    }
}
