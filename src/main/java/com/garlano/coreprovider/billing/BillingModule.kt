/*
 * Defines the billing contract that callers get from getComponent. connect reports through
 * InitListener whether the app unlock was already bought, and purchaseInApp starts a purchase for
 * one SKU. This base class only stores PurchaseListeners and never calls them itself.
 */
package com.garlano.coreprovider.billing

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.garlano.coreprovider.billing.model.AppSkuPrice

abstract class BillingModule {

    /**
     * A plain list with no locking, read directly by subclasses when they notify listeners.
     */
    val purchaseListeners = mutableListOf<PurchaseListener>()

    abstract fun isInitialized(): Boolean

    /**
     * Listeners are compared by equality, so adding the same listener twice keeps one entry and it
     * is notified once.
     */
    fun addPurchaseListener(listener: PurchaseListener) {
        if (!purchaseListeners.contains(listener)) {
            purchaseListeners.add(listener)
        }
    }

    fun removePurchaseListener(listener: PurchaseListener) {
        purchaseListeners.remove(listener)
    }

    abstract fun connect(listener: InitListener)

    abstract fun purchaseInApp(activity: FragmentActivity, sku: String)

    abstract fun disconnect()

    interface InitListener {
        fun onInit(appWasPurchased: Boolean)
    }

    interface PurchaseListener {
        fun onAppPurchased(appSkuPrice: AppSkuPrice, alreadyOwned: Boolean)
    }

    companion object {
        @JvmStatic
        fun getComponent(
            application: Application,
            skusForAppUnlock: List<String>,
            base64PublicKey: String
        ): BillingModule {

            // Each call builds a new BillingModuleImpl, so listeners registered on one instance
            // are not seen by another.
            return BillingModuleImpl(application, skusForAppUnlock, base64PublicKey)
        }
    }
}
