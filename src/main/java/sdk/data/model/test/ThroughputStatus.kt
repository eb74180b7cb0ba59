package sdk.data.model.test

/**
 * Outcome of the download and upload phases, with a DNS failure kept as its own state.
 */
enum class ThroughputStatus {
    BOTH_SUCCESS,   // DL & UL success
    DOWNLOAD_ONLY,  // DL success, UL fail
    UPLOAD_ONLY,    // DL fail, UL success
    DNS_FAILED,     // DNS phase failed
    FAILED
}
