/*
 * Keeps one pending crash report in SharedPreferences and uploads it in a later session.
 * cacheCrash builds a JSON payload with a trusted-clock header, the SDK block, an optional config
 * payload, the message and the stack trace, then writes it under a single key. Writing a new crash
 * replaces any crash still pending. sendPendingCrash reads that key, clears it and posts the
 * payload on the tracker's coroutine scope through the crash API. The two methods share only that
 * stored entry: cacheCrash runs in the session that fails, and sendPendingCrash runs in a later
 * one.
 */
package io.cloudx.sdk.internal.telemetry

import android.content.Context
import android.content.SharedPreferences
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.time.TrustedClock
import io.cloudx.sdk.internal.util.ThreadUtils
import io.cloudx.sdk.internal.wire.v2.SDKBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class CrashTelemetryTracker(
    private val sdkBlock: SDKBlock,
    private val configPayload: String,
    private val endpointUrl: String?,
    private val api: CrashTelemetryApi,
    private val prefs: SharedPreferences,
    private val trustedClock: TrustedClock,
    private val scope: CoroutineScope = ThreadUtils.createIOScope("CrashTelemetryTracker"),
) {
    /** Synchronously writes a crash payload to SharedPreferences for delivery on next launch. */
    fun cacheCrash(message: String, stackTrace: String) {
        val payload = JSONObject().apply {
            put("header", newTelemetryHeader(clientTrustedTimestamp = trustedClock.now()))
            put("sdk", sdkBlock.toJson())
            // An empty config payload leaves the field out entirely rather than storing an empty
            // string.
            if (configPayload.isNotEmpty()) put("configTelemetryPayload", configPayload)
            put("message", message)
            put("stackTrace", stackTrace)
        }
        // commit() writes to disk before returning, unlike apply(), so the entry is stored even if
        // the process ends right after the crash.
        prefs.edit().putString(KEY_PENDING_CRASH, payload.toString()).commit()
        logger.d("Crash cached for next launch: $message")
    }

    /** Sends a crash cached from a previous session. No-op if nothing is pending or endpoint is null. */
    fun sendPendingCrash() {
        // With no endpoint, the pending crash stays in prefs untouched and is read again on the
        // next call.
        val url = endpointUrl ?: return
        val raw = prefs.getString(KEY_PENDING_CRASH, null) ?: return
        // The entry is removed before the send is launched, so each cached crash is tried once. A
        // failed or corrupt send does not put it back, and a second call finds nothing.
        prefs.edit().remove(KEY_PENDING_CRASH).apply()
        logger.d("Found pending crash, sending telemetry")
        scope.launch {
            // Unparseable JSON is dropped here, and because the key is already cleared it is not
            // retried.
            val payload = runCatching { JSONObject(raw) }.getOrNull() ?: run {
                logger.w("Discarding corrupt pending crash payload")
                return@launch
            }
            api.post(url, payload)
                .onSuccess { logger.d("Crash telemetry sent successfully") }
                .onFailure { error -> logger.w("Crash telemetry send failed: ${error.formattedMessage}") }
        }
    }

    private val logger = CXLogger.forComponent("CrashTelemetryTracker")

    companion object {
        private const val PREFS_NAME = "cloudx_crash_telemetry_store"
        private const val KEY_PENDING_CRASH = "pending_crash"

        // Opens a private prefs file named by PREFS_NAME and leaves the scope at its default IO
        // scope.
        fun create(
            context: Context,
            sdkBlock: SDKBlock,
            configPayload: String,
            endpointUrl: String?,
            api: CrashTelemetryApi,
            trustedClock: TrustedClock,
        ): CrashTelemetryTracker = CrashTelemetryTracker(
            sdkBlock = sdkBlock,
            configPayload = configPayload,
            endpointUrl = endpointUrl,
            api = api,
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE),
            trustedClock = trustedClock,
        )
    }
}
