/*
 * Pairs an item's numeric id with an image URL that may be null.
 */
package com.tordato.countryradios.remoteconfig.marketing

data class MarketingPopupItemData(
    val id: Long,
    val imageUrl: String?,
)
