// Stand-in for the minified name io.ktor.http.v: ktor's HTTP methods under the minified names the
// code reads (c: POST), the served HttpMethod values.
package io.ktor.http

object v {
    @JvmField
    val c: HttpMethod = HttpMethod.Post
}
