/*
 * Holds one web browsing measurement: the SampleBase fields, with type defaulting to WEB_BROWSING,
 * plus the browsing result and an optional ISP network reading.
 */
package sdk.data

import sdk.data.enums.MeasurementType
import sdk.data.enums.StandbyBucket
import sdk.data.model.network.NetworkInfo
import sdk.data.model.time.TrueTime
import sdk.data.model.webbrowsing.WebBrowsingResult

/**
 * As a data class, it gets equals, hashCode, toString and copy over all twelve constructor
 * properties.
 */
data class WebBrowsingTestSample(
    override val type: MeasurementType = MeasurementType.WEB_BROWSING,
    override val modelVersion: Int = 20260618,
    override val sdkVersion: Int = 20260721,
    override val time: TrueTime,
    override val instanceId: String,
    override val standbyBucket: StandbyBucket,
    override val grantedPermissions: List<String>,
    override val appPackageName: String?,
    override val panelId: String? = "timber",
    override val isScreenInteractive: Boolean?,
    val webBrowsing: WebBrowsingResult,
    val ispNetworkInfo: NetworkInfo?
) : SampleBase()
