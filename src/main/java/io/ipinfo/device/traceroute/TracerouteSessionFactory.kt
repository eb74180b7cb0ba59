/*
 * Builds one TraceSession for a traceroute run. It reads the public domain on the IO dispatcher
 * and creates an IpInfoService through Retrofit for the given network. It bundles these with a
 * cold hop flow and a lookup closure over that service. The hops are not probed until the session
 * collects the flow.
 */
package io.ipinfo.device.traceroute

import android.content.Context
import android.net.Network
import io.ipinfo.device.models.IPInfo
import io.ipinfo.device.models.IpInfoQuery
import io.ipinfo.device.network.ApiClientBuilder
import io.ipinfo.device.network.IpInfoService
import io.ipinfo.device.utils.AppUtils
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class TracerouteSessionFactory {

    suspend fun createSession(
        context: Context,
        publicIP: String?,
        network: Network,
        query: IpInfoQuery,
        firstTtl: Int,
        maxTtl: Int,
        timeoutMs: Long
    ): TraceSession {
        // A null domain becomes an empty string, so the session always gets a non-null
        // originDomain.
        val originDomain = withContext(Dispatchers.IO) { getPublicDomain(context) }.orEmpty()
        val afterDomain = io.ktor.util.pipeline.k.g(context)
        val service = ApiClientBuilder(context, network).buildRetrofit(AppUtils.instance.baseUrl)
            .create(IpInfoService::class.java)
        val id = UUID.randomUUID()
        // Hops are probed off the caller's thread.
        val hops = flow { emitAll(traceHops(publicIP, network, firstTtl, maxTtl, timeoutMs)) }
            .flowOn(Dispatchers.IO)
        // The closure captures one service and afterDomain, so every hop lookup in this session
        // reuses that client and value.
        val lookup: suspend (String, String?) -> IPInfo? = { ip, url ->
            service.lookup(ip, url, afterDomain)
        }
        return TraceSession(id, publicIP, hops, originDomain, query, lookup)
    }
}
