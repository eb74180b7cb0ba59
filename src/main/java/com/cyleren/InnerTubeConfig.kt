/*
 * Bundles the URL, key, client name, client version and user agent for InnerTube requests.
 */
package com.cyleren

data class InnerTubeConfig(
    val url: String,
    val key: String,
    val clientName: String,
    val clientVersion: String,
    val userAgent: String
)
