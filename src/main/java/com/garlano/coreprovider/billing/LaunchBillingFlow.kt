/*
 * Opens the Play purchase screen for the in-app product "pro_upgrade". The companion builds the
 * product query and runs the flow on the manager's scope. run then fetches the product details,
 * caches the one-time price in the manager and launches billing from the activity.
 */
package com.garlano.coreprovider.billing

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.r
import com.amazon.aps.ads.util.adview.b
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.garlano.coreprovider.billing.model.AppSkuPrice
import java.util.Collections
import kotlinx.coroutines.launch
import timber.log.Timber

class LaunchBillingFlow(
    private val manager: BillingManager,
    private val params: QueryProductDetailsParams,
    private val activity: FragmentActivity
) {
    /**
     * Returns without launching on an unavailable service, on missing details, or when the
     * activity's lifecycle state fails the check below.
     */
    suspend fun run() {
        val result = manager.billingClient.queryProductDetails(params)
        if (result.billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) {
            // The message task is posted with runOnUiThread, and the flow ends here.
            activity.runOnUiThread(b(4, activity, "Billing service unavailable"))
            return
        }
        val details = result.productDetailsList?.firstOrNull() ?: run {
            Timber.e("launchBillingFlow: details are null")
            return
        }
        // When this check fails, nothing is cached or launched, so oneTimeOffers stays unchanged.
        if (activity.lifecycle.currentState != r.RESUMED.state) return
        details.oneTimePurchaseOfferDetails?.let {
            // Stored under the fixed key pro_upgrade whatever product the params name;
            // restorePurchases and checkPurchases read this entry.
            manager.oneTimeOffers["pro_upgrade"] =
                AppSkuPrice("pro_upgrade", it.priceAmountMicros, it.priceCurrencyCode)
        }
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(details)
            .build()
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(Collections.singletonList(productParams))
            .build()
        // The BillingResult returned here is not examined.
        manager.billingClient.launchBillingFlow(activity, flowParams)
    }

    companion object {
        /**
         * Buys the one-time "pro_upgrade" product (the buy-premium dialog's second plan) on the
         * billing manager's scope; without a billing manager or its scope nothing starts.
         */
        @JvmStatic
        fun launch(registry: BillingListenerRegistry, activity: FragmentActivity) {
            // Any other registry type returns silently.
            val manager = registry as? BillingManager ?: return
            val scope = manager.scope ?: return
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId("pro_upgrade")
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
            val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
            scope.launch { LaunchBillingFlow(manager, params, activity).run() }
        }
    }
}
