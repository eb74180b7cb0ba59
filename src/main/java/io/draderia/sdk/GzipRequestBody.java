package io.draderia.sdk;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

/**
 * RequestBody wrapper that compresses the delegate's content using gzip.
 *
 * <p>The Content-Length is reported as unknown since the
 * compressed size is not known in advance.
 */
public final class GzipRequestBody extends RequestBody {
  final RequestBody delegate;

  public GzipRequestBody(final RequestBody delegate) {
    this.delegate = delegate;
  }

  @Override
  public long contentLength() {
    return -1; // We don't know the compressed length in advance!
  }

  @Override
  public MediaType contentType() {
    // The media type is the delegate's, unchanged by compression.
    return delegate.contentType();
  }

  @Override
  public void writeTo(final BufferedSink sink) throws IOException {
    // Closing the gzip sink writes the gzip trailer and also closes the sink passed in; without
    // the close the body ends truncated.
    try (BufferedSink gzipSink = Okio.buffer(new GzipSink(sink))) {
      delegate.writeTo(gzipSink);
    }
  }
}
