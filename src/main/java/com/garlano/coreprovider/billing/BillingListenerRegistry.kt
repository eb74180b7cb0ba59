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
