package sdk.network.data.remote.webbrowsing

import androidx.annotation.Keep

/**
 * Configuration for a single Web Browsing block.
 *
 * @property uniqueId Unique identifier for this block configuration.
 * @property deleted Marks whether this block has been deleted.
 * @property targetUrls List of [TargetUrlConfig] to measure in this block.
 * @property pageLoadTimeoutMs Maximum time (in ms) allowed for a single URL to load before timing out.
 * @property fixedTimeMeasurementWindowMs Window (in ms) for the "Fixed Time" data measurement.
 * @property fixedDataMeasurementTargetBytes Target byte count for the "Fixed Data" measurement.
 * @property networkIdleWindowMs Duration (in ms) of network idleness used by the measurement.
 * @property countryUrlOverrides Map of `countryCode -> List<TargetUrlConfig>`.
 */
@Keep
data class WebBrowsingBlockConfig(
    val uniqueId: String? = null,
    val deleted: Boolean = false,
    val targetUrls: List<TargetUrlConfig> = emptyList(),
    val pageLoadTimeoutMs: Long = 20000L,
    val fixedTimeMeasurementWindowMs: Long = 3000L,
    val fixedDataMeasurementTargetBytes: Long = 512L * 1024L, // 512 KB
    val networkIdleWindowMs: Long = 2000L,
    val countryUrlOverrides: Map<String, List<TargetUrlConfig>> = emptyMap()
)
