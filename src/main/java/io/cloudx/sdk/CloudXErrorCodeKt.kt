/*
 * Treats only NETWORK_CLIENT_ERROR as a client error not worth retrying.
 */
@file:JvmName("CloudXErrorCodeKt")

package io.cloudx.sdk

fun CloudXErrorCode.isNonRetryableClientError(): Boolean =
    this == CloudXErrorCode.NETWORK_CLIENT_ERROR
