package io.draderia.sdk

/**
 * The connect times of one TcpPinger run in whole milliseconds, one per attempt that succeeded
 * (written from TcpPinger, which builds it, and SpeedtestEngine, which picks the server with the
 * lowest [median] and reports [average] beside it).
 */
data class PingResults(val times: List<Long>) {
    /** The middle time; with an even count, the mean of the two middle ones. */
    val median: Long
        get() {
            val sorted = times.sorted()
            val middle = sorted.size / 2
            return if (sorted.size % 2 == 1) sorted[middle] else (sorted[middle - 1] + sorted[middle]) / 2
        }

    /** The mean time. */
    val average: Long
        get() = times.sum() / times.size
}
