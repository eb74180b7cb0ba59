/*
 * Models renderer failures as a sealed family in which each variant has a Category and converts
 * itself into a CloudXError with the ADAPTER_INTERNAL_ERROR code. Each conversion builds a message
 * that names the renderer and passes a RendererError.Exception with it. The extension functions in
 * RendererErrorKt read the category, optional numeric code and chained throwable back from that
 * exception as the CloudXError's cause.
 */
package io.cloudx.sdk.internal.renderer

import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.toCloudXError

internal sealed interface RendererError {
    /**
     * RendererErrorKt maps these kinds to telemetry reason strings. Three of the six
     * (LoadCallFailed, DocumentStartScriptUnsupported, UnrecoverableWebViewError) collapse into
     * RENDERING_FAILURE.
     */
    enum class Category {
        LoadCallFailed,
        MainFrameLoadFailed,
        RenderProcessGone,
        DocumentStartScriptUnsupported,
        BridgeUnsupported,
        UnrecoverableWebViewError,
    }

    val category: Category
    /**
     * Only LoadCallFailed sets a cause. It is chained into the Exception so that its class name
     * can become the telemetry error domain.
     */
    val cause: Throwable?

    fun toCloudXError(): CloudXError

    /**
     * This nested type shadows kotlin.Exception, so every unqualified Exception inside this
     * interface refers to it. Its category and errorCode are the fields the extension readers
     * inspect.
     */
    class Exception(
        val category: Category,
        message: String,
        cause: Throwable? = null,
        val errorCode: Int? = null,
    ) : RuntimeException(message, cause)

    /**
     * This is the only variant that chains a real throwable. The reported error domain is
     * therefore that throwable's class name.
     */
    data class LoadCallFailed(
        private val rendererName: String,
        override val cause: Throwable,
    ) : RendererError {
        override val category: Category = Category.LoadCallFailed
        override fun toCloudXError(): CloudXError {
            val message = "$rendererName failed to start loading creative HTML."
            return CloudXErrorCode.ADAPTER_INTERNAL_ERROR.toCloudXError(
                message,
                Exception(category, message, cause),
            )
        }
    }

    /**
     * errorCode stays null unless the caller supplies one and reaches telemetry through
     * Exception.errorCode. With no cause, no error domain is reported.
     */
    data class MainFrameLoadFailed(
        private val rendererName: String,
        private val description: String,
        private val failingUrl: String,
        private val errorCode: Int? = null,
    ) : RendererError {
        override val cause: Throwable? = null
        override val category: Category = Category.MainFrameLoadFailed
        override fun toCloudXError(): CloudXError {
            val message = "$rendererName main-frame load failed: $description ($failingUrl)"
            return CloudXErrorCode.ADAPTER_INTERNAL_ERROR.toCloudXError(
                message,
                Exception(category, message, errorCode = errorCode),
            )
        }
    }

    /**
     * emitRendererFailure treats this category as a crash and reports it under the
     * renderer_webview_crash metric instead of the caller's metric.
     */
    data class RenderProcessGone(
        private val rendererName: String,
    ) : RendererError {
        override val cause: Throwable? = null
        override val category: Category = Category.RenderProcessGone
        override fun toCloudXError(): CloudXError {
            val message = "$rendererName render process exited unexpectedly."
            return CloudXErrorCode.ADAPTER_INTERNAL_ERROR.toCloudXError(
                message,
                Exception(category, message),
            )
        }
    }

    /**
     * The message states that the WebView must support document-start script injection. The reason
     * mapping folds this variant into RENDERING_FAILURE.
     */
    data class DocumentStartScriptUnsupported(
        private val rendererName: String,
    ) : RendererError {
        override val cause: Throwable? = null
        override val category: Category = Category.DocumentStartScriptUnsupported
        override fun toCloudXError(): CloudXError {
            val message = "$rendererName requires WebView document-start script injection."
            return CloudXErrorCode.ADAPTER_INTERNAL_ERROR.toCloudXError(
                message,
                Exception(category, message),
            )
        }
    }

    /**
     * Unlike the other unsupported-feature case, this one keeps its own reason,
     * bridge_unsupported.
     */
    data class BridgeUnsupported(
        private val rendererName: String,
    ) : RendererError {
        override val cause: Throwable? = null
        override val category: Category = Category.BridgeUnsupported
        override fun toCloudXError(): CloudXError {
            val message = "$rendererName requires WebView web-message listeners for playback events."
            return CloudXErrorCode.ADAPTER_INTERNAL_ERROR.toCloudXError(
                message,
                Exception(category, message),
            )
        }
    }

    /**
     * This variant carries only the renderer name, with no cause or code, so telemetry receives
     * just the RENDERING_FAILURE reason.
     */
    data class UnrecoverableWebViewError(
        private val rendererName: String,
    ) : RendererError {
        override val cause: Throwable? = null
        override val category: Category = Category.UnrecoverableWebViewError
        override fun toCloudXError(): CloudXError {
            val message = "$rendererName encountered an unrecoverable WebView error."
            return CloudXErrorCode.ADAPTER_INTERNAL_ERROR.toCloudXError(
                message,
                Exception(category, message),
            )
        }
    }
}
