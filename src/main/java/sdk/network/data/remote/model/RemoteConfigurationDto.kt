package sdk.network.data.remote.model

import androidx.annotation.Keep
import sdk.network.DeviceActivityState
import sdk.network.data.remote.speedtest.SpeedTestBackgroundConfig
import sdk.network.data.remote.speedtest.SpeedTestConfig
import sdk.network.data.remote.webbrowsing.WebBrowsingConfig

/**
 * Data transfer object for remote SDK configuration
 */
@Keep
data class RemoteConfigurationDto(
    val configVersion: Long = 0,
    val speedTestConfig: SpeedTestConfig = SpeedTestConfig(
        speedTestVersion = "",
        manifest = ""
    ),
    val speedTestBackgroundConfig: SpeedTestBackgroundConfig = SpeedTestBackgroundConfig(
        speedTestVersion = "",
        manifest = ""
    ),
    val multiLatencyTestConfig: MultiLatencyTestConfig = MultiLatencyTestConfig(),
    val locationConfig: LocationConfig = LocationConfig(),
    val coverageConfig: CoverageConfig = CoverageConfig(),
    val sharedConfig: SharedConfig = SharedConfig(),
    val voiceCallConfig: VoiceCallConfig = VoiceCallConfig(),
    val privacyConfig: PrivacyConfig = PrivacyConfig(),
    val wiFiConfig: WiFiConfig = WiFiConfig(),
    val webBrowsingConfig: WebBrowsingConfig = WebBrowsingConfig(),
    val configurationFetchIntervalMinutes: Int = 60,
    val uploadIntervalMinutesWifi: Int = 30,
    val uploadIntervalMinutesMobile: Int = 60,
    val maxDataRetentionPeriodDays: Int? = null,
    val dauThrottleState: DeviceActivityState? = null
)
