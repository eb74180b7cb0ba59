/*
 * onStartJob submits a task to a new single-thread executor built from the container's thread
 * factory, and onStopJob shuts that executor down. sleepAndFinish starts SecretManager when a
 * stored sdk_secret exists and the SDK API is enabled. It then sleeps three minutes and finishes
 * the job, asking for a reschedule.
 */
package com.cyleren.sdk.data.task

import android.app.job.JobParameters
import android.app.job.JobService
import com.google.android.exoplayer2.analytics.b
import com.inmobi.media.mq
import com.cyleren.SdkHolder
import com.cyleren.SecretManager
import com.cyleren.sdk.api.SdkApi
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class NoOpJobService : JobService() {
    lateinit var executor: ExecutorService

    override fun onStartJob(jobParameters: JobParameters): Boolean {
        val serviceLocator = SdkHolder.appContainer
        serviceLocator.attachContext(applicationContext)
        val threadFactory = serviceLocator.getThreadFactory()
        executor = Executors.newSingleThreadExecutor(threadFactory)
        val service = executor
        service.execute(mq(14, this, jobParameters))
        return true
    }

    override fun onStopJob(jobParameters: JobParameters): Boolean {
        // shutdownNow interrupts the executor's running task, and returning false asks for no
        // reschedule.
        executor.shutdownNow()
        return false
    }

    companion object {
        @JvmStatic
        fun sleepAndFinish(service: NoOpJobService, jobParameters: JobParameters) {
            try {
                val storeHolder = SdkHolder.appContainer.getStoreHolder()
                val store = storeHolder.store as b
                val secretDoctrine = store.L("sdk_secret", null)
                if (secretDoctrine != null) {
                    val applicationContext = service.applicationContext
                    if (SdkApi.enabled) {
                        SecretManager.start(applicationContext, secretDoctrine)
                    }
                }
                // Keeps the job running for three minutes before it is finished.
                Thread.sleep(180000L)
            } catch (e: Exception) {
                Thread.currentThread().interrupt()
            } finally {
                // Finishing with true asks the scheduler to run the job again later, even after an
                // exception.
                service.jobFinished(jobParameters, true)
            }
        }
    }
}
