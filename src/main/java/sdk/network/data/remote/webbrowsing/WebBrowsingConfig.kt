package sdk.network.data.remote.webbrowsing

import androidx.annotation.Keep

/**
 * Remote configuration for the Web Browsing module.
 *
 * @property blocks List of [WebBrowsingBlockConfig] of this configuration.
 * @property maximumExecutionPerMonthMobile Maximum number of executions per month on mobile.
 * @property maximumExecutionPerMonthWiFi Maximum number of executions per month on Wi-Fi.
 */
@Keep
data class WebBrowsingConfig(
    val blocks: List<WebBrowsingBlockConfig> = listOf(WebBrowsingBlockConfig(targetUrls = emptyList())),
    val maximumExecutionPerMonthMobile: Int = 0,
    val maximumExecutionPerMonthWiFi: Int = 0
)
