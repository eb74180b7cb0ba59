package com.tordato.countryradios.screens.regions.detail

/**
 * Two instances are equal only when both id and name match.
 */
data class RegionDetailFragmentArgs(
    val argRegionId: Long,
    val argRegionName: String
) {
    companion object {
    }
}
