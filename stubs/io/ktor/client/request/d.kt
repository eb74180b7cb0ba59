// Minified name io.ktor.client.request.d: ktor's request builder under the minified members its
// callers use, wrapping the served HttpRequestBuilder: c_3 headers, b_3 method, d body,
// a(type) body type, a url, f_3 attributes.
package io.ktor.client.request

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.util.AttributeKey
import io.ktor.util.Attributes
import io.ktor.util.reflect.TypeInfo

@OptIn(io.ktor.util.InternalAPI::class)
class d {
    val builder = HttpRequestBuilder()

    @JvmField
    val c_3 = Headers(builder.headers)

    @JvmField
    val f_3 = Attrs(builder.attributes)

    var b_3: HttpMethod
        get() = builder.method
        set(value) {
            builder.method = value
        }

    var d: Any
        get() = builder.body
        set(value) {
            builder.body = value
        }

    val a: URLBuilder
        get() = builder.url

    fun a(type: TypeInfo?) {
        builder.bodyType = type
    }

    /** The request's headers: L appends, Z reads the first value, Y the mutable value list. */
    class Headers(private val headers: HeadersBuilder) {
        fun L(name: String, value: String) = headers.append(name, value)

        fun Z(name: String): String? = headers[name]

        /** Adds the Content-Type value. */
        fun B0(contentType: String) = headers.append("Content-Type", contentType)

        fun Y(name: String): MutableList<String> {
            // appendAll with no values makes the (empty) list for the name when there is none.
            headers.appendAll(name, emptyList())
            return headers.getAll(name) as MutableList<String>
        }

        /** The headers by name; removing a name removes that header. */
        val b_3: MutableMap<String, List<String>>
            get() = object : AbstractMutableMap<String, List<String>>() {
                override val entries: MutableSet<MutableMap.MutableEntry<String, List<String>>>
                    get() = headers.entries().associate { it.key to it.value }.toMutableMap().entries

                override fun put(key: String, value: List<String>): List<String>? {
                    val old = headers.getAll(key)
                    headers.remove(key)
                    headers.appendAll(key, value)
                    return old
                }

                override fun remove(key: String): List<String>? {
                    val old = headers.getAll(key)
                    headers.remove(key)
                    return old
                }
            }
    }

    /** The request's attributes: a puts a value under its key. */
    class Attrs(private val attributes: Attributes) {
        @Suppress("UNCHECKED_CAST")
        fun a(key: AttributeKey<*>, value: Any) = attributes.put(key as AttributeKey<Any>, value)
    }
}
