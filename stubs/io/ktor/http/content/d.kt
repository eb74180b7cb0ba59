// Minified name io.ktor.http.content.d: a text body, the served TextContent.
package io.ktor.http.content

import io.ktor.http.ContentType

class d(text: String, contentType: ContentType) : c(TextContent(text, contentType))
