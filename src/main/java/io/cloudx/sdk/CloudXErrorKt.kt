/*
 * Builds CloudXError values through the CloudXError factory from a code, an optional message or a
 * throwable; a null message falls back to the code's description.
 */
@file:JvmName("CloudXErrorKt")

package io.cloudx.sdk

import io.cloudx.sdk.internal.CXError

@JvmOverloads
fun CloudXError(
    code: CloudXErrorCode,
    message: String = code.description,
    cause: Throwable? = null,
): CloudXError = CXError(code, message, cause)

@JvmOverloads
fun CloudXErrorCode.toCloudXError(message: String? = null, cause: Throwable? = null): CloudXError =
    CloudXError(this, message ?: this.description, cause)

/**
 * Wraps any throwable as INTERNAL_ERROR and keeps it as the cause; a null message reads "Internal
 * error: null".
 */
fun Throwable.toCloudXError(): CloudXError =
    CloudXError(CloudXErrorCode.INTERNAL_ERROR, "Internal error: $message", this)

/** The same error in the plain function form that adapters call. */
@JvmName("toCloudXErrorOf")
fun toCloudXError(code: CloudXErrorCode, message: String? = null): CloudXError = code.toCloudXError(message)
