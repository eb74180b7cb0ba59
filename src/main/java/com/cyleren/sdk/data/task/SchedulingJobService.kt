/*
 * Turns a scheduled job into a SCHEDULE_TASK message. The job provider parses the transient extras
 * into a task id, type and schedule. These go into a bundle with empty job-name and name-override
 * strings. The bundle is sent to TaskSdkService when the schedule skips the config check or the
 * config is disabled, and to a.c otherwise. The job then finishes right away without rescheduling.
 */
package com.cyleren.sdk.data.task

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Intent
import android.os.Bundle
import androidx.car.app.versioning.a
import com.cyleren.BundleHelper
import com.cyleren.JobProvider
import com.cyleren.MessageType
import com.cyleren.SdkHolder

class SchedulingJobService : JobService() {
    override fun onStartJob(params: JobParameters): Boolean {
        val serviceLocator = SdkHolder.appContainer
        serviceLocator.attachContext(applicationContext)
        val transientExtras = params.transientExtras
        val jobProvider = serviceLocator.jobProvider ?: JobProvider(1)
        serviceLocator.jobProvider = jobProvider
        val parseResult = jobProvider.parse(transientExtras)
        val context = applicationContext
        val taskId = parseResult.jobId
        val taskType = parseResult.jobName
        val schedule = parseResult.schedule
        serviceLocator.appLogger
        val skipConfigCheck = schedule.skipConfigCheck
        val messageData = Bundle()
        BundleHelper.putMessageType(messageData, MessageType.SCHEDULE_TASK)
        messageData.putLong("SCHEDULE_TASK_ID", taskId)
        messageData.putString("SCHEDULE_TASK_TYPE", taskType)
        messageData.putString("SCHEDULE_JOB_NAME", "")
        messageData.putString("TASK_NAME_OVERRIDE", "")
        // For example, a schedule without skipConfigCheck and an enabled config give false here,
        // so the bundle goes to a.c.
        val shouldSkipConfigCheck = skipConfigCheck || !serviceLocator.getConfig().isEnabled()
        if (shouldSkipConfigCheck) {
            val intent = Intent(context, TaskSdkService::class.java)
            intent.putExtras(messageData)
            context.startService(intent)
        } else {
            a.c(context, messageData)
        }
        jobFinished(params, false)
        return false
    }

    override fun onStopJob(params: JobParameters): Boolean {
        return false
    }
}
