package com.obrazo.sdk.networking.beans.response;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * An upload body that notes the time (System.currentTimeMillis) its first byte was written, so
 * the speed test can tell the first-byte delay of an upload; 0 until then.
 */
public class ProgressRequestBody extends RequestBody {
    private final RequestBody delegate;
    public volatile long firstByteTime;

    public ProgressRequestBody(RequestBody delegate) {
        this.delegate = delegate;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                if (firstByteTime == 0L && byteCount > 0) {
                    firstByteTime = System.currentTimeMillis();
                }
                super.write(source, byteCount);
            }
        });
        delegate.writeTo(counting);
        counting.flush();
    }
}
