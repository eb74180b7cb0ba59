// Stand-in for the CloudX ad servers (init/config, auction and telemetry endpoints), which can't be
// had here. A small HTTP server on 127.0.0.1: the config names its own auction and telemetry
// addresses, the auction answers each ad unit with one bid carrying a plain placeholder creative,
// telemetry posts are taken and dropped. It stops by itself after `lifetimeMillis`. An ad unit may
// be served by another network's bidder (`adUnitNetworks`): the config then lists that bidder with
// its init data, and its bid names the network and the placement, for that network's adapter; a
// unit with native demand gets a native bid (mtype 4) with a placeholder native markup.
// Point the SDK at it with CXDebugConfig.initServer = CXInitServer.Custom(server.initUrl).
package io.cloudx.standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections
import java.util.Timer
import java.util.UUID
import java.util.zip.GZIPInputStream
import kotlin.concurrent.schedule

class CloudXAdServerStandIn(
    /** Ad unit id to type (banner, mrec, interstitial, rewarded, native). */
    private val adUnits: Map<String, String>,
    /** CPM price of each bid, in USD. */
    private val bidPriceCpm: Double = 1.0,
    lifetimeMillis: Long = 5 * 60_000L,
    /** Ad unit id to the adapter code of the network that bids on it (default: cloudx). */
    private val adUnitNetworks: Map<String, String> = emptyMap(),
    /** Init data of each other network's bidder (its app key and ids; Google's waterfall: its placements). */
    private val networkInitData: Map<String, Map<String, Any>> = emptyMap(),
    /** Ad units whose bidder answers with native demand (OpenRTB mtype 4, the placeholder native markup). */
    private val nativeDemand: Set<String> = emptySet(),
) {
    /** A request the server took: path, Authorization header and body. */
    data class Received(val path: String, val authorization: String?, val body: String)

    /** While set, the auction answers "no bid" (204). */
    @Volatile
    var noFill: Boolean = false

    val received: MutableList<Received> = Collections.synchronizedList(mutableListOf())

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val timer = Timer("CloudXAdServerStandIn", true)

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"
    val initUrl: String get() = "$baseUrl/sdk"

    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
        timer.schedule(lifetimeMillis) { stop() }
    }

    fun stop() {
        timer.cancel()
        server.stop(0)
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val gzipped = exchange.requestHeaders.getFirst("Content-Encoding").equals("gzip", ignoreCase = true)
        val body = (if (gzipped) GZIPInputStream(exchange.requestBody) else exchange.requestBody).readBytes().decodeToString()
        received += Received(path, exchange.requestHeaders.getFirst("Authorization"), body)
        when {
            path == "/sdk" -> reply(exchange, 200, config())
            path == "/auction" -> {
                val request = runCatching { JSONObject(body) }.getOrNull()
                val adUnitId = request?.optJSONObject("load")?.optString("adUnitId")
                if (noFill || adUnitId == null || adUnitId !in adUnits) reply(exchange, 204, null)
                else reply(exchange, 200, bidResponse(request.optString("id", UUID.randomUUID().toString()), adUnitId))
            }
            else -> reply(exchange, 204, null)
        }
    }

    private fun reply(exchange: HttpExchange, code: Int, json: String?) {
        val bytes = json?.encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes?.size?.toLong() ?: -1L)
        bytes?.let { exchange.responseBody.write(it) }
    }

    private fun config(): String = JSONObject().apply {
        put("accountId", "standin-account")
        put("accountName", "Stand-in account")
        put("configPayload", "standin-config")
        put("auctionEndpointUrl", "$baseUrl/auction")
        put("endpoints", JSONObject().apply {
            listOf("init", "bidReq", "loadSuccess", "loss", "impression", "click", "reward", "adRevenue", "error", "metrics")
                .forEach { put(it, "$baseUrl/event/$it") }
        })
        put("bidders", JSONArray().apply {
            put(JSONObject().put("network", "cloudx"))
            networkInitData.forEach { (network, data) ->
                put(JSONObject().put("network", network).put("initData", JSONObject(data)))
            }
        })
        put("adUnits", JSONArray().apply {
            adUnits.forEach { (id, type) -> put(JSONObject().put("id", id).put("name", id).put("type", type)) }
        })
        put("serverTimeMs", System.currentTimeMillis())
    }.toString()

    private fun bidResponse(auctionId: String, adUnitId: String): String = JSONObject().apply {
        val network = adUnitNetworks[adUnitId] ?: "cloudx"
        put("id", auctionId)
        put("seatbid", JSONArray().put(JSONObject().put("bid", JSONArray().put(JSONObject().apply {
            put("id", UUID.randomUUID().toString())
            put("price", bidPriceCpm)
            // Google's waterfall bids on the ad unit whose fill it prefetched: its markup names the unit.
            put("adm", if (network == "googleWaterfall") adUnitId else if (adUnitId in nativeDemand) PLACEHOLDER_NATIVE else PLACEHOLDER_CREATIVE)
            if (adUnitId in nativeDemand) put("mtype", 4)
            put("ext", JSONObject().put("cloudx", JSONObject().apply {
                put("rank", 1)
                if (network == "cloudx") {
                    put("meta", JSONObject().put("adaptercode", "cloudx").put("creative_type", "html"))
                } else {
                    put("meta", JSONObject().put("adaptercode", network))
                    put("network_placement", adUnitId)
                    put("adapter_extras", JSONObject().put("placement_id", adUnitId).put("ad_unit_id", adUnitId))
                }
            }))
        }))))
    }.toString()

    companion object {
        /** One solid panel with a word on it. */
        const val PLACEHOLDER_CREATIVE =
            "<html><body style=\"margin:0;background:#1565C0\">" +
                "<div style=\"color:#FFFFFF;font:bold 18px sans-serif;padding:12px\">Ad</div></body></html>"

        /** The title of the placeholder native ad. */
        const val PLACEHOLDER_NATIVE_TITLE = "Ad"

        /** A plain placeholder native ad in OpenRTB native form: its title, description and call to action. */
        const val PLACEHOLDER_NATIVE =
            "{\"native\":{\"ver\":\"1.2\",\"assets\":[{\"id\":1,\"title\":{\"text\":\"$PLACEHOLDER_NATIVE_TITLE\"}}," +
                "{\"id\":2,\"data\":{\"type\":2,\"value\":\"A placeholder ad\"}},{\"id\":3,\"data\":{\"type\":12,\"value\":\"Open\"}}]}}"
    }
}
