/*
 * Base type for background tasks run by the job service, each reporting success or failure.
 */
package sdk.network.data.jobScheduler.implementation

import androidx.annotation.Keep

@Keep
abstract class Worker {

    sealed class Result {
        object Success : Result()

        object Failure : Result()
    }

    abstract suspend fun doWork(): Result
}
