/*
 * Data for one popup grid tile, built from the popup's arguments.
 */
package com.tordato.countryradios.screens.marketing

data class TileUi(
    val itemId: Long,
    @JvmField val title: String,
    @JvmField val imageUrl: String
)
