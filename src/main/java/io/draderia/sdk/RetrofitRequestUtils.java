package io.draderia.sdk;

import okhttp3.Request;

import retrofit2.Invocation;

/**
 * Detects the SDK's marker annotation on the Retrofit method behind a request.
 */
public abstract class RetrofitRequestUtils {

    public static final boolean hasMarkerAnnotation(Request request) {
        // Retrofit tags its requests with an Invocation. Requests built outside Retrofit have none
        // and give false.
        Invocation invocation = request.tag(Invocation.class);
        if (invocation == null) {
            return false;
        }
        return invocation.method().isAnnotationPresent(SdkRequestMarker.class);
    }
}
