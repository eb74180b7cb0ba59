package com.pelmelix.m2sdk.data_collection.datausage

import com.pelmelix.m2sdk.logger.M2SDKLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Action that runs the periodic interval loop to update data usage windows
 */
internal class IntervalLoopAction(private val manager: DataUsageManager) {
    
    /**
     * Returns at once if the scope is already inactive. The first update comes one full interval
     * after start, and the interval is re-read before each wait, so changes apply on the next
     * pass.
     */
    suspend fun invoke(scope: CoroutineScope) {
        if (!scope.isActive) return
        
        // Wait for the initial interval before first check
        delay(manager.getIntervalMillis())
        
        while (scope.isActive) {
            M2SDKLogger.getLogger("DATA_USAGE_MANAGER")
                .d("DATA_USAGE_MANAGER_INTERVAL", "nextInterval ${System.currentTimeMillis()} window=${manager.getIntervalMillis()}")

            // Update current window with latest data usage
            manager.invokeUpdateCurrentWindow()
            
            // Stop when the scope is no longer active
            if (!scope.isActive) break
            
            // Wait for next interval
            delay(manager.getIntervalMillis())
        }
    }
}
