/*
 * A RouteRequest that asks to open the home tab given by type.
 */
package com.tordato.countryradios.remoteconfig.marketing

import com.tordato.countryradios.screens.common.tooltips.parsing.HighlightHomeTab

data class OpenHomeTab(
    val type: HighlightHomeTab,
): RouteRequest
