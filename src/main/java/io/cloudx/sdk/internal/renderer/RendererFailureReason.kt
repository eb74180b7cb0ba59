/*
 * Holds the fixed reason strings sent to renderer telemetry. The first four are the targets of the
 * category mapping in RendererErrorKt, and the rest are not referenced there. Their casing
 * differs, PascalCase versus snake_case, so callers should use these constants rather than retyped
 * literals.
 */
package io.cloudx.sdk.internal.renderer

internal object RendererFailureReason {
    const val NETWORK_FAILURE = "NetworkFailure"
    const val RENDERING_FAILURE = "RenderingFailure"
    const val WEBCONTENT_TERMINATED = "webcontent_terminated"
    const val BRIDGE_UNSUPPORTED = "bridge_unsupported"
    const val DISALLOWED_SCHEME = "disallowed_scheme"
    const val EXTERNAL_OPEN_FAILED = "external_open_failed"
    const val USER_ACTIVATION_REQUIRED = "user_activation_required"
    const val PRESENTATION_FAILURE = "presentation_failure"
    const val LEGACY_CALLBACK = "legacy_callback"
    const val SIZE_LIMIT_EXCEEDED = "size_limit_exceeded"
    const val EMPTY_ADM = "empty_adm"
    const val INITIAL_LOAD_FAILURE = "initial_load_failure"
    const val POST_LOAD_FAILURE = "post_load_failure"
    const val LOADING_INDICATOR_TIMEOUT = "loading_indicator_timeout"
}
