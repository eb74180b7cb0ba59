/*
 * Records one task's data usage for a network type, connection type and generation at a collection
 * time, with execution counts and total, download and upload usage split into foreground and
 * background.
 */
package com.cyleren

data class TaskDataUsage(
    val taskName: String,
    val networkType: Int,
    val networkConnectionType: Int,
    val networkGeneration: NetworkGeneration,
    val collectionTime: Long,
    val foregroundExecutionCount: Int,
    val backgroundExecutionCount: Int,
    val foregroundDataUsage: Long,
    val backgroundDataUsage: Long,
    val foregroundDownloadDataUsage: Long,
    val backgroundDownloadDataUsage: Long,
    val foregroundUploadDataUsage: Long,
    val backgroundUploadDataUsage: Long,
    val excludedFromSdkDataUsageLimits: Boolean,
)
