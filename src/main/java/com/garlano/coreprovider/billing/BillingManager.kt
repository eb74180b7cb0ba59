/*
 * Wraps a Google Play BillingClient to price one-time and subscription products and to check owned
 * purchases against a fixed set of product ids. Price lookups run as async jobs on the optional
 * scope, and when that scope is null they return null without querying. One-time prices are cached
 * in oneTimeOffers and raw subscription details in productDetailsById. recheckPurchases runs
 * checkPurchases in the background, which reports a matching purchase to the registry's listeners
 * on the main thread. billingClient must be assigned before any query, and only isConnected and
 * fetchProductDetails test for that.
 */
package com.garlano.coreprovider.billing

import androidx.appcompat.app.h0
import androidx.compose.runtime.snapshots.g
import androidx.webkit.internal.k
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsParams.Product
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.garlano.coreprovider.billing.model.AppSkuPrice
import com.garlano.coreprovider.billing.model.AppSubscriptionOffer
import com.garlano.coreprovider.billing.model.PricingPhase
import com.garlano.ituner.ObfuscatedApplicationBase
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class BillingManager(
    val settings: ObfuscatedApplicationBase,
    productIds: List<String>,
    val source: String
) : BillingListenerRegistry(), PurchasesRecheck {
    /**
     * Kept as a set for the membership test in checkPurchases, so duplicate ids collapse: [a, a,
     * b] becomes {a, b}.
     */
    val productIds = productIds.toSet()
    /**
     * Concurrent because background coroutines write it while checkPurchases and LaunchBillingFlow
     * read it; entries are added or overwritten here but never removed.
     */
    val oneTimeOffers = ConcurrentHashMap<String, AppSkuPrice>()
    /**
     * Filled by fetchProductDetails even for a product that has no subscription offer.
     */
    val productDetailsById = ConcurrentHashMap<String, ProductDetails>()
    val stateListener = k(this)
    val snapshotObserver = g(this, 29)

    var callbackHandler: h0? = null
    lateinit var billingClient: BillingClient
    var scope: io.ktor.http.cio.a? = null

    /**
     * A cached price is returned at once; otherwise the in-app details query runs and only a
     * non-null price is cached, so a null answer is queried again on the next call.
     */
    override suspend fun restorePurchases(productId: String): AppSkuPrice? {
        oneTimeOffers[productId]?.let { return it }
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                Collections.singletonList(
                    Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )
            ).build()
        return scope?.async(Dispatchers.Default) {
            val result = billingClient.queryProductDetails(params)
            // Only the first details entry is used, and a product without one-time offer details
            // yields null.
            val details = result.productDetailsList?.firstOrNull() ?: return@async null
            val priceDetails = details.oneTimePurchaseOfferDetails ?: return@async null
            AppSkuPrice(
                productId,
                priceDetails.priceAmountMicros,
                priceDetails.priceCurrencyCode
            )
        }?.await()?.also { oneTimeOffers[productId] = it }
    }

    override suspend fun fetchProductDetails(productId: String): AppSubscriptionOffer? {
        // Returns null before any query if the client was never assigned or subscriptions are
        // reported as unsupported.
        if (!::billingClient.isInitialized || billingClient.isFeatureSupported(
                BillingClient.FeatureType.SUBSCRIPTIONS
            ).responseCode != BillingClient.BillingResponseCode.OK
        ) return null
        return scope?.async(Dispatchers.Default) {
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(
                    Collections.singletonList(
                        Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    )
                ).build()
            val result = billingClient.queryProductDetails(params)
            if (result.billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) return@async null
            val details = result.productDetailsList?.firstOrNull() ?: return@async null
            // Details are stored before the offer check, so they stay cached even when this method
            // returns null.
            productDetailsById[productId] = details
            // Only the first offer is converted; any later base plans or offers are ignored.
            val offer = details.subscriptionOfferDetails?.firstOrNull() ?: return@async null
            val phases = offer.pricingPhases.pricingPhaseList.map {
                PricingPhase(
                    billingCycleCount = it.billingCycleCount,
                    priceMicros = it.priceAmountMicros,
                    currencyCode = it.priceCurrencyCode,
                    formattedPrice = it.formattedPrice,
                    billingPeriodIso = it.billingPeriod
                )
            }
            AppSubscriptionOffer(
                productId,
                offer.basePlanId,
                offer.offerId,
                offer.offerToken,
                ArrayList(phases)
            )
        }?.await()
    }

    /**
     * isInitialized is checked first so that reading isReady never touches an unassigned lateinit
     * property.
     */
    override fun isConnected(): Boolean = ::billingClient.isInitialized && billingClient.isReady

    override fun recheckPurchases() {
        // Fire and forget: the caller gets no result, and the job is not tied to scope.
        GlobalScope.launch(Dispatchers.Default) { checkPurchases(this@BillingManager) }
    }

    companion object {
        // Queries in-app and subscription purchases in parallel and tells listeners on the
        // main thread whether any purchased product belongs to this manager's products.
        suspend fun checkPurchases(manager: BillingManager) {
            coroutineScope {
                val startTime = System.nanoTime()
                // Both queries start before either is awaited, so the total wait is about that of
                // the slower one.
                val serviceRequests = listOf(
                    async {
                        val params = QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.INAPP).build()
                        manager.billingClient.queryPurchasesAsync(params)
                    },
                    async {
                        val params = QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.SUBS).build()
                        manager.billingClient.queryPurchasesAsync(params)
                    }
                )
                val inAppRequest = serviceRequests[0].await()
                val subsRequest = serviceRequests[1].await()
                val endTime = System.nanoTime()
                // Integer division turns nanoseconds into milliseconds, so 25_400_000 ns logs 25.
                Timber.d("checkPurchases: %d millis", (endTime - startTime) / 1000000)

                inAppRequest.let {
                    // A non-OK in-app response makes the whole chain null, so no listener job is
                    // launched; otherwise the two purchase lists are joined.
                    if (it.billingResult.responseCode != BillingClient.BillingResponseCode.OK) null
                    else it.purchasesList + subsRequest.purchasesList
                }?.filter {
                    it.purchaseState == Purchase.PurchaseState.PURCHASED
                }?.flatMap {
                    it.products
                }?.any {
                    // True when any PURCHASED entry lists a known id, e.g. a purchase of
                    // pro_upgrade matches a manager built with pro_upgrade.
                    it in manager.productIds
                }
            }?.let {
                // Launched on GlobalScope, so this function returns without waiting for listeners
                // to run. A found purchase reaches them as a restored one; false tells them nothing.
                GlobalScope.launch(Dispatchers.Main) {
                    manager.notify { if (it) onPurchaseResult(null, true) }
                    // On a match, the first cached one-time price, if there is one, also goes to
                    // each purchase listener, iterating over a copied list.
                    manager.oneTimeOffers.values.firstOrNull()?.takeIf { _ -> it }
                        ?.let { price -> manager.purchaseListeners.toList().forEach { l -> l.onAppPurchased(price, true) } }
                }
            }
        }
    }
}
