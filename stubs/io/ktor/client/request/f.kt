// Stand-in for the minified name io.ktor.client.request.f: ktor's request-builder helpers (a: the
// url(String) that sets the request's address), handing on to the served HttpRequestBuilder.
package io.ktor.client.request

object f {
    @JvmStatic
    fun a(builder: d, url: String) {
        builder.builder.url(url)
    }
}
