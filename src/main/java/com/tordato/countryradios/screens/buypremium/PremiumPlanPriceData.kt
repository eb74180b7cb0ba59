/*
 * Pairs the prices for the premium dialog: an optional subscription offer and a required lifetime
 * price.
 */
package com.tordato.countryradios.screens.buypremium

import com.garlano.coreprovider.billing.model.AppSkuPrice
import com.garlano.coreprovider.billing.model.AppSubscriptionOffer

data class PremiumPlanPriceData(
    val subscriptionOffer: AppSubscriptionOffer?,
    val lifetimePlan: AppSkuPrice
)
