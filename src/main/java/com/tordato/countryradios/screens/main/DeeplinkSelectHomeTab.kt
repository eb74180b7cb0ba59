package com.tordato.countryradios.screens.main

import com.tordato.countryradios.screens.common.tooltips.parsing.HighlightHomeTab

/**
 * The type is nullable, so a deeplink may name no home tab.
 */
data class DeeplinkSelectHomeTab(
    val type: HighlightHomeTab?
) : MainState
