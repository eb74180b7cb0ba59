package io.cloudx.sdk.internal.testing

/**
 * Marks the SDK's switches for tests and internal tools (init server, debug overrides).
 */
@RequiresOptIn(message = "For tests and internal tools only.", level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
annotation class CXInternalTestingApi
