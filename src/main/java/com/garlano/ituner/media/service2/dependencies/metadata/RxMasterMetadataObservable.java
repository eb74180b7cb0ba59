/*
 * Builds one metadata stream for a station that polls the server repeatedly, turns each usable
 * reply into a MetadataResponse, and switches to ICY stream metadata once the server part
 * completes. An error anywhere ends the stream with a single empty response tagged MASTER_ERROR.
 */
package com.garlano.ituner.media.service2.dependencies.metadata;

import com.garlano.ituner.media.player.LocalRemotePlayer;
import com.garlano.ituner.utils.Utils;
import com.garlano.mytuner.dataprovider.api.APIResponse;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.concurrent.TimeUnit;

public class RxMasterMetadataObservable {

    /**
     * Serves both as the gap between polls and as the wait before each retry after an error.
     */
    private static final long SERVER_METADATA_REPEAT_SECONDS = 15;
    private static final int SERVER_FAILED_RETRIES = 2;

    public static Observable<MetadataResponse> observeMetadata(
            LocalRemotePlayer player,
            long currentStationRadioId,
            String radioUrl,
            String streamTitleRaw,
            String userId)
    {
        // The filter drops replies flagged as having no metadata before mapping,
        // distinctUntilChanged keeps a repeated poll from emitting an equal response twice, and
        // retryWhen sits below repeatWhen so a retry resubscribes the whole polling loop. Polling
        // repeats without end, so the ICY source is reached only when the retry handler completes
        // after its retries are spent.
        return RxServerMetadataObservable.getObservable(currentStationRadioId, streamTitleRaw, userId)
                // Poll the server again after a delay each time it completes
                .repeatWhen(data -> data.delay(SERVER_METADATA_REPEAT_SECONDS, TimeUnit.SECONDS))
                .filter(rx -> !(rx.getApiMetadata() != null && rx.getApiMetadata().getNoMetadataAvailable()))
                .map(rx -> parseApiMetadata(rx, radioUrl))

                .distinctUntilChanged()
                .retryWhen(data -> retryAttemptsWithDelay(data, SERVER_METADATA_REPEAT_SECONDS, SERVER_FAILED_RETRIES))

                .concatWith(RxIcyMetadataObservable.getObservable(player, radioUrl))
                .onErrorReturnItem(
                        MetadataResponse.emptyResponse(radioUrl, Utils.getCurrentDate(), "MASTER_ERROR"));
    }

    private static MetadataResponse parseApiMetadata(RxServerMetadataResult rx, String radioUrl) {
        APIResponse.RadioMetadata metadata = rx.getApiMetadata();
        // The filter lets replies with null API metadata through, so they still emit an empty
        // response carrying the request date.
        if (metadata == null) {
            return MetadataResponse.emptyResponse(radioUrl, rx.getRequestDate(), "MASTER_API_NULL");
        }
        return new MetadataResponse(
                metadata.getArtistName(),
                metadata.getTrackName(),
                metadata.getArtworkUrlLarge(),
                metadata.getMetadata(),
                metadata.getItunesSongId(),
                metadata.getPreviewUrl(),
                radioUrl,
                rx.getRequestDate(),
                "MASTER_API_PARSE");
    }

    private static Observable<Long> retryAttemptsWithDelay(Observable<Throwable> data, long delaySeconds, int maxRetries) {
        // This method retries getting metadata from server a certain number of times
        // waiting few seconds between each retry

        // One index per allowed retry; once exhausted, the retries complete
        Observable<Integer> indexRange = Observable.range(0, maxRetries);

        // Pair each error with its retry index
        BiFunction<Throwable, Integer, Integer> functionAndGetIndex = (o, i) -> i;

        // Each error waits delaySeconds, clamped at zero, and the timer's emission triggers the
        // resubscription. The index range is built once per subscription, so its retries are spent
        // over the stream's whole life rather than per run of failures.
        return Observable.zip(data, indexRange, functionAndGetIndex).flatMap(retryIndex ->
                Observable.timer(Math.max(delaySeconds, 0), TimeUnit.SECONDS));
    }
}
