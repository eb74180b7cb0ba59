/*
 * Reads renderer failure details back from a CloudXError whose cause is a RendererError.Exception
 * and turns them into telemetry fields. Each reader returns null for any other cause type.
 */
@file:JvmName("RendererErrorKt")

package io.cloudx.sdk.internal.renderer

import io.cloudx.sdk.CloudXError

internal fun CloudXError.toRendererReason(): String? =
    (cause as? RendererError.Exception)?.category?.toIosCanonicalReason()

internal fun CloudXError.toRendererErrorCode(): Int? =
    (cause as? RendererError.Exception)?.errorCode

internal fun CloudXError.toRendererErrorDomain(): String? =
    (cause as? RendererError.Exception)?.cause?.javaClass?.name

/**
 * For example, MainFrameLoadFailed becomes "NetworkFailure" and RenderProcessGone becomes
 * "webcontent_terminated".
 */
internal fun RendererError.Category.toIosCanonicalReason(): String =
    when (this) {
        RendererError.Category.MainFrameLoadFailed -> RendererFailureReason.NETWORK_FAILURE
        RendererError.Category.RenderProcessGone -> RendererFailureReason.WEBCONTENT_TERMINATED
        RendererError.Category.BridgeUnsupported -> RendererFailureReason.BRIDGE_UNSUPPORTED
        RendererError.Category.LoadCallFailed,
        RendererError.Category.DocumentStartScriptUnsupported,
        RendererError.Category.UnrecoverableWebViewError,
        -> RendererFailureReason.RENDERING_FAILURE
    }

internal fun RendererTelemetry.emitRendererFailure(
    error: CloudXError,
    nonCrashMetricName: String,
    nonCrashFallbackReason: String,
) {
    // A crash is specifically category RenderProcessGone. It replaces the caller's metric name
    // with renderer_webview_crash.
    val isCrash = (error.cause as? RendererError.Exception)?.category == RendererError.Category.RenderProcessGone
    track(
        metricName = if (isCrash) "renderer_webview_crash" else nonCrashMetricName,
        reason = error.toRendererReason() ?: if (isCrash) {
            RendererFailureReason.WEBCONTENT_TERMINATED
        } else {
            nonCrashFallbackReason
        },
        errorDomain = error.toRendererErrorDomain(),
        errorCode = error.toRendererErrorCode(),
    )
}
