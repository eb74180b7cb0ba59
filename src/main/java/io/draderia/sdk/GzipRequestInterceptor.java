package io.draderia.sdk;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OkHttp interceptor that compresses the bodies of requests marked for gzip.
 * Adds the "X-Content-Encoding: gzip" header for compressed requests.
 */
public final class GzipRequestInterceptor implements Interceptor {
    /**
     * The interceptor holds no state, so this one shared instance can serve any number of clients.
     */
    public static final GzipRequestInterceptor INSTANCE = new GzipRequestInterceptor();

    private GzipRequestInterceptor() {
    }

    private final GzipRequestBody gzipBody(RequestBody body) {
        return new GzipRequestBody(body);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        RequestBody body = request.body();

        // Request marked for gzip with a non-empty body - gzip it
        if (RetrofitRequestUtils.hasMarkerAnnotation(request) && body != null && body.contentLength() != 0) {
            // Only a length of exactly 0 is skipped; an unknown length (-1) is still compressed.
            // The method is kept, and only the body and header change.
            Request gzippedRequest = request.newBuilder()
                    .header("X-Content-Encoding", "gzip")
                    .method(request.method(), gzipBody(body))
                    .build();
            return chain.proceed(gzippedRequest);
        }

        // Not marked for gzip - pass through unchanged
        return chain.proceed(request);
    }
}
