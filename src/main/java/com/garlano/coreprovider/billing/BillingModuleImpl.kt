/*
 * Wraps the Play Billing client so the app can connect, learn whether a verified in-app purchase
 * unlocks it, and run one-time purchases. connect builds the client and starts the connection. A
 * successful setup launches a coroutine that lists owned in-app items and reports the unlock state
 * to the init listener. purchaseInApp fetches product details through either the product-details
 * or the SKU-details API, stores the price in skuPrices and opens the purchase flow. Results come
 * back through onPurchaseFinished, which acknowledges verified purchases and tells purchase
 * listeners the stored price. connect must have built the client and stored the listener first,
 * because the coroutine paths dereference both with !!.
 */
package com.garlano.coreprovider.billing

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.garlano.coreprovider.billing.model.AppSkuPrice
import com.garlano.coreprovider.billing.security.Security
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

class BillingModuleImpl(
    private val context: Application,
    skusForAppUnlock: List<String>, private val base64PublicKey: String,
) : BillingModule() {
    /**
     * Kept as a set so the unlock check in queryPurchasedItems is a lookup, and duplicate SKUs
     * collapse into one.
     */
    private val skusForAppUnlock: Set<String> = skusForAppUnlock.toSet()
    private var billingClient: BillingClient? = null
    private var initListener: InitListener? = null
    /**
     * Filled when a purchase flow is about to launch and read in handlePurchase to find the price
     * of a finished purchase. Entries only accumulate and are never removed.
     */
    private var skuPrices: ConcurrentHashMap<String, AppSkuPrice> = ConcurrentHashMap()
    /**
     * Holds only the most recently stored coroutine. Billing setup cancels it before starting a
     * new inventory query. The two purchase paths overwrite it without cancelling, and disconnect
     * cancels it. The job started by verifyPendingTransactions is not kept here.
     */
    private var queryJob: Job? = null

    override fun connect(listener: InitListener) {
        // With a blank key nothing is built and the listener is never called. billingClient stays
        // null, so isInitialized returns false and purchaseInApp shows the not-initialized toast.
        if (base64PublicKey.isNotBlank()) {
            billingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener(onPurchaseFinished)
                .build()
            Timber.d("Initializing billing client...")
            // Stored before startConnection because the setup callback's inventory query calls
            // onInit on it.
            initListener = listener
            billingClient!!.startConnection(onBillingInitialized)
        }
    }

    private val onBillingInitialized = object : BillingClientStateListener {
        override fun onBillingSetupFinished(result: BillingResult) {
            val responseCode = result.responseCode
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                Timber.d("Billing setup SUCCESS. Querying inventory...")
                // Cancels whatever queryJob holds, which may be a purchase-details job rather than
                // an earlier inventory query.
                queryJob?.cancel()

                queryJob = GlobalScope.launch { queryPurchasedItems() }
            } else {
                Timber.e(
                    "Billing setup FAILED (responseCode=$responseCode): ${result.debugMessage}"
                )
            }
        }

        // Only logs and does not reconnect. The client stays not ready until connect runs again.
        override fun onBillingServiceDisconnected() {
            Timber.w("Billing service DISCONNECTED.")
        }
    }

    /**
     * The client reference is kept after endConnection, so isInitialized depends on isReady rather
     * than on null.
     */
    override fun disconnect() {
        if (billingClient != null) {
            Timber.d("Ending connection...")
            billingClient!!.endConnection()
        }
        queryJob?.cancel()
        queryJob = null
    }

    override fun isInitialized(): Boolean =
        billingClient != null && billingClient!!.isReady

    override fun purchaseInApp(activity: FragmentActivity, sku: String) {
        if (billingClient == null) {
            activity.showErrorToast("Billing client not initialized")
            return
        }
        Timber.d("Launching billing flow... for activity => " + activity.componentName)

        // The PRODUCT_DETAILS support check picks the API. FEATURE_NOT_SUPPORTED uses SkuDetails
        // and OK uses ProductDetails. Any other code is only logged, so the user sees no feedback.
        val billingResult: BillingResult =
            billingClient!!.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS)

        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                Timber.d("Using deprecated billing API")
                deprecatedPurchaseInApp(activity, sku)
            }
            BillingClient.BillingResponseCode.OK -> {
                Timber.d("Using new billing API")
                versionFivePurchaseInApp(activity, sku)
            }
            else -> Timber.d("Unable to launch purchase: ${billingResult.debugMessage}")
        }
    }

    /**
     * Re-runs the inventory query, so the init listener gets onInit again with the current unlock
     * state. This needs a prior connect, because queryPurchasedItems uses initListener!!.
     */
    fun verifyPendingTransactions(activity: FragmentActivity) {
        if (billingClient == null) {
            activity.showErrorToast("Billing client not initialized")
            return
        }
        GlobalScope.launch { queryPurchasedItems() }

    }

    private fun deprecatedPurchaseInApp(activity: FragmentActivity, sku: String) {
        val skuParams = SkuDetailsParams.newBuilder()
            .setSkusList(listOf(sku))
            .setType(BillingClient.SkuType.INAPP)
            .build()

        // Replaces queryJob without cancelling a job it may still hold.
        queryJob = GlobalScope.launch {
            val skuDetails = billingClient!!.querySkuDetails(skuParams)
            // When the helper reports the service as unavailable, the user gets a toast and no
            // flow is launched.
            if (skuDetails.isServiceUnavailable()) {
                activity.showErrorToast("Billing service unavailable")
                return@launch
            }

            val skuDetailsList = skuDetails.skuDetailsList
            val skuDetails1 = skuDetailsList?.firstOrNull()
            if (skuDetails1 == null) {
                Timber.e("SKU $sku doesn't exist, ignoring purchase")
                return@launch
            }

            // The flow opens only while the activity is resumed. Otherwise the fetched details are
            // dropped, no price is stored and nothing is shown.
            if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // The price is stored before launching so that handlePurchase can look it up by
                // SKU when the result arrives.
                skuPrices[sku] = AppSkuPrice(sku,
                    skuDetails1.priceAmountMicros,
                    skuDetails1.priceCurrencyCode)

                val flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails1)
                    .build()
                billingClient!!
                    .launchBillingFlow(activity, flowParams)
            }
        }
    }

    /**
     * Runs for every purchases-updated event from the client. An OK result with a null list does
     * nothing.
     */
    private val onPurchaseFinished = PurchasesUpdatedListener { result, purchases ->
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK ->
                purchases?.forEach { handlePurchase(it) }
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE ->
                Timber.e("onPurchasesUpdated() - error with selected payment method")
            BillingClient.BillingResponseCode.USER_CANCELED ->
                Timber.i("onPurchasesUpdated() - user cancelled the purchase flow, ignoring event")
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE ->
                Timber.e("onPurchasesUpdated() - item is not available for purchase")
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Timber.w("onPurchasesUpdated() - item already owned")
                notifyAppPurchased(null, true)
            }
            else ->
                Timber.w("onPurchasesUpdated() got unknown resultCode: ${result.responseCode}")
        }

        Timber.d("onPurchasesUpdated() finished executing")
    }

    private fun handlePurchase(purchase: Purchase) {
        // A pending purchase is only logged here. It is neither acknowledged nor reported to
        // listeners.
        when (purchase.purchaseState) {
            Purchase.PurchaseState.PENDING ->
                Timber.i("PENDING purchase with sku=${purchase.products.joinToString()}")
        }

        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            // Only purchased, unacknowledged purchases that pass signature verification are
            // acknowledged and reported. Already-acknowledged or unverified ones produce no
            // notification.
            if (purchase.isAcknowledged == false && verifyPurchaseLocally(purchase)) {
                val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()

                // The acknowledgement callback is empty, and listeners are notified right away
                // without waiting for its result.
                billingClient!!.acknowledgePurchase(acknowledgeParams) {

                }

                // Uses the first product's stored price. If that SKU's flow was not launched
                // through this instance, for example after a restart, the lookup gives null and
                // notifyAppPurchased returns without calling listeners.
                notifyAppPurchased(skuPrices[purchase.products.firstOrNull()], false)
            }
        }
    }

    private fun notifyAppPurchased(appSkuPrice: AppSkuPrice?, alreadyOwned: Boolean) {
        // Listeners take a known price; an owned item whose price was never queried reaches them
        // through the next connect's onInit instead.
        val price = appSkuPrice ?: return
        purchaseListeners.forEach { it.onAppPurchased(price, alreadyOwned) }
    }

    /**
     * Lists owned in-app purchases and reports through onInit whether any verified, non-pending
     * one is an unlock SKU.
     */
    private suspend fun queryPurchasedItems() {
        val t0 = System.nanoTime()

        val inapp = billingClient!!.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        )

        // Nanoseconds are converted to milliseconds for the log. For example, 2,500,000 ns logs as
        // 2.5 ms.
        val nanoseconds = (System.nanoTime() - t0).toDouble()
        Timber.i("Init querying purchases elapsed time: ${nanoseconds / 1e6} ms")

        // A non-OK result returns before onInit, so the init listener gets no answer for this
        // query.
        if (inapp.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Timber.w("Billing client was null or result code (${inapp.billingResult.responseCode}) was bad - quitting")
            return
        }

        Timber.d("Query inventory SUCCESS")

        // Pending purchases and those failing signature verification are dropped. Acknowledgement
        // state is not checked here, so a verified but unacknowledged purchase still counts.
        var inAppPurchases = inapp.purchasesList.filter {
            it.purchaseState != Purchase.PurchaseState.PENDING && verifyPurchaseLocally(it)
        }

        // For example, products ["pro"] with unlock SKUs {"pro", "pro_sale"} give true. No
        // remaining purchases gives false.
        val hasBoughtApp = inAppPurchases.flatMap {
            it.products
        }.run {
            isNotEmpty() && any { it in skusForAppUnlock }
        }

        initListener!!.onInit(hasBoughtApp)
    }

    /**
     * Consuming a purchase lets the item be bought again. The outcome is only logged.
     */
    private fun removePurchase(purchase: Purchase) {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        billingClient!!.consumeAsync(consumeParams) { result, _ ->
            Timber.d("Consumed old in-app => $result")
        }
    }

    // Consumes every purchased in-app item, then reports the app as not purchased
    private suspend fun removeTestPurchases() {
        val inapp = billingClient!!.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        )

        if (inapp.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Timber.w("Billing client was null or result code (${inapp.billingResult.responseCode}) was bad - quitting")
            return
        }

        Timber.d("Query inventory SUCCESS")

        // Only purchases in PURCHASED state are consumed, so pending ones stay. consumeAsync is
        // not awaited, so onInit(false) is called before the consumptions finish.
        inapp.purchasesList.filter {
            it.purchaseState == Purchase.PurchaseState.PURCHASED
        }.forEach { removePurchase(it) }

        initListener!!.onInit(false)
    }

    /**
     * Returns true only when Security.verifyPurchase accepts the purchase JSON and signature with
     * the stored key. A rejected signature or an IOException yields false, and any other exception
     * propagates to the caller.
     */
    private fun verifyPurchaseLocally(purchase: Purchase): Boolean {
        return try {
            Timber.d("Verifying purchase...")
            val securityThreat = !Security.verifyPurchase(
                base64PublicKey, purchase.originalJson, purchase.signature)
            if (securityThreat) {
                Timber.i("Got a purchase: $purchase but signature is bad. Skipping...")
                false
            } else {
                Timber.d("Got a verified purchase: $purchase")
                true
            }
        } catch (e: IOException) {
            Timber.e("Got an exception trying to validate a purchase: $e")
            false
        }
    }

    /**
     * Follows the same steps as deprecatedPurchaseInApp, but uses ProductDetails: query, service
     * check, first-result check, the resumed-state gate, then launch.
     */
    private fun versionFivePurchaseInApp(activity: FragmentActivity, sku: String) {
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(
            listOf(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(sku)
                .setProductType(BillingClient.ProductType.INAPP)
                .build())
        ).build()

        queryJob = GlobalScope.launch {
            val productDetailsResult =
                billingClient!!.queryProductDetails(queryProductDetailsParams)
            if (productDetailsResult.isServiceUnavailable()) {
                activity.showErrorToast("Billing service unavailable")
                return@launch
            }

            val skuDetailsList = productDetailsResult.productDetailsList
            val productDetails = skuDetailsList?.firstOrNull()
            if (productDetails == null) {
                Timber.e("SKU $sku doesn't exist, ignoring purchase")
                return@launch
            }

            if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // A price is stored only when the product has one-time offer details. Without them
                // the flow still launches, but handlePurchase will find no price and will not
                // notify listeners.
                productDetails.oneTimePurchaseOfferDetails?.let { oneTimePurchaseOfferDetails ->
                    skuPrices[sku] = AppSkuPrice(sku,
                        oneTimePurchaseOfferDetails.priceAmountMicros,
                        oneTimePurchaseOfferDetails.priceCurrencyCode
                    )
                }

                val productDetailsParamsList = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                        .setProductDetails(productDetails)
                        .build()
                )

                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build()

                billingClient!!
                    .launchBillingFlow(activity, billingFlowParams)
            }
        }
    }

    companion object
}
