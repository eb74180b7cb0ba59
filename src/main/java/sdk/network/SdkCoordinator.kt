package sdk.network

import android.content.Context
import com.garlano.ituner.location.LocationWorker
import sdk.network.data.jobScheduler.implementation.PeriodicWorkRequest
import sdk.network.data.jobScheduler.implementation.WorkManagerLite
import timber.log.Timber

/**
 * The app's hold on the crowd SDK: the measurement uploader the location worker builds and uploads
 * through (kept until an upload has run), and the SDK's start.
 */
object SdkCoordinator {
    @Volatile
    var workerConfig: MeasurementUploader? = null

    /**
     * Starts the SDK (a second start is refused by the SDK and only logged here) and schedules its
     * upload worker ([LocationWorker]) every [UPLOAD_INTERVAL_MS]; scheduling it again replaces the
     * pending job.
     */
    fun initAndSchedule(context: Context) {
        CrowdSDK.init(context.applicationContext, null) { Timber.w(it, "crowd SDK not started") }
        WorkManagerLite.enqueue(
            PeriodicWorkRequest(LocationWorker::class.java, UPLOAD_INTERVAL_MS, UPLOAD_INTERVAL_MS, "upload"),
            context.applicationContext
        )
    }

    /** The shortest period the platform's job scheduler allows. */
    const val UPLOAD_INTERVAL_MS = 15 * 60_000L
}
