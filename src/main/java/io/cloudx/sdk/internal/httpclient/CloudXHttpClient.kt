/*
 * Configures two OkHttpClient setups, each obtained per context through ContextSingleton: a base
 * client with user-agent and logging interceptors, a metrics listener, fixed timeouts and no
 * connection-failure retry, and a gzip variant built from that base.
 */
package io.cloudx.sdk.internal.httpclient

import android.content.Context
import io.cloudx.sdk.internal.util.ContextSingleton
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * CloudXHttpClient provides a factory for creating configured OkHttpClient instances
 * with default timeouts, interceptors, and event listeners for CloudX SDK usage.
 */
internal object CloudXHttpClient {
    private val singleton = ContextSingleton(::createClient)
    private val gzipSingleton = ContextSingleton(::createGzipClient)

    /**
     * Starting from instance(context) keeps all base settings; because gzip is added as a network
     * interceptor, it runs after logging, so the logs show the uncompressed body.
     */
    private fun createGzipClient(context: Context) =
        instance(context).newBuilder().addNetworkInterceptor(GzipRequestInterceptor()).build()

    /**
     * callTimeout caps the whole call at 30 s.
     */
    private fun createClient(context: Context) =
        OkHttpClient.Builder()
            .addInterceptor(UserAgentInterceptor(UserAgentProvider.instance(context)))
            .addInterceptor(createLoggingInterceptor())
            .eventListenerFactory(MetricsEventListener.factory())
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(false)
            .build()

    fun gzipInstance(context: Context): OkHttpClient = gzipSingleton.get(context)
    fun instance(context: Context): OkHttpClient = singleton.get(context)
}
