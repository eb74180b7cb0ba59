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

/** Reads the region id and name the navigation put under "argRegionId" and "argRegionName". */
fun RegionDetailFragmentArgs.Companion.fromBundle(bundle: android.os.Bundle): RegionDetailFragmentArgs {
    require(bundle.containsKey("argRegionId")) { "Required argument \"argRegionId\" is missing" }
    val name = requireNotNull(bundle.getString("argRegionName")) { "Argument \"argRegionName\" is missing" }
    return RegionDetailFragmentArgs(bundle.getLong("argRegionId"), name)
}
