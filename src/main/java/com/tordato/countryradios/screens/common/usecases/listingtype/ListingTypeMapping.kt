package com.tordato.countryradios.screens.common.usecases.listingtype

/** The grid setting (true: grid) as a listing type. */
fun Boolean.toListingType(): ListingType = if (this) ListingType.GRID else ListingType.LIST

/** Whether this listing type lays the list out as a grid. */
fun ListingType.isGrid(): Boolean = this == ListingType.GRID
