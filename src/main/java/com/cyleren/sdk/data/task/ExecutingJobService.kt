/*
 * Runs a job by reading EXECUTION_TYPE from the job's transient extras. It hands that type, with a
 * callback wrapping the parameters, to a lazily built JobController.
 */
package com.cyleren.sdk.data.task

import android.app.job.JobParameters
import android.app.job.JobService
import com.cyleren.MessageType
import com.cyleren.SdkHolder

class ExecutingJobService : JobService() {
    val controller by lazy(ControllerFactory.instance)

    override fun onStartJob(params: JobParameters?): Boolean {
        // Without transient extras there is nothing to run, so the job is reported as done at once
        // by returning false.
        if ((params == null) || (params.transientExtras == null)) {
            return false
        }
        SdkHolder.appContainer.attachContext(applicationContext)
        val messageType = params.transientExtras?.getString("EXECUTION_TYPE")?.let { MessageType.valueOf(it) }
        controller.service = this
        controller.execute(messageType, JobCallback(params))
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        controller.service = null
        return false
    }

    companion object {
        const val defaultFlags = 0
    }
}
