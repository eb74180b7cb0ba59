/*
 * Pairs a job's id and name with its JobSchedule.
 */
package com.cyleren

data class JobScheduleData(
        val id : Long,
        val name : String,
        val schedule : JobSchedule

)
