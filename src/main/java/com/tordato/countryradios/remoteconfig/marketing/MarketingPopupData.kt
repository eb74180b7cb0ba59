/*
 * Describes one marketing popup: its text and items, the RouteRequest its action button targets,
 * and the session numbers, enabled flag and never-clicked requirement.
 */
package com.tordato.countryradios.remoteconfig.marketing

data class MarketingPopupData(
    val popupId: String,
    val promotedFunction: MarketingSection,
    val actionTarget: RouteRequest,
    val sessionNums: Set<Int>,
    val requireNeverClicked: Boolean, // require not clicked before
    val title: String,
    val subtitle: String,
    val items: List<MarketingPopupItemData>,
    val actionButtonText: String,
    val enabled: Boolean,
)
