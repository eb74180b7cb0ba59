package io.cloudx.sdk.internal.renderer.vast

import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.toCloudXError
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.toFailure

/**
 * Extracts the VAST error code a [CloudXError] carries via [VastException], or null.
 */
internal fun CloudXError.toVastErrorCode(): Int? =
    (cause as? VastException)?.vastErrorCode

/**
 * The wrapper `<Error>` URLs carried by this [CloudXError]'s [VastException] cause,
 * empty if none.
 */
internal fun CloudXError.toVastWrapperErrorUrls(): List<String> =
    (cause as? VastException)?.wrapperErrorUrls.orEmpty()

/**
 * Wraps [message] as a [CXResult.Failure] whose error cause is a [VastException]
 * annotated with a [VastErrorCode], so [toVastErrorCode] can read it back.
 */
internal fun vastFailure(
    vastErrorCode: Int,
    message: String,
    cause: Throwable? = null,
    wrapperErrorUrls: List<String> = emptyList(),
): CXResult.Failure =
    CloudXErrorCode.ADAPTER_INTERNAL_ERROR.toCloudXError(message, VastException(vastErrorCode, message, cause, wrapperErrorUrls)).toFailure()
