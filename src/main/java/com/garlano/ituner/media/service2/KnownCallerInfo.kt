package com.garlano.ituner.media.service2

/**
 * Describes a known caller application.
 *
 * @param name Identifier for the caller.
 * @param packageName Package name of the caller.
 * @param signatures Certificates accepted for the caller.
 */
data class KnownCallerInfo(
    val name: String,
    val packageName: String,
    val signatures: Set<KnownSignature>
)
