package sdk.network

/**
 * Computed SNTP time synchronization result.
 *
 *  - offsetMillis: clock offset between local and server clocks (ms).
 *  - delayMillis: round-trip delay to the server (ms).
 *  - ntpTimeMillis: server time in epoch millis.
 *  - server: NTP server used for the request.
 */
data class SntpResult(
    val offsetMillis: Long,
    val delayMillis: Long,
    val ntpTimeMillis: Long,
    val server: String
) {
    /**
     * The printed name is SNTPResult, spelled differently from the class; text matching this
     * output must use that spelling.
     */
    override fun toString(): String =
        "SNTPResult(offsetMillis=$offsetMillis, delayMillis=$delayMillis, ntpTimeMillis=$ntpTimeMillis, server=$server)"
}
