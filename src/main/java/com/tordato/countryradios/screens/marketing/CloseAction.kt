package com.tordato.countryradios.screens.marketing

/**
 * The marketing popup was closed by its close button, a back press or a tap outside (written from
 * MarketingPopupDialogFragment and ChoiceClickListener; reported as "x_close").
 */
object CloseAction : MarketingEvent
