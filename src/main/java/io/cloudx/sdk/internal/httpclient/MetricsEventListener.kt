package io.cloudx.sdk.internal.httpclient

import io.cloudx.sdk.internal.telemetry.TelemetryError
import io.cloudx.sdk.internal.telemetry.TelemetryHttp
import io.cloudx.sdk.internal.telemetry.TelemetryMetric
import io.cloudx.sdk.internal.telemetry.TelemetryMetricsCollector
import io.cloudx.sdk.internal.telemetry.toTelemetryError
import io.cloudx.sdk.toCloudXError
import java.io.IOException
import java.io.InterruptedIOException
import kotlin.time.TimeSource
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Response

/**
 * [MetricsEventListener] is an [EventListener] implementation that hooks into OkHttp's lifecycle events
 * to collect metrics about HTTP requests and responses.
 *
 * The listener reports the collected metrics to a [TelemetryMetricsCollector] instance
 * when an HTTP call ends or fails.
 *
 * [CXRequestType] tag set on a call to differentiate between different kinds of traffic to CloudX (init, bids, winner auction)
 */
internal class MetricsEventListener(private val telemetryCollector: TelemetryMetricsCollector) : EventListener() {

    /**
     * The factory makes a new listener for every call, so the mutable fields below only ever hold
     * one call's state.
     */
    companion object {

        /**
         * Creates an [EventListener.Factory] that vends [MetricsEventListener] instances for each incoming request.
         *
         * @param telemetryCollector The [TelemetryMetricsCollector] to be used by all listeners created by this factory.
         * @return An [EventListener.Factory] that generates [MetricsEventListener] instances on demand.
         */
        fun factory(telemetryCollector: TelemetryMetricsCollector = TelemetryMetricsCollector.instance) =
            EventListener.Factory { MetricsEventListener(telemetryCollector) }
    }

    private var callStartMark: TimeSource.Monotonic.ValueTimeMark? = null
    private var requestType: CXRequestType? = null
    private var httpCode: Int? = null
    private var requestBodyBytes = 0L
    private var responseBodyBytes = 0L

    /**
     * Only calls tagged with a CXRequestType are reported. Without a tag, requestType stays null
     * and callEnd/callFailed track nothing.
     */
    override fun callStart(call: Call) {
        callStartMark = TimeSource.Monotonic.markNow()
        requestType = call.request().tag(CXRequestType::class.java)
    }

    /**
     * On the gzip client this is the compressed byte count, because the gzip interceptor runs
     * before the body is written.
     */
    override fun requestBodyEnd(call: Call, byteCount: Long) {
        this.requestBodyBytes = byteCount
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        this.responseBodyBytes = byteCount
    }

    /**
     * Each response overwrites the code, so the last one received is reported.
     */
    override fun responseHeadersEnd(call: Call, response: Response) {
        this.httpCode = response.code
    }

    override fun callEnd(call: Call) {
        // Zero byte counts are reported as null. For example, a request with no body has
        // requestSize null rather than 0.
        requestType?.let { type ->
            callStartMark?.let { mark ->
                telemetryCollector.track(
                    toTelemetryMetric(
                        requestType = type,
                        durationMs = mark.elapsedNow().inWholeMilliseconds,
                        httpCode = this.httpCode,
                        requestSize = this.requestBodyBytes.takeIf { it > 0L },
                        responseSize = this.responseBodyBytes.takeIf { it > 0L }
                    )
                )
            }
        }
    }

    /**
     * Only InterruptedIOException failures, such as timeouts or cancellation, are tracked. Other
     * IOExceptions produce no metric.
     */
    override fun callFailed(call: Call, ioe: IOException) {
        when (ioe) {
            is InterruptedIOException -> {
                requestType?.let { type ->
                    callStartMark?.let { mark ->
                        telemetryCollector.track(
                            toTelemetryMetric(
                                requestType = type,
                                durationMs = mark.elapsedNow().inWholeMilliseconds,
                                requestSize = this.requestBodyBytes.takeIf { it > 0L },
                                error = ioe.toCloudXError().toTelemetryError()
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The when covers every CXRequestType, so adding a type requires a new branch here.
     */
    private fun toTelemetryMetric(
        requestType: CXRequestType,
        durationMs: Long,
        httpCode: Int? = null,
        requestSize: Long? = null,
        responseSize: Long? = null,
        error: TelemetryError? = null
    ) =
        TelemetryHttp(durationMs, httpCode, requestSize, responseSize, error).let {
            when (requestType) {
                CXRequestType.CONFIG -> TelemetryMetric.SdkInitRequest(it)
                CXRequestType.BID -> TelemetryMetric.BidRequest(it)
                CXRequestType.ARBITER -> TelemetryMetric.ArbiterRequest(it)
            }
        }
}
