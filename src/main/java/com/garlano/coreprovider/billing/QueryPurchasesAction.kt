/*
 * Runs the Play Billing purchases query on the manager's client, which throws if the client is
 * null.
 */
package com.garlano.coreprovider.billing

import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync

suspend fun BillingManager.queryPurchasesAction(queryParams: QueryPurchasesParams) =
    billingClient!!.queryPurchasesAsync(queryParams)
