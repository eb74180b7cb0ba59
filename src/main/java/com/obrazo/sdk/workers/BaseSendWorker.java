package com.obrazo.sdk.workers;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;

/**
 * Base of the SDK's report senders. A sender posts its stored rows with {@link #call}; the
 * response or failure callback shuts down the sender's own executor {@link #l} and hands the
 * outcome to the shared pool, which reports it through {@link #onSendResult}.
 */
public abstract class BaseSendWorker {

    /** The sender's own executor, shut down once the request has an outcome. */
    public final ExecutorService l = Executors.newSingleThreadExecutor();

    /** Released when the outcome of the request has been handled. */
    public final CountDownLatch done = new CountDownLatch(1);

    /** The report request in flight, if one was started. */
    public Call call;

    /** Stops the request in flight and the sender's executor. */
    public void cancel() {
        if (call != null) {
            call.cancel();
        }
        l.shutdownNow();
    }

    /**
     * Takes the outcome of sending {@code sent}: {@code delivered} is true for a successful
     * response, false for an error response or a failure. Releases {@link #done}.
     */
    public void onSendResult(List<?> sent, boolean delivered) {
        done.countDown();
    }
}
