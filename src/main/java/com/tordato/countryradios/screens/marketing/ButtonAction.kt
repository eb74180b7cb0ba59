package com.tordato.countryradios.screens.marketing

/**
 * The marketing popup was closed by its action button (written from MarketingPopupDialogFragment
 * and ChoiceClickListener; reported as "action_button").
 */
object ButtonAction : MarketingEvent
