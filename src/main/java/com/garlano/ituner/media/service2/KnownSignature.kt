package com.garlano.ituner.media.service2

/**
 * Represents a certificate signature of a known caller.
 *
 * @param signature The certificate signature.
 * @param release Whether this is a release signature.
 */
data class KnownSignature(
    val signature: String,
    val release: Boolean
)
