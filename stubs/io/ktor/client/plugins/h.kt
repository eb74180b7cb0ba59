// Minified name io.ktor.client.plugins.h: a streamed body with the request's content type, read from
// a byte channel or from an InputStream (the served ReadChannelContent).
package io.ktor.client.plugins

import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toByteReadChannel
import java.io.InputStream

class h private constructor(type: ContentType?, source: () -> ByteReadChannel) : io.ktor.http.content.c(
    object : OutgoingContent.ReadChannelContent() {
        override val contentType: ContentType? = type
        override fun readFrom(): ByteReadChannel = source()
    }
) {
    constructor(context: io.ktor.util.pipeline.f, type: ContentType?, channel: io.ktor.utils.io.t) :
        this(type, { channel })

    constructor(request: io.ktor.client.request.d, type: ContentType?, stream: InputStream) :
        this(type, { stream.toByteReadChannel() })
}
