package com.pelmelix.m2sdk.data_collection

/**
 * As a data class, its generated toString() prints every field, apiKey included.
 */
data class wipePostObject (
    val deviceId: Int,
    val m2Uuid: String,
    val companyId: Int,
    val apiKey: String,
    val packageName: String,
)
