package sdk.data.model.systemInfo

/**
 * Codes 0 to 6 map to labels; any other value gives UNKNOWN.
 */
fun statusToString(status: Int): String = when (status) {
    0 -> "STATUS NONE"
    1 -> "STATUS LIGHT"
    2 -> "STATUS MODERATE"
    3 -> "STATUS SEVERE"
    4 -> "STATUS CRITICAL"
    5 -> "STATUS EMERGENCY"
    6 -> "STATUS SHUTDOWN"
    else -> "UNKNOWN"
}

/**
 * The thermal status label, as statusToString gives it.
 */
data class ThermalInfo(val status: String)
