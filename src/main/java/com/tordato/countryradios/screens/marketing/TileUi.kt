package com.tordato.countryradios.screens.marketing

/**
 * One grid cell, built from matching indexes of the three item argument lists.
 */
data class TileUi(
    val itemId: Long,
    val title: String,
    val imageUrl: String
)
