package io.cloudx.sdk.internal.bid

/**
 * One impression a seat did not bid on, with the OpenRTB non-bid status code.
 */
data class NonBid(
    val impId: String?,
    val statusCode: Int,
)
