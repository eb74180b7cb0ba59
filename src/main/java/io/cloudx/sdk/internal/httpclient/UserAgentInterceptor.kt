/*
 * OkHttp interceptor that adds the SDK's User-Agent header to requests that don't already carry
 * one.
 */
package io.cloudx.sdk.internal.httpclient

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets the SDK's User-Agent on every request that has none.
 */
class UserAgentInterceptor(private val userAgentProvider: UserAgentProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A User-Agent set by the caller is left as it is, so a per-request value takes
        // precedence.
        if (request.header("User-Agent") != null) return chain.proceed(request)
        return chain.proceed(
            request.newBuilder().header("User-Agent", userAgentProvider.userAgentOrFallback()).build()
        )
    }
}
