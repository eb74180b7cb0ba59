/*
 * Each call produces one of two values, chosen by kind. Kind 0 gives a new OkHttpClient with a
 * request interceptor, timeouts from owner's CacheConfig and a wrapped default proxy selector. Any
 * other kind gives bytes Base64-decoded from a string supplied by owner.
 */
package com.garlano.mytunerlib.remote.client

import android.util.Base64
import androidx.appcompat.widget.w
import com.garlano.mytunerlib.model.track.CacheConfig
import com.garlano.mytunerlib.network.RequestInterceptor
import com.garlano.mytunerlib.net.proxy.ProxySelectorWrapper
import java.net.ProxySelector
import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import okhttp3.OkHttpClient

/**
 * Value factory backed by [owner].
 *
 * When [kind] == 0, builds the configured [OkHttpClient].
 * Otherwise, returns the Base64-decoded key bytes.
 */

class ClientFactory(
    val owner: w,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                // The builder starts from a fresh OkHttpClient's defaults. owner.d_3 must be a
                // Function0 that returns a String, or the casts throw.
                val builder = OkHttpClient().newBuilder()
                    .addInterceptor(RequestInterceptor((owner.d_3 as Function0<*>).invoke() as String))
                val config = owner.b_3 as CacheConfig
                // maxAgeMs sets the read timeout, staleAgeMs the write timeout and expiryMs the
                // connect timeout, all in milliseconds. OkHttp treats 0 as no timeout.
                val configured = builder
                    .readTimeout(config.maxAgeMs, TimeUnit.MILLISECONDS)
                    .writeTimeout(config.staleAgeMs, TimeUnit.MILLISECONDS)
                    .connectTimeout(config.expiryMs, TimeUnit.MILLISECONDS)
                val proxySelector = ProxySelectorWrapper(ProxySelector.getDefault())
                val holder = ClientHolder.value
                return configured
                    .proxySelector(proxySelector)
                    .build()
            }
            else -> {
                val encoded = (owner.c_3 as Function0<*>).invoke() as String
                // Flag 2 is Base64.NO_WRAP; malformed input throws IllegalArgumentException.
                val decoded = Base64.decode(encoded, 2)
                return decoded
            }
        }
    }
}
