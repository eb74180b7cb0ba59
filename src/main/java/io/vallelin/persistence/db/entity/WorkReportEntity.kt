package io.vallelin.persistence.db.entity

/**
 * A stored report of one run of a work (held by no source file, written from WorkReportDao,
 * its only user): the work's name and when it ran, the two things the DAO's queries select by.
 */
data class WorkReportEntity(val name: String, val time: Long)
