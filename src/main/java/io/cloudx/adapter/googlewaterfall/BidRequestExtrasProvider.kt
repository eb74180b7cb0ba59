package io.cloudx.adapter.googlewaterfall

import androidx.annotation.Keep
import io.cloudx.sdk.adapter.CloudXAdapterBidExtrasParams
import io.cloudx.sdk.adapter.CloudXAdapterBidRequestExtrasProvider
import org.json.JSONArray

/**
 * Emits cached fill entries as bid request extras.
 *
 * The resulting JSON array is shipped as a single key:
 *   `{ "fills": "[{adUnitId:..., probesTriggered:..., ...}, ...]" }`
 *
 * Only banner and mrec formats carry fills; everything else gets an empty
 * map.
 */
@Keep
object BidRequestExtrasProvider : CloudXAdapterBidRequestExtrasProvider() {

    /**
     * Always calls onExtrasProvided exactly once. The map is empty when no worker is running, the
     * format is not banner or MREC, or no fills are cached.
     */
    override fun provideExtras(params: CloudXAdapterBidExtrasParams) {
        val worker = WorkerHolder.get()
        if (worker == null) {
            params.logger.d("provideExtras: no worker; emitting empty extras")
            params.listener.onExtrasProvided(emptyMap())
            return
        }

        val placement = params.adFormat.toPlacementFormat()
        if (placement == null) {
            params.logger.d("provideExtras: unsupported adFormat=${params.adFormat.name}; emitting empty extras")
            params.listener.onExtrasProvided(emptyMap())
            return
        }

        val snapshot = worker.snapshotFills(placement)
        if (snapshot.isEmpty()) {
            params.logger.d("provideExtras: no cached fills for format=$placement; emitting empty extras")
            params.listener.onExtrasProvided(emptyMap())
            return
        }

        // The whole array goes out as one string value under "fills". Two cached fills give a
        // two-element array under a single key, not two keys.
        val json = JSONArray().apply { snapshot.forEach { put(it.toJson()) } }.toString()
        params.logger.d("provideExtras: format=$placement fills=${snapshot.size} payload=$json")
        params.listener.onExtrasProvided(mapOf(KEY_FILLS to json))
    }

    private const val KEY_FILLS = "fills"
}
