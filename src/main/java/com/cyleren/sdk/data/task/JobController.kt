package com.cyleren.sdk.data.task

import com.cyleren.MessageType
import android.app.job.JobService

/**
 * The executing job service's dispatcher: [execute] dispatches a job's message like the task
 * service's, and the job is finished on [service] (null once the job was stopped).
 */
class JobController(delegate: Any?, classId: Int) : TaskDispatcher(delegate, classId) {
    var service: JobService? = null

    fun execute(messageType: MessageType?, callback: JobCallback) {
        callback.service = service
        F(messageType, callback)
    }
}
