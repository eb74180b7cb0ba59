/*
 * Converts between JSON text and result objects by choosing one injected converter for each task
 * kind. parseTask reads the text, takes the first element if it is an array, matches its
 * "job_type" to a TaskKind by exact name and hands the object to createTask, which calls that
 * kind's converter. taskToJson goes the other way: it gets the kind from the result's jobType,
 * then either calls the matching converter or builds a base JSON with an item array itself, and
 * returns the text. Both directions return null instead of throwing on malformed JSON, unknown
 * kinds, kinds with no payload, or converter failures.
 */
package com.cyleren

import com.google.android.exoplayer2.util.v
import com.cyleren.TaskKind.*
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * Serializes and deserializes [CoreResult] instances to and from JSON.
 */
class TaskSerializer(
    val downloadSpeedConverter: ResultConverter,
    val uploadSpeedConverter: ResultConverter,
    val videoConverter: ResultConverter,
    val coreConverter: ExtendedResultConverter,
    val endCoreConverter: ExtendedResultConverter,
    val dailyConverter: ResultConverter,
    val udpConverter: ResultConverter,
    val udpVerificationConverter: EventMapper,
    val latencyConverter: ExtendedResultConverter,
    val publicIpConverter: ResultConverter,
    val tracerouteConverter: ResultConverter,
    val throughputDownloadConverter: ResultConverter,
    val throughputUploadConverter: ResultConverter,
    val throughputServerResponseConverter: ResultConverter,
    val throughputIcmpConverter: ResultConverter,
    val throughputIcmpPingConverter: EventMapper,
    val throughputIcmpTracerouteConverter: EventMapper,
    val schedulerInfoConverter: ResultConverter,
    val connectionInfoConverter: ExtendedResultConverter,
    val wifiScanConverter: ExtendedResultConverter,
    val welneVoConverter: ResultConverter,
    val wifiInformationElementsConverter: ResultConverter,
    val httpHeadLatencyConverter: ExtendedResultConverter,
    val sdkTaskLoggerConverter: EventMapper,
    val concurrentJobConverter: EventMapper,
    val logger: v,
) : EventMapper {

    /**
     * Expects a String or null; null, empty or whitespace-only text returns null before any
     * parsing.
     */
    override fun parseTask(input: Any?): Any? {
        val taskJson = input as String?
        if (taskJson.isNullOrBlank()) return null
        return try {
            // Reads only the first JSON value, so the code can tell an array from an object before
            // the full parse.
            val json = JSONTokener(taskJson).nextValue() ?: return null
            // Array input is read from its first element
            val jsonObject = if (json is JSONArray) json.getJSONObject(0) else JSONObject(taskJson)
            try {
                // A missing "job_type" key throws JSONException, which the outer catch turns into
                // null.
                val jobType = jsonObject.getString("job_type")
                // Compares against enum names exactly and is case-sensitive, so "UDP" matches but
                // "udp" gives null, and so does any unknown name.
                val taskKind = TaskKind.values().find {
                    it.name == jobType
                }
                if (taskKind != null) createTask(taskKind, jsonObject) else null
            } catch (e: IllegalArgumentException) {
                null
            }
        } catch (e: JSONException) {
            null
        }
    }

    /**
     * Returns JSON text, not a JSONObject; a null input returns null.
     */
    override fun taskToJson(input: Any?): Any? {
        val result = input as CoreResult? ?: return null
        // A null kind falls into the last branch of the when and produces null.
        val taskKind = TaskKind.fromName(result.jobType())
        // Any exception while converting gives null. This includes a ClassCastException when
        // jobType names a kind whose result class does not match this result.
        val json = try {
            when (taskKind) {
                DOWNLOAD_SPEED -> downloadSpeedConverter.downloadSpeedToJson(result as DownloadSpeedResult)
                UPLOAD_SPEED -> uploadSpeedConverter.uploadSpeedToJson(result as UploadSpeedResult)
                // The video result writes its own JSON string, which is parsed back so that every
                // branch ends in a JSONObject.
                VIDEO -> JSONObject((result as VideoResult).toJsonString())
                // Aggregate kinds start from ResultJson.toBaseJson, then store each item's toJson
                // in an array under a kind-specific key. END_CORE, FLUSH_CONNECTION_INFO and
                // WIFI_SCAN repeat this pattern with their own keys.
                CORE -> {
                    val r = result as CoreJobResult
                    val parent = ResultJson.toBaseJson(r)
                    val items = JSONArray()
                    r.items.forEach { items.put(it.toJson()) }
                    parent.put("CORE_RESULT_ITEMS", items)
                    parent
                }
                END_CORE -> {
                    val r = result as EndCoreResult
                    val parent = ResultJson.toBaseJson(r)
                    val items = JSONArray()
                    r.items.forEach { items.put(it.toJson()) }
                    parent.put("END_CORE_RESULT_ITEMS", items)
                    parent
                }
                DAILY -> dailyConverter.dailyToJson(result as DailyResult)
                UDP -> udpConverter.udpToJson(result as UdpResult)
                // EventMapper converters return Any?, so their output is cast to JSONObject?. Any
                // other type throws, and the catch turns that into null.
                UDP_VERIFICATION -> udpVerificationConverter.taskToJson(result as UdpVerificationResult) as JSONObject?
                LATENCY -> latencyConverter.latencyToJson(result as LatencyResult)
                // publicIpConverter is a ResultConverter, but here it is called through taskToJson
                // rather than a dedicated method. The same holds for the scheduler-info and Wi-Fi
                // information-element branches.
                PUBLIC_IP -> publicIpConverter.taskToJson(result as PublicIpResult) as JSONObject?
                TRACEROUTE -> tracerouteConverter.tracerouteToJson(result as TracerouteResult)
                THROUGHPUT_DOWNLOAD -> throughputDownloadConverter.throughputDownloadToJson(result as ThroughputDownloadResult)
                THROUGHPUT_UPLOAD -> throughputUploadConverter.throughputUploadToJson(result as ThroughputUploadResult)
                THROUGHPUT_SERVER_RESPONSE -> throughputServerResponseConverter.throughputServerResponseToJson(result as ThroughputServerResponseResult)
                THROUGHPUT_ICMP -> throughputIcmpConverter.throughputIcmpToJson(result as ThroughputIcmpResult)
                THROUGHPUT_ICMP_PING -> throughputIcmpPingConverter.taskToJson(result as ThroughputIcmpPingResult) as JSONObject?
                THROUGHPUT_ICMP_TRACEROUTE -> throughputIcmpTracerouteConverter.taskToJson(result as ThroughputIcmpTracerouteResult) as JSONObject?
                SCHEDULER_INFO -> schedulerInfoConverter.taskToJson(result as SchedulerInfoResult) as JSONObject?
                FLUSH_CONNECTION_INFO -> {
                    // Reading this kind goes through connectionInfoConverter in createTask, while
                    // writing is built inline here, so the two directions sit in separate code.
                    val ci = result as ConnectionInfoResult
                    val parent = ResultJson.toBaseJson(ci)
                    val items = JSONArray()
                    ci.items.forEach { items.put(it.toJson()) }
                    parent.put("CONNECTION_INFO_ITEMS", items)
                    parent
                }
                WIFI_SCAN -> {
                    val ws = result as WifiScanResult
                    val parent = ResultJson.toBaseJson(ws)
                    val items = JSONArray()
                    ws.items.forEach { items.put(it.toJson()) }
                    parent.put("WIFI_RESULT_ITEMS", items)
                    parent
                }
                // The connectivity-assistant kind is handled by welneVoConverter in both
                // directions.
                CONNECTIVITY_ASSISTANT -> welneVoConverter.welneVoToJson(result as WelneVoResult)
                WIFI_INFORMATION_ELEMENTS -> wifiInformationElementsConverter.taskToJson(result as WifiInformationElementsResult) as JSONObject?
                HTTP_HEAD_LATENCY -> httpHeadLatencyConverter.taskToJson(result as HttpHeadLatencyResult) as JSONObject?
                SDK_TASK_LOGGER -> sdkTaskLoggerConverter.taskToJson(result as SdkTaskLoggerResult) as JSONObject?
                CONCURRENT_JOB -> concurrentJobConverter.taskToJson(result as ConcurrentJobResult) as JSONObject?
                CHECK_BACKGROUND_NETWORK_RESTRICTIONS, UPDATE_CONFIG, VALID_LOCATION, OPTIONAL_LOCATION,
                MANDATORY_LOCATION, FRESH_LOCATION_OR_WIFI_IP, FRESH_LOCATION_OR_KNOWN_WIFI_IP,
                SEND_DAILY_RESULTS, SEND_SINGLE_TASK_RESULT, SEND_RESULTS, TRIM_DATABASE_TABLES,
                LOW_DATA_TRANSFER, null -> null
            }
        } catch (e: Exception) {
            null
        }
        // Produces compact JSON text, or null when no JSON was built.
        return json?.toString()
    }

    /**
     * Each converter's parseTask returns Any?. Casting it to CoreResult throws if the converter
     * returns null or another type, and the catch below then gives null. So callers see null both
     * for kinds with no payload and for failed parses.
     */
    fun createTask(taskKind: TaskKind, jsonObject: JSONObject): CoreResult? {
        return try {
            when (taskKind) {
                DOWNLOAD_SPEED -> downloadSpeedConverter.parseTask(jsonObject) as CoreResult
                UPLOAD_SPEED -> uploadSpeedConverter.parseTask(jsonObject) as CoreResult
                VIDEO -> videoConverter.parseTask(jsonObject) as CoreResult
                CORE -> coreConverter.parseTask(jsonObject) as CoreResult
                END_CORE -> endCoreConverter.parseTask(jsonObject) as CoreResult
                DAILY -> dailyConverter.parseTask(jsonObject) as CoreResult
                UDP -> udpConverter.parseTask(jsonObject) as CoreResult
                UDP_VERIFICATION -> udpVerificationConverter.parseTask(jsonObject) as CoreResult
                LATENCY -> latencyConverter.parseTask(jsonObject) as CoreResult
                PUBLIC_IP -> publicIpConverter.parseTask(jsonObject) as CoreResult
                TRACEROUTE -> tracerouteConverter.parseTask(jsonObject) as CoreResult
                THROUGHPUT_DOWNLOAD -> throughputDownloadConverter.parseTask(jsonObject) as CoreResult
                THROUGHPUT_UPLOAD -> throughputUploadConverter.parseTask(jsonObject) as CoreResult
                THROUGHPUT_SERVER_RESPONSE -> throughputServerResponseConverter.parseTask(jsonObject) as CoreResult
                THROUGHPUT_ICMP -> throughputIcmpConverter.parseTask(jsonObject) as CoreResult
                THROUGHPUT_ICMP_PING -> throughputIcmpPingConverter.parseTask(jsonObject) as CoreResult
                THROUGHPUT_ICMP_TRACEROUTE -> throughputIcmpTracerouteConverter.parseTask(jsonObject) as CoreResult
                SCHEDULER_INFO -> schedulerInfoConverter.parseTask(jsonObject) as CoreResult
                // Parsing for connection info and Wi-Fi scan uses ExtendedResultConverter
                // instances, even though taskToJson builds their JSON inline.
                FLUSH_CONNECTION_INFO -> connectionInfoConverter.parseTask(jsonObject) as CoreResult
                WIFI_SCAN -> wifiScanConverter.parseTask(jsonObject) as CoreResult
                CONNECTIVITY_ASSISTANT -> welneVoConverter.parseTask(jsonObject) as CoreResult
                WIFI_INFORMATION_ELEMENTS -> wifiInformationElementsConverter.parseTask(jsonObject) as CoreResult
                HTTP_HEAD_LATENCY -> httpHeadLatencyConverter.parseTask(jsonObject) as CoreResult
                SDK_TASK_LOGGER -> sdkTaskLoggerConverter.parseTask(jsonObject) as CoreResult
                CONCURRENT_JOB -> concurrentJobConverter.parseTask(jsonObject) as CoreResult
                // These kinds have no result to build, so they give null without calling any
                // converter.
                CHECK_BACKGROUND_NETWORK_RESTRICTIONS, UPDATE_CONFIG, VALID_LOCATION, OPTIONAL_LOCATION,
                MANDATORY_LOCATION, FRESH_LOCATION_OR_WIFI_IP, FRESH_LOCATION_OR_KNOWN_WIFI_IP,
                SEND_DAILY_RESULTS, SEND_SINGLE_TASK_RESULT, SEND_RESULTS, TRIM_DATABASE_TABLES,
                LOW_DATA_TRANSFER -> null
            }
        } catch (e: Exception) {
            // Catches all exceptions, so a converter failure never reaches parseTask's
            // IllegalArgumentException or JSONException handlers.
            null
        }
    }
}
