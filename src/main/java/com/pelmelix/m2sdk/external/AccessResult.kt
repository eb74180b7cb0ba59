/*
 * Pairs a nullable payload with the Access.Status describing the access outcome.
 */
package com.pelmelix.m2sdk.external

data class AccessResult<T>(
    val data: T?,
    val status: Access.Status
)
