package com.tordato.topsmenu.data

/**
 * The region codes that ListingTypeHelper.regionLevel ranks as listed (level 2): the US states,
 * besides California and Texas, with a comprehensive consumer privacy law.
 */
object TopsMenuRegions {
    @JvmField
    val codes: Set<String> = setOf(
        "us-CO", "us-CT", "us-DE", "us-IA", "us-IN", "us-KY", "us-MD", "us-MN", "us-MT",
        "us-NE", "us-NH", "us-NJ", "us-OR", "us-RI", "us-TN", "us-UT", "us-VA",
    )
}
