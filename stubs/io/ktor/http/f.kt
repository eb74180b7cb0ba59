// Stand-in for the minified name io.ktor.http.f: a header value with parameters (a Content-Type)
// on the served ktor HeaderValueWithParameters; a reads a parameter by name (null when absent),
// toString gives the header text.
package io.ktor.http

open class f(content: String, parameters: List<HeaderValueParam> = emptyList()) :
    HeaderValueWithParameters(content, parameters) {
    fun a(name: String): String? = parameter(name)
}
