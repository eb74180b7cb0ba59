/*
 * Body of the server wipe reply; its operation may be null.
 */
package com.pelmelix.m2sdk.data_collection

data class ServerWipeResponse(
    val apiVersion: String,
    val operation: Operation?
)
