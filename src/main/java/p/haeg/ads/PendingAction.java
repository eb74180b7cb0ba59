/*
 * Tracks one ad request: its params, result class, callback, a random UUID and the HttpRequest
 * that subclasses build. A load counter drives the retry decisions. Subclasses supply the request,
 * the config class, the config listener and whether the result can be cached.
 */
package p.haeg.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;

public abstract class PendingAction<T> {

    /**
     * Example: after three incrementLoadCount calls, canRetry is false; isEarlyLoad holds only for
     * counts 0 and 1.
     */
    public int loadCount = 0;
    @NonNull
    public final AdRequestParams adData;
    @Nullable
    public RequestCallback<T> eventHandler;

    @Nullable
    public Class<T> adClass;

    public volatile UUID requestId = UUID.randomUUID();
    public HttpRequest<T> loader;

    public PendingAction(@NonNull AdRequestParams adData, @Nullable Class<T> adClass, @Nullable RequestCallback<T> eventHandler) {
        this.adData = adData;
        this.eventHandler = eventHandler;
        this.adClass = adClass;
    }

    @Nullable
    public abstract kotlin.jvm.functions.l getConfigListener();

    @Nullable
    public abstract Class<T> getConfigClass();

    @NonNull
    public UUID getRequestId() {
        return requestId;
    }

    @NonNull
    public abstract HttpRequest<T> buildRequest();

    public void incrementLoadCount() {
        this.loadCount++;
    }

    public boolean canRetry() {
        return loadCount < 3;
    }

    public boolean isLoadAttempted() {
        return loadCount > 0;
    }

    public abstract boolean isCacheable();

    public void destroyData() {
        if (adData != null) {
            adData.release();
        }
    }

    public void destroyLoader() {
        if (loader != null) {
            loader.cancel();
        }
        // Drops the callback even when no loader was set.
        eventHandler = null;
    }

    public boolean isEarlyLoad() {
        return loadCount <= 1;
    }
}
