/*
 * Sets up the orchestrator on the main dispatcher: it builds telephony managers and
 * per-subscription listeners, registers the subscription listener, then starts one repeating job.
 * That job runs on a default scope and asks each telephony manager for a cell info update every
 * five seconds, on API 29 and up, while fine location is granted.
 */
package com.pelmelix.m2sdk.data_collection.network

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import com.pelmelix.m2sdk.coroutines.CoroutineDispatchers
import com.pelmelix.m2sdk.logger.M2SDKLogger
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DispatchedInitLambda(val outer: NetworkCollectionOrchestrator) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            M2SDKLogger.logThreadScope("M2SDK_STARTUP", "NetworkCollectionOrchestrator \n\tinitialize()")
            M2SDKLogger.logThread("M2SDK_STARTUP", "NetworkCollectionOrchestrator \n\tsetupTelephonyManagers()")
            outer.telephonyManagers = outer.subscriptionComponentFactoryLazy.value.createTelephonyManagers()
            M2SDKLogger.logThread("M2SDK_STARTUP", "NetworkCollectionOrchestrator \n\tsetupPhoneStateListeners()")
            outer.phoneStateListeners = outer.subscriptionComponentFactoryLazy.value.createSubscriptionNetworkInfos()
            outer.addSubscriptionListener()

            // Managers and listeners are rebuilt on every call, but a stored job means the polling
            // loop already runs, so no second loop starts.
            outer.job?.let { _ ->
                return@withContext
            }

            val context = outer.contextLazy.value
            M2SDKLogger.logThread("M2SDK_STARTUP", "NetworkCollectionOrchestrator \n\tstartRepeatingJob()")
            outer.job = CoroutineDispatchers.mnsiDefaultScope.launch {
                M2SDKLogger.logThreadScope(
                    "M2SDK_STARTUP",
                    "NetworkCollectionOrchestrator \n\t---- startRepeatingJob() --- mnsiDefaultScope "
                )
                // The loop has no exit of its own; it ends only when the stored job is cancelled,
                // with delay as its suspension point.
                while (true) {
                    for ((_, telephonyManager) in outer.telephonyManagers) {
                        // requestCellInfoUpdate exists only from API 29, so on older devices each
                        // pass requests nothing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // Fall back to the PackageManager when the context check throws
                            val permission = try {
                                context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                            } catch (e: RuntimeException) {
                                context.packageManager.checkPermission(
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    context.packageName
                                )
                            }
                            if (permission == PackageManager.PERMISSION_GRANTED) {
                                telephonyManager.requestCellInfoUpdate(
                                    Executors.newCachedThreadPool(),
                                    CellInfoCallback2()
                                )
                            }
                        }
                    }
                    // One pass covers every manager, so two subscriptions give two requests every
                    // five seconds.
                    delay(5000L)
                }
            }
        }
    }
}
