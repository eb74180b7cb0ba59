/*
 * Implements a two-argument suspend function whose behaviour is picked by variant, with captured
 * holding the state each variant needs. Variant 0 forwards a captured flow into the receiving
 * collector. Variant 1 emits the result of RadioMetadataFactory.create, built from a captured
 * string and the tag "MASTER_ERROR". Variants 2 to 6 cast the receiver to the
 * io.ktor.util.pipeline type: they run its c() with a side call on failure, replace a request body
 * with content, rewrap a channel body, or call a captured handler with its a_3 value.
 */
@file:Suppress("UNCHECKED_CAST")

package com.garlano.ituner.media.service2.dependencies.metadata

import io.ktor.client.plugins.l
import java.io.InputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Completion and arity are accepted for the constructor signature only.
class HttpPipelineInterceptor(
    val captured: Any?,
    completion: Continuation<*>?,
    val variant: Int
) : suspend (Any?, Any?) -> Unit {

    /**
     * captured is left null here. Variants 3 and 4 never read captured; the others cast it.
     */
    constructor(arity: Int, variant: Int, completion: Continuation<*>?) : this(null, completion, variant)

    override suspend fun invoke(receiver: Any?, value: Any?) {
        when (variant) {
            0 -> (receiver as FlowCollector<Any?>).emitAll(captured as Flow<Any?>)
            1 -> {
                val songMetadata = RadioMetadataFactory.create(captured as String, kotlin.math.a.n(), "MASTER_ERROR")
                (receiver as FlowCollector<Any?>).emit(songMetadata)
            }
            2 -> {
                val context = receiver as io.ktor.util.pipeline.f
                try {
                    context.c()
                } catch (cause: Throwable) {
                    val monitor = (captured as io.ktor.client.c).j
                    androidx.compose.foundation.text.modifiers.h.x(
                        (monitor.b as io.ktor.util.collections.b).a(io.ktor.client.utils.a.d)
                    )
                    // The original failure is rethrown after the side call, so callers still see
                    // the same exception.
                    throw cause
                }
            }
            3 -> {
                val context = receiver as io.ktor.util.pipeline.f
                val body = value
                val request = context.a_3 as io.ktor.client.request.d
                val headers = request.c_3
                // An Accept header is set only when none is present, so an explicit value is never
                // overwritten.
                if (headers.Z("Accept") == null) {
                    request.c_3.L("Accept", "*/*")
                }
                val contentType = androidx.media3.common.audio.b.g(request)
                // A String with no content type from b.g falls back to io.ktor.http.e.a. An
                // InputStream is wrapped together with the request rather than the context. A body
                // of any other type, null included, gives null, so the request is left unchanged.
                val content: io.ktor.http.content.c? = when (body) {
                    is String -> io.ktor.http.content.d(body, contentType ?: io.ktor.http.e.a)
                    is ByteArray -> io.ktor.client.plugins.g(contentType, body)
                    is io.ktor.utils.io.t -> io.ktor.client.plugins.h(context, contentType, body)
                    is io.ktor.http.content.c -> body
                    is InputStream -> io.ktor.client.plugins.h(request, contentType, body)
                    else -> null
                }
                // Replacement happens only when content exists and its b() is non-null. The
                // Content-Type entry is then removed from the header map, a message naming the
                // body's runtime class goes to k.a.i, and the context receives the new content.
                if (content?.b() != null) {
                    (request.c_3.b_3 as MutableMap<Any?, Any?>).remove("Content-Type")
                    io.ktor.client.plugins.k.a.i(
                        "Transformed with default transformers request body for ${request.a} from ${body!!::class}"
                    )
                    context.d(content)
                }
            }
            4 -> {
                val context = receiver as io.ktor.util.pipeline.f
                val container = value as io.ktor.client.statement.d
                val info = container.a
                val body = container.b
                // Only a channel body whose requested type is InputStream is converted. It is
                // wrapped through l with 1, then through l with 0, and the context gets a new
                // container that keeps the same info.
                if (body is io.ktor.utils.io.t && info.a == InputStream::class) {
                    (context.a_3 as io.ktor.client.call.c).coroutineContext[Job]
                    val channelStream = l(body, 1)
                    val stream = l(channelStream, 0)
                    context.d(io.ktor.client.statement.d(info, stream))
                }
            }
            5 -> {
                val context = receiver as io.ktor.util.pipeline.f
                // Calls the captured three-argument handler with a new api.f, the context's a_3
                // and its b(), and drops the handler's result.
                val handler = captured as suspend (io.ktor.client.plugins.api.f, Any?, Any?) -> Any?
                handler.invoke(io.ktor.client.plugins.api.f(), context.a_3, context.b())
            }
            else -> {
                val context = receiver as io.ktor.util.pipeline.f
                val handler = captured as suspend (Any?) -> Any?
                handler.invoke(context.a_3)
            }
        }
    }
}
