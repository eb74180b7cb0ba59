/*
 * Holds the worker class, repeat interval, flex window and tag for a repeating job.
 */
package sdk.network.data.jobScheduler.implementation

import androidx.annotation.Keep

@Keep
class PeriodicWorkRequest(
    val workerClass: Class<out Worker>,
    val repeatIntervalMillis: Long,
    val flexMillis: Long,
    val tag:String? = ""
)
