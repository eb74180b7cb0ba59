/*
 * Queries Play Billing for product details and turns the first product's one-time offer into an
 * AppSkuPrice whose sku is newValue, not the product's own id.
 */
package com.garlano.coreprovider.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.garlano.coreprovider.billing.model.AppSkuPrice

suspend fun BillingManager.productDetailsQuery(
    queryParams: QueryProductDetailsParams,
    newValue: String
): AppSkuPrice? {
    val result = billingClient!!.queryProductDetails(queryParams)
    // Only SERVICE_UNAVAILABLE returns early; other error codes fall through and are judged by the
    // list.
    if (result.billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) {
        return null
    }
    val product = result.productDetailsList?.firstOrNull()
    return if (product != null) {
        // A product with no one-time purchase offer gives null.
        val priceDetails = product.oneTimePurchaseOfferDetails
        if (priceDetails != null) AppSkuPrice(
            priceMicros = priceDetails.priceAmountMicros,
            sku = newValue,
            currencyCode = priceDetails.priceCurrencyCode
        ) else null
    } else {
        null
    }
}
