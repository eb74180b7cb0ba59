// Stand-in for the minified name io.ktor.http.content.a: a request without a body (a), the served
// EmptyContent.
package io.ktor.http.content

object a {
    @JvmField
    val a: OutgoingContent = io.ktor.client.utils.EmptyContent
}
