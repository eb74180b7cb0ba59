/*
 * Small helpers for the billing implementation. Both detail-query result types check their wrapped
 * BillingResult for SERVICE_UNAVAILABLE, and error toasts go through the UI thread, so any thread
 * may call them.
 */
@file:JvmName("BillingModuleImplKt")

package com.garlano.coreprovider.billing

import android.app.Activity
import android.widget.Toast
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.SkuDetailsResult

private fun BillingResult.isServiceUnavailable() =
    responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE

internal fun ProductDetailsResult.isServiceUnavailable() = billingResult.isServiceUnavailable()

internal fun SkuDetailsResult.isServiceUnavailable() = billingResult.isServiceUnavailable()

internal fun Activity.showErrorToast(errorMessage: String) {
    // A Toast must be shown from the main thread; runOnUiThread runs at once there and posts
    // otherwise.
    runOnUiThread {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
    }
}
