// Minified name io.ktor.http.e: the text content types; a is the served ContentType.Text.Plain.
package io.ktor.http

object e {
    @JvmField
    val a: ContentType = ContentType.Text.Plain
}
