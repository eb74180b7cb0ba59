/*
 * Compresses an OkHttp request body as it is sent: writeTo routes the wrapped body's bytes through
 * a gzip sink, and the media type passes through unchanged.
 */
package com.obrazo.sdk.networking;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

/**
 * The wrapped body written through gzip; its length is unknown until it is written.
 */
class GzipRequestBody extends RequestBody {
    private final RequestBody body;

    GzipRequestBody(RequestBody body) {
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return -1;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
        body.writeTo(gzipSink);
        // Closing finishes the gzip stream by writing its trailer; without it the sent body would
        // end truncated.
        gzipSink.close();
    }
}
