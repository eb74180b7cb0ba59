package com.cyleren

import org.json.JSONObject

/**
 * A measurement result as the SDK keeps and sends it (written from [EndCoreResult] and the
 * serializers beside it): its row id, the task and job that made it, the endpoint it goes to and
 * when it was taken. Each kind of result adds its own fields to the JSON.
 */
abstract class CoreResult {
    abstract val id: Long
    abstract val taskId: Long
    abstract val taskName: String
    abstract val jobType: String
    abstract val dataEndpoint: String
    abstract val timeOfResult: Long

    /** Puts this kind's own fields into [json]. */
    abstract fun additionalCoreDataToInclude(json: JSONObject)
}
