package com.tordato.countryradios.screens.buypremium

/** The buy-premium dialog under the name the preferences and their listeners use. */
typealias BuyPremiumDialog = BuyPremiumDialogFragment
