package sdk.data.model.test

/**
 * Represents a single measurement point in a test.
 *
 * @param timeOffsetMs Time since start of test in milliseconds.
 * @param throughputBps Throughput measured at this point.
 * @param activeThreads Number of threads active at this point.
 */
data class MeasurementPoint(
    val timeOffsetMs: Long,
    val throughputBps: Long,
    val activeThreads: Int
)
