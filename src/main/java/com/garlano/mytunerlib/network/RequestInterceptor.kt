/*
 * Interceptor whose behaviour is fixed by which public constructor built it. The lambda
 * constructor sets mode 0 and the string constructor sets mode 1. Because the primary constructor
 * is private, each mode always carries its matching payload type, which the casts in intercept
 * rely on.
 */
package com.garlano.mytunerlib.network

import com.garlano.mytunerlib.text.codec.StringDecoder
import com.garlano.mytunerlib.remote.client.Sources
import java.io.Serializable
import kotlin.jvm.internal.Lambda
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Mode 0 reports the request body length to a callback; any other mode adds a header to the request.
 */
class RequestInterceptor private constructor(
    val mode: Int,
    val payload: Serializable,
) : Interceptor {

    /**
     * The callback is stored as the Serializable payload, which Lambda instances satisfy.
     */
    constructor(sizeCallback: (Long) -> Unit) : this(0, sizeCallback as Lambda<*>)

    constructor(language: String) : this(1, language)

    @Suppress("UNCHECKED_CAST")
    override fun intercept(chain: Interceptor.Chain): Response =
        when (mode) {
            0 -> {
                val request = chain.request()
                Sources.mainSource
                val sizeCallback = payload as (Long) -> Unit
                val body = request.body
                // Requests without a body, such as a plain GET, never reach the callback. OkHttp
                // reports an unknown length as -1.
                if (body != null) {
                    val contentLength = body.contentLength()
                    sizeCallback(contentLength)
                }
                chain.proceed(request)
            }

            else -> {
                val original: Request = chain.request()
                val requestBuilder = original.newBuilder()
                // addHeader appends rather than replaces, so an existing header of the same name
                // stays alongside this one.
                requestBuilder.addHeader(
                    StringDecoder.decodeString("country_id"),
                    payload as String,
                )
                chain.proceed(requestBuilder.build())
            }
        }
}
