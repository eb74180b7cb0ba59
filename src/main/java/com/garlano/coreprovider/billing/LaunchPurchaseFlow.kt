/*
 * Starts a Play Billing purchase for a subscription offer, taking product details from the
 * manager's cache and fetching them once when absent. LaunchPurchaseFlow wraps that suspend call
 * as a two-argument function that starts it as a coroutine with the given completion, returning
 * either its result or a suspended marker.
 */
package com.garlano.coreprovider.billing

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.android.billingclient.api.BillingFlowParams
import com.garlano.coreprovider.billing.model.AppSubscriptionOffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

suspend fun BillingManager.launchPurchaseFlow(sku: AppSubscriptionOffer, activity: FragmentActivity) {
    val pd = productDetailsById[sku.sku] ?: run {
        fetchProductDetails(sku.sku)
        // The cache is read again after the fetch; if the details are still missing, the purchase
        // is dropped without notice.
        productDetailsById[sku.sku] ?: return
    }
    // The billing flow launches only while the activity is resumed; in any other state the call
    // returns and nothing is shown.
    if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
        val pParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(pd).setOfferToken(sku.offerToken).build()
        val p = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(pParams))
            .build()
        billingClient!!.launchBillingFlow(activity, p)
    }
}

/** The form in which the native ads' click listener launches [launchPurchaseFlow] in the manager's scope. */
class LaunchPurchaseFlow(
    private val manager: BillingManager,
    private val sku: AppSubscriptionOffer,
    private val activity: FragmentActivity,
    completion: Continuation<*>?
) : Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? =
        suspend { manager.launchPurchaseFlow(sku, activity) }.startCoroutineUninterceptedOrReturn(completion)
}
