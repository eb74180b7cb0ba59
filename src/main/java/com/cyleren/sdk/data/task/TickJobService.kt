/*
 * onStartJob hands a task to the container's executor and reports the job as still running.
 * performTick starts SecretManager when a stored sdk_secret exists and the SDK API is enabled. It
 * then reads the config state and finishes the job without rescheduling only when the enabled flag
 * is set.
 */
package com.cyleren.sdk.data.task

import android.app.job.JobParameters
import android.app.job.JobService
import com.google.android.exoplayer2.analytics.b
import com.inmobi.media.mq
import com.cyleren.ConfigState
import com.cyleren.SdkHolder
import com.cyleren.SecretManager
import com.cyleren.sdk.api.SdkApi

class TickJobService : JobService() {
    override fun onStartJob(jobParameters: JobParameters?): Boolean {
        jobParameters.toString()
        val serviceLocator = SdkHolder.appContainer
        serviceLocator.attachContext(applicationContext)
        val executor = serviceLocator.getExecutor()
        executor.execute(mq(15, this, jobParameters))
        return true
    }

    override fun onStopJob(jobParameters: JobParameters?): Boolean {
        // Returning true asks the scheduler to retry the job after it is stopped.
        return true
    }

    companion object {
        @JvmStatic
        fun performTick(service: TickJobService, jobParameters: JobParameters?) {
            val serviceLocator = SdkHolder.appContainer
            val storeHolder = serviceLocator.getStoreHolder()
            val store = storeHolder.store as b
            val secretDoctrine = store.L("sdk_secret", null)
            if (secretDoctrine != null) {
                val applicationContext = service.applicationContext
                if (SdkApi.enabled) {
                    SecretManager.start(applicationContext, secretDoctrine)
                }
            }
            val stateHolder = serviceLocator.getStateHolder()
            val state = stateHolder.state as ConfigState
            val sdkEnabled = state.settings.flags.enabled
            // When the flag is off, the job is not finished here, so it stays open until the
            // system stops it.
            if (sdkEnabled) {
                service.jobFinished(jobParameters, false)
            }
        }

        const val tickJobId = 0
    }
}
