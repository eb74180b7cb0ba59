package sdk.data.model.webbrowsing

/**
 * httpStatusCode and ttfbMs default to -1 when not supplied; sizes and timestamps default to 0.
 */
data class ResourceMeasurement(
    val url: String,
    val resourceType: ResourceType,
    val httpStatusCode: Int = -1,
    val transferSizeBytes: Long = 0L,
    val requestStartMs: Long = 0L,
    val responseEndMs: Long = 0L,
    /** Time from request start to first byte received. */
    val ttfbMs: Long = -1L,
    val mimeType: String = "",
    val servedFromCache: Boolean = false
)
