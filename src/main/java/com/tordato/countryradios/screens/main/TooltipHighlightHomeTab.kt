package com.tordato.countryradios.screens.main

import com.tordato.countryradios.screens.common.tooltips.parsing.HighlightHomeTab

/**
 * Equality compares message, type and preferenceName together.
 */
data class TooltipHighlightHomeTab(
    val message: String,
    val type: HighlightHomeTab,
    val preferenceName: String
) : MainState
