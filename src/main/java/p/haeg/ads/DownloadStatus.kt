package p.haeg.ads

/** How a config download ended. */
enum class DownloadStatus {
    SUCCESS,
    SUCCESS_PERIODIC,
    FAILURE,
    FAILURE_AND_STOP
}
