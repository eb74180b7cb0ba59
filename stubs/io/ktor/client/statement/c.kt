// Stand-in for the minified name io.ktor.client.statement.c: an HTTP response (the served ktor
// HttpResponse, wrapped): a() its call (b_3 the request it answers, a(type) reads the body as
// that type), e() its status (a_3 the code), headers its headers; p sends a statement.
package io.ktor.client.statement

import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequest
import io.ktor.http.Headers
import io.ktor.http.HttpStatusCode
import io.ktor.util.AttributeKey
import io.ktor.util.Attributes
import io.ktor.util.reflect.TypeInfo

class c(@JvmField val response: HttpResponse) {
    companion object {
        /** Sends a statement for a caller that hands its continuation in; answers the response as a c. */
        @JvmStatic
        fun p(statement: HttpStatement, continuation: kotlin.coroutines.Continuation<*>): Any? =
            kotlinx.coroutines.callSuspend(continuation) { c(statement.execute()) }
    }

    val headers: Headers get() = response.headers

    fun a(): Call = Call(response.call)

    fun e(): Status = Status(response.status)

    class Call(@JvmField val call: HttpClientCall) {
        @JvmField
        val b_3: Request? = Request(call.request)

        suspend fun a(type: TypeInfo): Any = call.body(type)
    }

    class Request(@JvmField val request: HttpRequest) {
        val attributes = Attrs(request.attributes)
    }

    /** A request's attributes: d reads the value under a key, null when there is none. */
    class Attrs(private val attributes: Attributes) {
        fun <T : Any> d(key: AttributeKey<T>): T? = attributes.getOrNull(key)
    }

    class Status(@JvmField val status: HttpStatusCode) {
        @JvmField
        val a_3: Int = status.value
    }
}
