package io.cloudx.sdk

/**
 * An error the SDK reports to listeners; made by [CloudXError] and [toCloudXError].
 */
interface CloudXError {
    val code: CloudXErrorCode
    val message: String
    val cause: Throwable?
    val formattedMessage: String
}
