/*
 * Receives JSON messages from an MRAID creative in a WebView and turns them into calls on an
 * MraidBridgeHandler. postMessage filters each message by size, JSON validity and action name,
 * then posts supported actions to mainHandler, where dispatchAction reads their fields and calls
 * the handler. Rejected messages are logged and tracked as telemetry. Unknown actions, and open,
 * close, unload and setOrientationProperties, answer the creative by evaluating
 * mraid._internal.nativeCallComplete(), with the WebView fetched from webViewProvider only when
 * that script runs.
 */
package io.cloudx.sdk.internal.renderer.mraid

import android.os.Handler
import android.os.Looper
import android.webkit.WebView

import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.renderer.RendererTelemetry

import org.json.JSONObject

/**
 * mainHandler defaults to the main looper, so dispatch and the completion script run on the UI
 * thread, as WebView.evaluateJavascript requires; passing another Handler moves both.
 */
class MraidBridge(
    private val handler: MraidBridgeHandler,
    private val webViewProvider: () -> WebView,
    private val mainHandler: Handler = Handler(Looper.getMainLooper()),
    private val rendererTelemetry: RendererTelemetry,
) {
    private val logger = CXLogger.forComponent("MraidBridge")

    companion object {
        /** JS bridge name for WebView.addJavascriptInterface(). */
        const val NAME = "CloudXMRAIDBridge"

        /**
         * Maximum accepted raw MRAID bridge payload size in characters (1 MB).
         * Oversized creative messages are rejected before JSON parsing to avoid
         * excessive memory and CPU work from untrusted WebView input.
         * `String.length` counts UTF-16 code units, not bytes.
         */
        internal const val MAX_BRIDGE_MESSAGE_LENGTH = 1_048_576

        const val FEATURE_EXPAND = "expand"
        const val FEATURE_USE_CUSTOM_CLOSE = "useCustomClose"
        const val FEATURE_RESIZE = "resize"

        private const val ACTION_OPEN = "open"
        private const val ACTION_CLOSE = "close"
        private const val ACTION_UNLOAD = "unload"
        private const val ACTION_CONTENT_ERROR = "contentError"
        private const val ACTION_SET_ORIENTATION_PROPERTIES = "setOrientationProperties"
        private const val ACTION_UNSUPPORTED_FEATURE = "unsupportedFeature"
        private const val DEFAULT_FORCE_ORIENTATION = "none"

        // Values are compared after lowercasing, so only these three names pass and anything else
        // becomes "none".
        private val VALID_FORCE_ORIENTATIONS = setOf("portrait", "landscape", DEFAULT_FORCE_ORIENTATION)

        // postMessage checks membership here before posting, so dispatchAction never sees other
        // names; an action added here also needs a branch there, or the else branch throws.
        private val SUPPORTED_ACTIONS = setOf(
            ACTION_OPEN,
            ACTION_CLOSE,
            ACTION_UNLOAD,
            ACTION_CONTENT_ERROR,
            ACTION_SET_ORIENTATION_PROPERTIES,
            ACTION_UNSUPPORTED_FEATURE,
        )
    }

    /**
     * Runs on mainHandler. open, close, unload and setOrientationProperties always signal
     * completion, even when open is ignored; unsupportedFeature and contentError never do.
     */
    private fun dispatchAction(action: String, json: JSONObject) {
        when (action) {
            ACTION_UNSUPPORTED_FEATURE -> {
                val feature = json.optionalString("feature")
                // A blank feature name is dropped without calling the handler.
                if (feature.isBlank()) {
                    return
                }
                handler.onUnsupportedFeature(feature)
            }
            ACTION_UNLOAD -> {
                handler.onUnload()
                signalNativeCallComplete()
            }
            ACTION_OPEN -> {
                // Only a non-blank JSON string counts: {"url": 42} or {"url": " "} gives null,
                // which is logged and still acknowledged to the creative.
                val url = (json.opt("url") as? String)?.takeUnless { it.isBlank() }
                if (url == null) {
                    logger.w("Ignoring mraid.open with missing non-empty string url")
                    signalNativeCallComplete()
                    return
                }
                handler.onOpen(url)
                signalNativeCallComplete()
            }
            ACTION_CLOSE -> {
                handler.onClose()
                signalNativeCallComplete()
            }
            ACTION_SET_ORIENTATION_PROPERTIES -> {
                // A missing or non-Boolean value allows orientation change; for example
                // {"forceOrientation":"LANDSCAPE"} yields (true, "landscape"), while "sideways"
                // yields "none".
                val allowOrientationChange = json.opt("allowOrientationChange") as? Boolean ?: true
                val forceOrientation = (json.opt("forceOrientation") as? String)
                    ?.lowercase()
                    ?.takeIf { it in VALID_FORCE_ORIENTATIONS }
                    ?: DEFAULT_FORCE_ORIENTATION
                handler.onSetOrientationProperties(allowOrientationChange, forceOrientation)
                signalNativeCallComplete()
            }
            ACTION_CONTENT_ERROR -> {
                // Each field falls back to its default when absent or blank, but any non-string
                // value drops the whole message: {"mediaType":"video","src":5} never reaches the
                // handler.
                val mediaType = json.optionalStringOrNull("mediaType", "unknown") ?: return
                val src = json.optionalStringOrNull("src", "(unknown)") ?: return
                val error = json.optionalStringOrNull("error", "Failed to load") ?: return
                handler.onContentError(mediaType, src, error)
            }
            else -> {
                // postMessage only forwards supported actions here.
                error("Unsupported action reached dispatcher: $action")
            }
        }
    }

    /**
     * Returns the default for a missing field or a blank string, and the string itself otherwise.
     * For a value of any other type it logs a warning and returns null, so the caller can drop the
     * message.
     */
    private fun JSONObject.optionalStringOrNull(
        fieldName: String,
        defaultValue: String,
    ): String? {
        val rawValue = opt(fieldName) ?: return defaultValue
        return when (rawValue) {
            is String -> rawValue.takeUnless { it.isBlank() } ?: defaultValue
            else -> {
                logger.w("Ignoring mraid.contentError with non-string $fieldName")
                null
            }
        }
    }

    /**
     * Signals to the MRAID creative that the native bridge call has completed
     * by evaluating mraid._internal.nativeCallComplete() in the WebView.
     */
    private fun signalNativeCallComplete() {
        // The script is posted so it runs on mainHandler's thread, and webViewProvider is called
        // only at that point, not when the bridge is built.
        mainHandler.post {
            webViewProvider().evaluateJavascript(
                "mraid._internal.nativeCallComplete()",
                null,
            )
        }
    }

    /**
     * Oversized, unparsable and actionless messages are rejected with telemetry and get no
     * nativeCallComplete.
     */
    fun postMessage(jsonString: String) {
        if (jsonString.length > MAX_BRIDGE_MESSAGE_LENGTH) {
            logger.w("MRAID bridge message exceeds $MAX_BRIDGE_MESSAGE_LENGTH-char limit (${jsonString.length} chars)")
            rendererTelemetry.track("method_renderer_bridge_rejected")
            return
        }

        val json = try {
            JSONObject(jsonString)
        } catch (e: Exception) {
            logger.e(
                "Failed to parse MRAID bridge message (${jsonString.length} chars)",
                e,
            )
            rendererTelemetry.track("method_renderer_bridge_rejected")
            return
        }

        val action = json.optionalString("action")
        if (action.isBlank()) {
            logger.e("MRAID bridge message missing action")
            rendererTelemetry.track("method_renderer_bridge_rejected")
            return
        }

        // Unknown actions are acknowledged with nativeCallComplete but never dispatched; only the
        // length of the name is logged.
        if (action !in SUPPORTED_ACTIONS) {
            logger.d("Draining unhandled MRAID action (${action.length} chars)")
            signalNativeCallComplete()
            return
        }

        logger.d("MRAID bridge action received: $action")
        // Parsing happens on the calling thread; only dispatch moves to mainHandler, so handler
        // callbacks run on its thread rather than the caller's.
        mainHandler.post { dispatchAction(action, json) }
    }
}
