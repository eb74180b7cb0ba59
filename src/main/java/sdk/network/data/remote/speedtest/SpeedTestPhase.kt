/*
 * Stages a speed test reports to its listener; reset reports IDLE.
 */
package sdk.network.data.remote.speedtest

enum class SpeedTestPhase {
    IDLE,
    LATENCY,
    DOWNLOAD,
    UPLOAD,
    COMPLETED,
    ERROR,
}
