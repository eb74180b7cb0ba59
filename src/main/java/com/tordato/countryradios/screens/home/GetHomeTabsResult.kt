/*
 * Pairs a country code with the list of home tabs loaded for it.
 */
package com.tordato.countryradios.screens.home

import com.garlano.ituner.repositories.hometabs.HomeTabInfo

data class GetHomeTabsResult(
    val countryCode: String,
    val tabs: List<HomeTabInfo>
)
