/*
 * Drains batches of ad models from a lazily obtained AdBatchQueue and posts each batch through
 * AdEventDispatcher. It also forwards timestamp updates to the same queue. Both entry points
 * launch on the shared app scope. The queue is only created the first time either path touches
 * delegate.
 */
package p.haeg.ads

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal object TaskScheduler {

    private val lazyDelegate = lazy(DefaultInstanceFactory)

    val delegate: AdBatchQueue by lazyDelegate

    fun startLoadLoop(dispatcher: CoroutineDispatcher) {
        AppCoroutines.scope()
            .launch(dispatcher) {
                var shouldContinue = true
                // The loop ends in three cases: nextBatch returns an empty list, its flag is
                // false, or the coroutine is cancelled by onLoadResult.
                while (isActive && shouldContinue) {
                    val pair = delegate.nextBatch()
                    if (pair.second.isEmpty()) {
                        break
                    }
                    // The flag decides whether another batch is fetched after this one, so a false
                    // flag still lets this batch be posted.
                    shouldContinue = pair.first
                    // The callback receives this launch's scope, so a failure result can cancel
                    // the loop that posted the batch.
                    AdEventDispatcher.post(AdBatch(pair.second)) { status, message, _ ->
                        onLoadResult(
                            pair.second,
                            this@launch,
                            status,
                            message
                        )
                    }
                }
            }
    }

    fun scheduleLoad(
        timestamp: Long,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) {
        AppCoroutines.scope()
            .launch(dispatcher) {
                delegate.updateTimestamp(timestamp)
            }
    }

    private fun onLoadResult(
        adModels: List<AdModel>,
        scope: CoroutineScope,
        resultStatus: ResultStatus,
        message: String?
    ) {
        // Only a successful post reports the models back to the queue. Both failure kinds stop the
        // loop instead, and any other status is ignored.
        when (resultStatus) {
            ResultStatus.SUCCESS -> {
                delegate.onBatchPosted(adModels)
            }

            ResultStatus.FAILURE_AND_STOP -> {
                scope.cancel()
            }

            ResultStatus.FAILURE -> {
                scope.cancel()
            }

            else -> {}
        }
    }

    private object DefaultInstanceFactory : () -> AdBatchQueue {
        override fun invoke(): AdBatchQueue {
            return AdBatchQueue.getInstance()
        }
    }
}
