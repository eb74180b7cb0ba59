/*
 * Internal implementation of the public CloudXError interface.
 */
package io.cloudx.sdk.internal

import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.CloudXErrorCode

internal data class CXError(
    override val code: CloudXErrorCode,
    override val message: String,
    override val cause: Throwable?
) : CloudXError {
    /**
     * Computed again on each read by joining the code's name, its numeric code in parentheses, and
     * the message.
     */
    override val formattedMessage: String
        get() = "${code.name} (${code.code}): $message"
}
