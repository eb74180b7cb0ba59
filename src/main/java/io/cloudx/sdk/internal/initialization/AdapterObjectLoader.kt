package io.cloudx.sdk.internal.initialization

import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.internal.telemetry.MetricsTelemetryTracker
import io.cloudx.sdk.internal.telemetry.TelemetryError
import io.cloudx.sdk.internal.telemetry.TelemetryMetric
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.toFailure
import io.cloudx.sdk.internal.util.toSuccess

/**
 * Loads exactly one adapter singleton object reflectively, given its fully qualified class name.
 *
 * Resolves the class via [Class.forName] and reads the `INSTANCE` field. If the class is absent,
 * or loading fails (link error, missing or null `INSTANCE`, unexpected exception), it returns
 * null — callers decide whether a null result is fatal. Failures other than an absent class are
 * logged as errors and, when a tracker is given, reported as telemetry.
 */
internal object AdapterObjectLoader {

    private fun discoveryFailure(
        className: String,
        message: String,
        cause: String?,
    ): TelemetryMetric.AdapterDiscoveryFailure =
        TelemetryMetric.AdapterDiscoveryFailure(
            className = className,
            error = TelemetryError(
                code = CloudXErrorCode.INTERNAL_ERROR.code,
                message = message,
                stackTrace = cause,
            ),
        )

    fun load(
        className: String,
        logger: CloudXLogger,
        tracker: MetricsTelemetryTracker? = null,
    ): Any? {
        // Null means the class is absent, which is expected for unlinked adapters, so it is logged
        // at debug level only.
        val result = loadInstance(className)
        if (result == null) {
            logger.d("Adapter object not found: $className")
            return null
        }
        return when (result) {
            is CXResult.Success -> result.value
            is CXResult.Failure -> {
                val error = result.error
                logger.e("Adapter object ${error.message}: $className", error.cause)
                // The cause is sent as its toString() text, not as a full stack trace.
                tracker?.track(discoveryFailure(className, error.message, error.cause?.toString()))
                null
            }
        }
    }

    /** Returns null when the class is not on the classpath. */
    private fun loadInstance(className: String): CXResult<Any>? = try {
        val cls = Class.forName(className)
        val instanceField = cls.getField("INSTANCE")
        // A null receiver reads a static field, which is how a Kotlin object exposes INSTANCE.
        val instance = instanceField.get(null)
        instance?.toSuccess() ?: CloudXErrorCode.INTERNAL_ERROR.toFailure("null INSTANCE")
    } catch (linkageError: LinkageError) {
        CloudXErrorCode.INTERNAL_ERROR.toFailure("link failure", linkageError)
    } catch (classNotFound: ClassNotFoundException) {
        null
    } catch (nsf: NoSuchFieldException) {
        CloudXErrorCode.INTERNAL_ERROR.toFailure("missing INSTANCE field", nsf)
    } catch (e: Exception) {
        CloudXErrorCode.INTERNAL_ERROR.toFailure("unexpected failure", e)
    }
}
