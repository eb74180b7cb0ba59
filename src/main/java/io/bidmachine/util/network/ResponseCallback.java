/*
 * Receives a request's result or its failure wrapped in ThrowableWrapper.
 */
package io.bidmachine.util.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ResponseCallback {

    /**
     * ConnectionTask passes null here for a 204 response or when no parser is set.
     */
    void onSuccess(@Nullable Object response);

    void onError(@NonNull ThrowableWrapper throwable);
}
