/*
 * Groups a subscription offer's identifiers and token with its list of pricing phases.
 */
package com.garlano.coreprovider.billing.model

data class AppSubscriptionOffer(
    val sku: String,
    val basePlanId: String,
    val offerId: String?,
    val offerToken: String,
    val pricingPhases: ArrayList<PricingPhase>
)
