// Minified name io.ktor.client.plugins.g: a byte array body with the request's content type (the
// served ByteArrayContent).
package io.ktor.client.plugins

import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent

class g(type: ContentType?, bytes: ByteArray) : io.ktor.http.content.c(
    object : OutgoingContent.ByteArrayContent() {
        override val contentType: ContentType? = type
        override val contentLength: Long = bytes.size.toLong()
        override fun bytes(): ByteArray = bytes
    }
)
