package com.garlano.ituner.media.service2

/**
 * Holds metadata for a calling application.
 *
 * @param name Caller name.
 * @param packageName Package name of the caller.
 * @param uid System-assigned UID for the caller.
 * @param signature Signature of the caller app, if available.
 * @param permissions Permissions of the caller.
 */
data class CallerPackageInfo(
    val name: String,
    val packageName: String,
    val uid: Int,
    val signature: String?,
    val permissions: Set<Any?>
)
