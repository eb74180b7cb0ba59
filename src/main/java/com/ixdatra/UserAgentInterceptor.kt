/*
 * Adds User-Agent, X-Platform and X-Version headers to every outgoing request. The User-Agent
 * joins the SDK name and version with the Android release, for example "ExampleSdk/2.1.3
 * Android/14". It is built once, on first use.
 */
package com.ixdatra

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

internal object UserAgentInterceptor : Interceptor {
    private val userAgentLazy = lazy { createUserAgent() }
    private val cachedUserAgent by userAgentLazy


    private fun createUserAgent(): String =
        "ExampleSdk" +
                "/" +
                "2.1.3" +
                " " +
                "Android" +
                "/" +
                Build.VERSION.RELEASE

    override fun intercept(chain: Interceptor.Chain): Response = chain.run {
        // addHeader appends rather than replaces, so a User-Agent already on the request stays
        // alongside this one.
        proceed(
            request()
                .newBuilder()
                .addHeader(
                    "User-Agent",
                    cachedUserAgent,
                )
                .addHeader("X-Platform", "android")
                .addHeader(
                    "X-Version",
                    "2.1.3",
                )
                .build()
        )
    }

}
