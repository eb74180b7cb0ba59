package io.cloudx.sdk.internal.renderer.vast

/**
 * A VAST failure tagged with its [VastErrorCode], plus any wrapper `<Error>` URLs
 * to report it to.
 *
 * The code travels as the throwable cause of a CloudX error so it can be read back
 * with a safe cast.
 */
internal class VastException(
    val vastErrorCode: Int,
    message: String,
    cause: Throwable? = null,
    /** `<Error>` URLs declared by the wrappers in the chain. */
    val wrapperErrorUrls: List<String> = emptyList(),
) : RuntimeException(message, cause)
