package com.cyleren.sdk.data.task

import android.app.job.JobParameters
import android.app.job.JobService

/**
 * A task of the executing job service: the job's transient extras as the task's Bundle (variant
 * 16); [finish] tells the service that ran it, when it still has one, that the job is over.
 */
class JobCallback(val params: JobParameters) : TaskDispatcher(params.transientExtras, 16) {
    var service: JobService? = null

    fun finish() {
        service?.jobFinished(params, false)
    }
}
