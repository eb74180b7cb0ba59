package io.cloudx.sdk.internal.httpclient

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor for development tunneling services that add interstitials.
 *
 * Adds the "bypass-tunnel-reminder" header to requests going to
 * loca.lt and localtunnel.me domains.
 *
 * This is a no-op for all other domains.
 */
internal class TunnelBypassInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val host = request.url.host.lowercase()

        if (isTunnelDomain(host)) {
            val modifiedRequest = request.newBuilder()
                .header("bypass-tunnel-reminder", "1")
                .build()
            return chain.proceed(modifiedRequest)
        }

        return chain.proceed(request)
    }

    /**
     * The leading dot stops a lookalike such as "xloca.lt" from matching. The bare domain is
     * checked separately.
     */
    private fun isTunnelDomain(host: String): Boolean {
        // loca.lt hosts
        if (host.endsWith(".loca.lt") || host == "loca.lt") return true
        // localtunnel.me hosts
        if (host.endsWith(".localtunnel.me") || host == "localtunnel.me") return true
        return false
    }
}
