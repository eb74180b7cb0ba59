package com.garlano.coreprovider.billing

import com.garlano.ituner.ActivityPoster

abstract class BillingListenerRegistry {
    val listeners = ArrayList<ActivityPoster?>()

    abstract fun isConnected(): Boolean

    /**
     * Duplicates are skipped, so each listener is held at most once; a single null is allowed too.
     */
    fun addListener(listener: ActivityPoster?) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * Removing a listener that is not present does nothing.
     */
    fun removeListener(listener: ActivityPoster?) {
        listeners.remove(listener)
    }

    /** Purchase listeners in the BillingModule form (the screens that hold one); told of a restored purchase too. */
    val purchaseListeners = ArrayList<BillingModule.PurchaseListener>()

    fun addPurchaseListener(listener: BillingModule.PurchaseListener) {
        if (!purchaseListeners.contains(listener)) {
            purchaseListeners.add(listener)
        }
    }

    fun removePurchaseListener(listener: BillingModule.PurchaseListener) {
        purchaseListeners.remove(listener)
    }

    abstract suspend fun fetchProductDetails(productId: String): Any?

    abstract suspend fun restorePurchases(errorMessage: String): Any?

    /**
     * Runs the block on each listener held (BillingManager tells them its cached purchase result).
     */
    fun notify(block: ActivityPoster.() -> Unit) {
        listeners.forEach { it?.block() }
    }

    companion object {
    }
}
