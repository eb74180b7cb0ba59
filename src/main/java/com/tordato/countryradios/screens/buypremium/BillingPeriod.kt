package com.tordato.countryradios.screens.buypremium

import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingFlowParams
import com.garlano.coreprovider.billing.BillingManager
import com.garlano.coreprovider.billing.launchPurchaseFlow
import kotlinx.coroutines.launch

/** The two plans of the buy-premium dialog: YEAR the first container, MONTH the second. */
enum class BillingPeriod { YEAR, MONTH }

/**
 * Buys the chosen plan once the prices are known: YEAR the subscription offer, MONTH the lifetime
 * product. Nothing starts while billing is not connected.
 */
fun BuyPremiumViewModel.purchase(activity: FragmentActivity, period: BillingPeriod) {
    val data = state.value as PremiumPlanPriceData? ?: return
    val manager = billing as? BillingManager ?: return
    if (!manager.isConnected()) return
    val scope = manager.scope ?: return
    scope.launch {
        when (period) {
            BillingPeriod.YEAR -> data.subscriptionOffer?.let { manager.launchPurchaseFlow(it, activity) }
            BillingPeriod.MONTH -> {
                val details = manager.productDetailsById[data.lifetimePlan.sku] ?: return@launch
                val product = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(details).build()
                manager.billingClient.launchBillingFlow(
                    activity,
                    BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(product)).build()
                )
            }
        }
    }
}
