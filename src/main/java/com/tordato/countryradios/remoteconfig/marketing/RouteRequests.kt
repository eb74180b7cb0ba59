package com.tordato.countryradios.remoteconfig.marketing

import com.tordato.countryradios.screens.common.tooltips.parsing.TooltipData

/** The popup's action opens the locals tab. */
data object OpenLocalsTab : RouteRequest

/** The popup's action opens the nationals tab. */
data object OpenNationalsTab : RouteRequest

/** The popup's action opens the podcasts tab. */
data object OpenPodcastsTab : RouteRequest

/** The popup's action opens the world tab. */
data object OpenWorldTab : RouteRequest

/** The popup's action opens the nationals tab and shows this tooltip there. */
data class OpenNationalsWithTooltip(val tooltip: TooltipData) : RouteRequest

/** The popup's action only closes it. */
data object NoNavigation : RouteRequest
