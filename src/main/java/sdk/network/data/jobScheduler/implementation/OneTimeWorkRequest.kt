/*
 * Holds the worker class, optional start delay and tag for one job.
 */
package sdk.network.data.jobScheduler.implementation

import androidx.annotation.Keep

@Keep
class OneTimeWorkRequest(
    val workerClass: Class<out Worker>,
    val delayMillis: Long = 0,
    val tag:String? = ""
)
