/*
 * Creates a new JobController on the shared app container each time it is invoked. The single
 * shared instance serves as a lazy initializer.
 */
package com.cyleren.sdk.data.task

import com.cyleren.SdkHolder
import kotlin.jvm.internal.Lambda

class ControllerFactory : Lambda<JobController>(0), () -> JobController {
    override fun invoke(): JobController {
        val serviceLocator = SdkHolder.appContainer
        return JobController(serviceLocator, 17)
    }

    companion object {
        val instance = ControllerFactory()
    }
}
