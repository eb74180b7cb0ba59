package com.pelmelix.m2sdk.configuration

/**
 * The configuration of the company that embeds the SDK: its id, and whether the geo-fence blocks
 * collection for it.
 */
class CompanyConfig(val companyId: Int) {
    @JvmField
    var geoFenceBlocked: Boolean = false
}
