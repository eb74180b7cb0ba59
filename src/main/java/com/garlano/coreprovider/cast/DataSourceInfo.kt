/*
 * Immutable value of four strings for one stream; @JvmField lets Java read each property as a
 * field, without getters.
 */
package com.garlano.coreprovider.cast

data class DataSourceInfo(
    @JvmField val streamUrl: String,
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val imageUrl: String
)
