package sdk.network.data.remote.webbrowsing

import androidx.annotation.Keep

/**
 * Configuration for a single target URL within a Web Browsing block.
 *
 * @property url The URL to measure.
 * @property meta1 Optional metadata 1.
 * @property meta2 Optional metadata 2.
 */
@Keep
data class TargetUrlConfig(
    var url: String = "",
    var meta1: String? = null,
    var meta2: String? = null
)
