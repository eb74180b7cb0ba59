/*
 * Compresses request bodies with gzip. intercept leaves a request untouched when it has no body or
 * already sets Content-Encoding. Otherwise gzip writes the body once into an in-memory Buffer and
 * wraps it in a RequestBody that reports the compressed size and replays a copy on each write, and
 * the request gets matching Content-Encoding and Content-Length headers.
 */
package io.cloudx.sdk.internal.httpclient

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import okio.BufferedSink
import okio.GzipSink
import okio.buffer

internal class GzipRequestInterceptor : Interceptor {
    private fun gzip(body: RequestBody): RequestBody {
        val buffer = Buffer()
        GzipSink(buffer).buffer().use {
            body.writeTo(it)
        }
        val size = buffer.size
        return object : RequestBody() {
            override fun contentLength() = size
            override fun contentType(): MediaType? = body.contentType()

            override fun writeTo(sink: BufferedSink) {
                // Writing a clone leaves the buffer whole, so the body can be written more than
                // once.
                sink.writeAll(buffer.clone() /* Read only copy */)
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body ?: return chain.proceed(request)
        if (request.header("Content-Encoding") != null) return chain.proceed(request)
        val gzipped = gzip(body)
        return chain.proceed(
            request
                .newBuilder()
                .header("Content-Encoding", "gzip")
                .header("Content-Length", gzipped.contentLength().toString())
                .method(request.method, gzipped)
                .build()
        )
    }
}
