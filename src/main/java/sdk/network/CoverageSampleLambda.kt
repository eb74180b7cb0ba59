package sdk.network

import sdk.data.CoverageSample
import sdk.data.enums.StandbyBucket
import sdk.data.model.ConnectivityInfo
import sdk.data.model.location.LocationSnapshot
import sdk.data.model.mobile.MobileSnapshot
import sdk.data.model.time.TrueTime
import sdk.data.model.wifi.WiFiSnapshot
import kotlin.coroutines.cancellation.CancellationException

/**
 * Builds one coverage sample from snapshots that are already collected and saves it under its
 * connectivity type.
 */
class CoverageSampleLambda(
    private val info: ConnectivityInfo,
    private val trueTime: TrueTime,
    private val standbyBucket: StandbyBucket,
    private val permissions: ArrayList<String>,
    private val packageName: String,
    private val isAppInActiveState: Boolean?,
    private val locationSnapshot: LocationSnapshot,
    private val mobileSnapshot: MobileSnapshot,
    private val wifiSnapshot: WiFiSnapshot
) {
    internal suspend operator fun invoke() {
        // getInstanceId may start a background registration but does not wait for it. Any
        // exception here other than cancellation, including one from the store, drops the sample.
        try {
            val sample = CoverageSample(
                timestamp = trueTime,
                instanceId = CoverageMonitor.identityManager.getInstanceId(),
                standbyBucket = standbyBucket,
                permissions = permissions,
                packageName = packageName,
                isAppInActiveState = isAppInActiveState,
                gps = locationSnapshot,
                cell = mobileSnapshot,
                wifi = wifiSnapshot,
                type = info.type
            )
            CoverageMonitor.measurementStore.save(sample.type, sample)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Coverage sampling is best effort; a failed sample is dropped.
        }
    }
}
