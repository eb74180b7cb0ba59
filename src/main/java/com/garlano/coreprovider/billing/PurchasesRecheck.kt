package com.garlano.coreprovider.billing

/**
 * What the billing manager's store listeners (the minified androidx.webkit.internal.k, told of the
 * connection, and androidx.compose.runtime.snapshots.g, told of purchase changes) ask of it: check
 * the purchases again.
 */
fun interface PurchasesRecheck {
    fun recheckPurchases()
}
