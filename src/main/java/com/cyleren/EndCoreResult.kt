/*
 * Represents an end result that carries a list of result items alongside the task fields it
 * overrides from CoreResult. It writes those items into the JSON as an array, and its equality,
 * hashing and text form cover every constructor field.
 */
package com.cyleren

import org.json.JSONArray
import org.json.JSONObject

class EndCoreResult (
        override val id : Long,
        override val taskId: Long,
        override val taskName: String,
        override val jobType: String,
        override val dataEndpoint: String,
        override val timeOfResult: Long,
        val endCoreResultItems : ArrayList<CoreResultItem>
) : CoreResult() {
    /**
     * Wraps each item's toJson() output in a JSONObject and appends it in list order, so an empty
     * item list still writes an empty array under END_CORE_RESULT_ITEMS.
     */
    override fun additionalCoreDataToInclude(json: JSONObject) {
        val jsonArr = JSONArray()
        for(coreResultItem in endCoreResultItems){
            jsonArr.put(JSONObject(coreResultItem.toJson()))
        }
        json.put("END_CORE_RESULT_ITEMS",jsonArr)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EndCoreResult) return false

        if (id != other.id) return false
        if (taskId != other.taskId) return false
        if (taskName != other.taskName) return false
        if (jobType != other.jobType) return false
        if (dataEndpoint != other.dataEndpoint) return false
        if (timeOfResult != other.timeOfResult) return false
        // Lists are compared element by element and order matters, so two results with the same
        // items in a different order are not equal.
        if (endCoreResultItems != other.endCoreResultItems) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + taskId.hashCode()
        result = 31 * result + taskName.hashCode()
        result = 31 * result + jobType.hashCode()
        result = 31 * result + dataEndpoint.hashCode()
        result = 31 * result + timeOfResult.hashCode()
        result = 31 * result + endCoreResultItems.hashCode()
        return result
    }

    override fun toString(): String {
        return "EndCoreResult(id=" + id + ", taskId=" + taskId + ", taskName=" + taskName + ", jobType=" + jobType +
                ", dataEndpoint=" + dataEndpoint + ", timeOfResult=" + timeOfResult +
                ", endCoreResultItems=" + endCoreResultItems + ")"
    }
}
