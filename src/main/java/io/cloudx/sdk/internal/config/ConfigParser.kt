/*
 * Turns the init server's JSON body into a Config in a single pass. jsonToConfig reads the top
 * level and the nested blocks itself, hands each ad unit to toAdUnit and the metrics block to
 * toMetricsConfig, and leans on small helpers that turn missing keys or arrays into null or empty
 * lists. Any JSONException thrown anywhere in the parse ends up in the one catch and becomes a
 * NETWORK_INVALID_RESPONSE failure, so a partial Config is never returned. Optional blocks that
 * are absent fall back to the default-constructed config classes.
 */
@file:JvmName("ConfigParserKt")

package io.cloudx.sdk.internal.config

import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogLevel
import io.cloudx.sdk.CloudXReward
import io.cloudx.sdk.internal.remotelog.RemoteLogConfig
import io.cloudx.sdk.internal.telemetry.TelemetryEventsConfig
import io.cloudx.sdk.internal.telemetry.TelemetryLogsConfig
import io.cloudx.sdk.internal.telemetry.TelemetryMetricConfig
import io.cloudx.sdk.internal.telemetry.TelemetryMetricsConfig
import io.cloudx.sdk.internal.toAdNetwork
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.toBundle
import io.cloudx.sdk.internal.util.toFailure
import io.cloudx.sdk.internal.util.toSuccess
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Parses the init server's answer into [Config]. The top level holds the account, the
 * "configPayload" token, "auctionEndpointUrl", the optional arbiter and Nefta URLs, "endpoints"
 * (telemetry URLs by event), "bidders" (network, initData, softInitTimeoutMs,
 * bidRequestExtrasTimeoutMs), "adUnits" (id, name, type: banner|mrec|interstitial|rewarded|native,
 * timeouts, retries, refreshRateMs, arbiterEnabled, reward), "metrics", "device", "remoteLog",
 * "telemetryMetrics", "telemetryEvents", "telemetryLogs" and "serverTimeMs".
 * A body that isn't such JSON gives NETWORK_INVALID_RESPONSE.
 */
internal fun String.jsonToConfig(): CXResult<Config> = try {
    // JSONObject(this) throws JSONException for a body that is not a JSON object, and that
    // exception goes to the catch at the end.
    val root = JSONObject(this)
    // A missing "endpoints" object is replaced by an empty one, so every endpoint URL read from it
    // comes out null instead of throwing.
    val endpoints = root.optJSONObject("endpoints") ?: JSONObject()
    // accountId and auctionEndpointUrl are read with getString, so a config without either one
    // fails as a whole, while every other key is optional. associate in bidders keeps the last
    // entry when two bidders name the same network, and associateBy in adUnits keeps the last unit
    // for a repeated id.
    Config(
        accountId = root.getString("accountId"),
        accountName = root.optString("accountName"),
        country = root.optString("country"),
        configPayload = root.optString("configPayload"),
        auctionEndpointUrl = root.getString("auctionEndpointUrl"),
        arbiterEndpointUrl = root.optStringOrNull("arbiterEndpointUrl"),
        arbiterTimeoutMs = root.optLongOrNull("arbiterTimeoutMs"),
        neftaInitUrl = root.optStringOrNull("neftaInitUrl"),
        sdkInitEndpointUrl = endpoints.optStringOrNull("init"),
        sdkBidReqEndpointUrl = endpoints.optStringOrNull("bidReq"),
        sdkLoadSuccessEndpointUrl = endpoints.optStringOrNull("loadSuccess"),
        sdkLossEndpointUrl = endpoints.optStringOrNull("loss"),
        sdkImpressionEndpointUrl = endpoints.optStringOrNull("impression"),
        sdkClickEndpointUrl = endpoints.optStringOrNull("click"),
        sdkRewardEndpointUrl = endpoints.optStringOrNull("reward"),
        sdkAdRevenueEndpointUrl = endpoints.optStringOrNull("adRevenue"),
        sdkErrorEndpointUrl = endpoints.optStringOrNull("error"),
        sdkMetricsEndpointUrl = endpoints.optStringOrNull("metrics"),
        sdkCrashEndpointUrl = endpoints.optStringOrNull("crash"),
        sdkLogEndpointUrl = endpoints.optStringOrNull("log"),
        bidders = root.optJSONArray("bidders").objects().associate { bidder ->
            bidder.getString("network").toAdNetwork() to Config.Bidder(
                initData = (bidder.optJSONObject("initData") ?: JSONObject()).toBundle(),
                softInitTimeoutMs = bidder.optLong("softInitTimeoutMs", 3000L),
                bidRequestExtrasTimeoutMs = bidder.optLongOrNull("bidRequestExtrasTimeoutMs"),
            )
        },
        adUnits = root.optJSONArray("adUnits").objects().mapNotNull { it.toAdUnit() }.associateBy { it.id },
        metrics = root.optJSONObject("metrics")?.toMetricsConfig() ?: Config.MetricsConfig(),
        deviceConfig = root.optJSONObject("device")?.let {
            // "test" is an int flag, and InitializationService treats any non-zero value as test
            // mode. A minLevel that is missing or not a CloudXLogLevel name throws inside
            // runCatching and falls back to INFO.
            Config.DeviceConfig(test = it.optInt("test", 0), debug = it.optBoolean("debug", false))
        } ?: Config.DeviceConfig(),
        remoteLogConfig = root.optJSONObject("remoteLog")?.let { log ->
            RemoteLogConfig(
                minLevel = runCatching { CloudXLogLevel.valueOf(log.optString("minLevel").uppercase()) }
                    .getOrDefault(CloudXLogLevel.INFO),
                messageFilters = log.optJSONArray("messageFilters").strings(),
                durationSeconds = log.optLongOrNull("durationSeconds"),
                maxEntries = if (log.has("maxEntries")) log.getInt("maxEntries") else null,
            )
        },
        telemetryMetricsConfig = root.optJSONObject("telemetryMetrics")?.let { m ->
            TelemetryMetricsConfig(
                sendIntervalSeconds = m.optLong("sendIntervalSeconds", 60),
                maxQueueSize = m.optInt("maxQueueSize", 300),
                sampleRate = m.optDouble("sampleRate", 1.0),
                metrics = m.optJSONObject("metrics")?.let { byName ->
                    byName.keys().asSequence().associateWith { name ->
                        TelemetryMetricConfig(sampleRate = byName.getJSONObject(name).optDouble("sampleRate", 1.0))
                    }
                } ?: emptyMap(),
            )
        } ?: TelemetryMetricsConfig(),
        telemetryEventsConfig = root.optJSONObject("telemetryEvents")?.let {
            // Converting to a set collapses event names that are listed more than once.
            TelemetryEventsConfig(oncePerAuctionEvents = it.optJSONArray("oncePerAuctionEvents").strings().toSet())
        } ?: TelemetryEventsConfig(),
        telemetryLogsConfig = root.optJSONObject("telemetryLogs")?.let {
            // Missing keys take the defaults of 300 entries and 10 seconds.
            TelemetryLogsConfig(
                maxBufferSize = it.optInt("maxBufferSize", 300),
                flushIntervalSeconds = it.optLong("flushIntervalSeconds", 10),
            )
        } ?: TelemetryLogsConfig(),
        serverTimeMs = root.optLongOrNull("serverTimeMs"),
    ).toSuccess()
} catch (e: JSONException) {
    // The parser's message goes into the failure text, and the exception is kept as the cause.
    CloudXErrorCode.NETWORK_INVALID_RESPONSE.toFailure("Invalid config: ${e.message}", e)
}

/**
 * Returns null for a missing or unknown "type", and the caller drops those units with mapNotNull.
 * A missing "id" throws and fails the whole config. "name" defaults to the id.
 */
private fun JSONObject.toAdUnit(): Config.AdUnit? {
    val id = getString("id")
    val name = optString("name", id)
    // The defaults are a 3000 ms bid timeout, a 5000 ms load timeout and 1 retry. The 30000 ms
    // refresh rate is used only by the banner and MREC units.
    val bidTimeout = optInt("bidResponseTimeoutMs", 3000)
    val loadTimeout = optInt("adapterLoadTimeoutMs", 5000)
    val retries = optInt("bidRequestMaxRetries", 1)
    val refresh = optInt("refreshRateMs", 30_000)
    val arbiter = optBoolean("arbiterEnabled", false)
    // The type is lowercased before matching, so "Banner" and "BANNER" both give a standard
    // banner. A rewarded unit with no "reward" object gets CloudXReward("", 0). A reward object
    // with a missing label or amount falls back to the optString and optInt defaults.
    return when (optString("type").lowercase()) {
        "banner" -> Config.AdUnit.Banner.Standard(id, name, bidTimeout, loadTimeout, retries, refresh, arbiter)
        "mrec" -> Config.AdUnit.Banner.MREC(id, name, bidTimeout, loadTimeout, retries, refresh, arbiter)
        "interstitial" -> Config.AdUnit.Interstitial(id, name, bidTimeout, loadTimeout, retries, arbiter)
        "rewarded" -> Config.AdUnit.Rewarded(
            id, name, bidTimeout, loadTimeout, retries,
            reward = optJSONObject("reward")?.let { CloudXReward(it.optString("label"), it.optInt("amount")) }
                ?: CloudXReward("", 0),
            arbiterEnabled = arbiter,
        )
        "native" -> Config.AdUnit.Native(id, name, bidTimeout, loadTimeout, retries, arbiter)
        else -> null
    }
}

/**
 * The defaults are the same as for telemetryMetrics: a 60 s interval, a queue of 300 and a sample
 * rate of 1.0.
 */
private fun JSONObject.toMetricsConfig() = Config.MetricsConfig(
    sendIntervalSeconds = optLong("sendIntervalSeconds", 60),
    maxQueueSize = optInt("maxQueueSize", 300),
    sampleRate = optDouble("sampleRate", 1.0),
)

/**
 * The has check together with isNotEmpty maps both an absent key and an empty value to null.
 */
private fun JSONObject.optStringOrNull(key: String): String? = optString(key).takeIf { has(key) && it.isNotEmpty() }

/**
 * The isNull check makes an explicit JSON null come back as null. A value that getLong cannot read
 * as a long throws, which fails the whole config.
 */
private fun JSONObject.optLongOrNull(key: String): Long? = if (has(key) && !isNull(key)) getLong(key) else null

/**
 * A null array gives an empty list. An element that is not an object makes getJSONObject throw,
 * which fails the whole config.
 */
private fun JSONArray?.objects(): List<JSONObject> =
    if (this == null) emptyList() else (0 until length()).map { getJSONObject(it) }

/**
 * A null array gives an empty list, so an absent messageFilters or oncePerAuctionEvents comes out
 * empty.
 */
private fun JSONArray?.strings(): List<String> =
    if (this == null) emptyList() else (0 until length()).map { getString(it) }
