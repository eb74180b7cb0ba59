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
import timber.log.Timber

/**
 * Queries product details and starts the purchase flow for the first product returned.
 */
class LaunchBillingFlow(
    private val manager: BillingManager,
    private val params: QueryProductDetailsParams,
    private val activity: FragmentActivity
) {
    suspend fun run() {
        val result = manager.billingClient.queryProductDetails(params)
        // The user is told on the UI thread; other error codes fall through to the empty-list
        // check.
        if (result.billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) {
            activity.runOnUiThread(b(4, activity, "Billing service unavailable"))
            return
        }
        val details = result.productDetailsList?.firstOrNull() ?: run {
            Timber.e("launchBillingFlow: details are null")
            return
        }
        // Stops quietly unless the activity lifecycle matches RESUMED, so no flow is launched from
        // a backgrounded screen.
        if (activity.lifecycle.b() != r.RESUMED) return
        details.oneTimePurchaseOfferDetails?.let {
            // Stored under the fixed "pro_upgrade" key whatever product was queried, so
            // restorePurchases("pro_upgrade") can answer from cache.
            manager.oneTimeOffers["pro_upgrade"] =
                AppSkuPrice(it.priceAmountMicros, "pro_upgrade", it.priceCurrencyCode)
        }
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(details)
            .build()
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(Collections.singletonList(productParams))
            .build()
        manager.billingClient.launchBillingFlow(activity, flowParams)
    }
}
