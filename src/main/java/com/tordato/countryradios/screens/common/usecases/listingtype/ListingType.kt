package com.tordato.countryradios.screens.common.usecases.listingtype

/** How a list of stations or podcasts is laid out: rows or a grid of cells. */
enum class ListingType { LIST, GRID }
