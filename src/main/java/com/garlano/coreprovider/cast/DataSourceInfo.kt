/*
 * Bundles a stream URL with the title, subtitle and image that describe it.
 */
package com.garlano.coreprovider.cast

data class DataSourceInfo(
    val streamUrl: String,
    val title: String,
    val subtitle: String,
    val imageUrl: String
)
