package sdk.network

import android.content.Context
import timber.log.Timber

/**
 * The app's hold on the crowd SDK: the measurement uploader the location worker builds and uploads
 * through (kept until an upload has run), and the SDK's start.
 */
object SdkCoordinator {
    @Volatile
    var workerConfig: MeasurementUploader? = null

    /** Starts the SDK; a second start is refused by the SDK and only logged here. */
    fun initAndSchedule(context: Context) {
        CrowdSDK.init(context.applicationContext, null) { Timber.w(it, "crowd SDK not started") }
    }
}
