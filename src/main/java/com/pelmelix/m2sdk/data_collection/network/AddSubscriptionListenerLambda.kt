/*
 * Registers a subscriptions-changed listener on the orchestrator's subscription manager at most
 * once per stored listener. Below API 28, registration also requires READ_PHONE_STATE.
 */
package com.pelmelix.m2sdk.data_collection.network

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import com.pelmelix.m2sdk.logger.M2SDKLogger
import kotlinx.coroutines.CoroutineScope

internal class AddSubscriptionListenerLambda(val outer: NetworkCollectionOrchestrator) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // A stored listener makes this call return at once, so repeated invocations never add a
        // second one.
        outer.subscriptionsChangedListener?.let {
            return
        }

        M2SDKLogger.logThreadScope(
            "M2SDK_STARTUP",
            "NetworkCollectionOrchestrator \n\taddSubscriptionChangeListener() "
        )

        // Initialize listener
        outer.subscriptionsChangedListener = SubscriptionsChangedListener(outer)

        // Below API 28, the listener is only added with READ_PHONE_STATE granted
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            val context = outer.contextLazy.value
            // If this check throws a RuntimeException, the package manager is asked about the same
            // permission for this package instead.
            val permission = try {
                context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE)
            } catch (e: RuntimeException) {
                context.packageManager.checkPermission(
                    Manifest.permission.READ_PHONE_STATE,
                    context.packageName
                )
            }
            // Without the permission, the listener is cleared so a later call can register it.
            if (permission != PackageManager.PERMISSION_GRANTED) {
                outer.subscriptionsChangedListener = null
                return
            }
        }
        // With a null subscriptionManager nothing is registered, but the listener stays stored, so
        // later calls return early.
        outer.subscriptionManager?.addOnSubscriptionsChangedListener(outer.subscriptionsChangedListener)
    }
}
