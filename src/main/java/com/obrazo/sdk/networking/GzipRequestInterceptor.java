/*
 * Compresses outgoing OkHttp POST bodies for /mobile/ endpoints. Such a request is rebuilt with a
 * Content-Encoding gzip header and its body wrapped in GzipRequestBody, while every other request
 * goes on unchanged.
 */
package com.obrazo.sdk.networking;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class GzipRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(final Chain chain) throws IOException {
        final Request originalRequest = chain.request();
        // Example: a POST with a body to /api/mobile/report is compressed; a GET, a POST without a
        // body, or a POST to /api/mobile with no trailing slash is not.
        if ("POST".equalsIgnoreCase(originalRequest.method()) && originalRequest.body() != null) {
            final String encodedPath = originalRequest.url().encodedPath();
            if (!encodedPath.contains("/mobile/")) {
                // Only requests to /mobile/ endpoints are compressed; send the others unchanged.
                return chain.proceed(originalRequest);
            }
        } else {
            return chain.proceed(originalRequest);
        }
        final Request compressedRequest = originalRequest.newBuilder()
                .header("Content-Encoding", "gzip")
                .method(originalRequest.method(), new GzipRequestBody(originalRequest.body()))
                .build();
        return chain.proceed(compressedRequest);
    }
}
