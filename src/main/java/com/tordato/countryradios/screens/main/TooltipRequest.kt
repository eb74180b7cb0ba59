package com.tordato.countryradios.screens.main

import com.tordato.countryradios.screens.common.tooltips.parsing.TooltipData

/** A request to show [tooltip] on the main screen, posted by the marketing popup's action. */
data class TooltipRequest(val tooltip: TooltipData)
