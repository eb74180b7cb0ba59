// Minified name io.ktor.http.content.c: a request body as ktor sends it, holding the served
// OutgoingContent (a); b() is its content type.
package io.ktor.http.content

import io.ktor.http.ContentType

abstract class c(@JvmField val a: OutgoingContent) {
    fun b(): ContentType? = a.contentType
}
