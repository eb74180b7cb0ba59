package p.haeg.ads

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Results stay in enrichedData for the dispatcher's lifetime. Once the job has finished with any
 * value cached, enrich answers synchronously from the cache and does not run the new functions.
 */
abstract class EnrichmentDispatcher(private val coroutineDispatcher: CoroutineDispatcher) {

    private val callbacks = CopyOnWriteArrayList<EnrichmentCallbackData>()
    private val enrichedData = ConcurrentHashMap<ContentType, Any>()
    @Volatile
    private var enrichJob: Job? = null

    /**
     * Synchronized so that concurrent first calls launch a single job. Callbacks added while it
     * runs are served when it finishes.
     */
    @Synchronized
    fun addCallback(
        param: AdRequestParams,
        dataEnricherCallback: EnrichedParamsListener,
        dataEnricherKeys: List<ContentType>,
        enrichments: List<DataEnricherParams>
    ) {
        callbacks.add(EnrichmentCallbackData(param, dataEnricherCallback, dataEnricherKeys))
        // While enrichJob is running, later calls only enqueue their callback, and the
        // enrichments they pass are not run. A finished job is replaced by a new one.
        if (enrichJob?.isCompleted == false) return
        enrichJob = launchEnrichment(enrichments)
        // This runs on any completion, including failure or cancellation. Each queued callback
        // then gets its own keys from whatever was stored.
        enrichJob?.invokeOnCompletion {
            synchronized(this) {
                callbacks.forEach { data ->
                    applyEnrichment(data)
                }
                callbacks.clear()
            }
        }
    }

    private fun launchEnrichment(
        enrichments: List<DataEnricherParams>
    ): Job {
        return AppCoroutines.ioScope.launch(coroutineDispatcher) {
            // Enrichers run one after another, in the order given.
            enrichments.forEach { enricher ->
                val result = enricher.function()
                // ConcurrentHashMap rejects null values, so null results are skipped rather than
                // stored.
                if (result != null) {
                    try {
                        enrichedData[enricher.type] = result
                    } catch (e: Exception) {
                        Logger.e(e)
                    }
                }
            }
        }
    }

    private fun applyEnrichment(enrichmentCallbackData: EnrichmentCallbackData) {
        EnrichedDataUtils.enrichParams(
            enrichmentCallbackData.param,
            enrichmentCallbackData.keys,
            enrichedData
        )
        enrichmentCallbackData.callback.onParamsEnriched(enrichmentCallbackData.param)
    }

    fun enrich(
        param: AdRequestParams,
        dataEnricherCallback: EnrichedParamsListener,
        vararg enrichments: Pair<ContentType, () -> Any?>
    ) {
        val dataEnricherKeys = enrichments.map { it.first }
        val functions = enrichments.map {
            DataEnricherParams(it.first, it.second)
        }
        // An empty map means nothing has been enriched yet, so the request goes through the job
        // path, as it does while the job is still running.
        if (enrichedData.isEmpty() || enrichJob?.isCompleted == false) {
            addCallback(
                param = param,
                dataEnricherCallback = dataEnricherCallback,
                enrichments = functions,
                dataEnricherKeys = dataEnricherKeys
            )
        } else {
            EnrichedDataUtils.enrichParams(param, dataEnricherKeys, enrichedData)
            dataEnricherCallback.onParamsEnriched(param)
        }
    }
}
