package com.tordato.countryradios.screens.buypremium

import com.garlano.coreprovider.billing.model.AppSkuPrice
import com.garlano.coreprovider.billing.model.AppSubscriptionOffer
import com.tordato.countryradios.SubscriptionSkus
import kotlinx.coroutines.CoroutineScope

/**
 * The buy-premium screen's prices, loaded when its view model is made (written for the build): the
 * lifetime product's price and the subscription's offer from the view model's billing registry,
 * posted to its state once the lifetime price is known (the screen needs it; the offer may be
 * missing).
 */
class BuyPremiumPricesTask(private val viewModel: BuyPremiumViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val billing = viewModel.billing
        val lifetime = billing.restorePurchases("pro_upgrade") as AppSkuPrice? ?: return
        val offer = SubscriptionSkus.subscriptionSku?.let { billing.fetchProductDetails(it) }
        viewModel.state.postValue(PremiumPlanPriceData(offer as AppSubscriptionOffer?, lifetime))
    }
}
