package com.garlano.ituner.usagetracker

/** What the usage tracker has counted: the sessions and the first launch time in ms (timestamp). */
data class UsageStatsData(@JvmField val sessionsCount: Int, @JvmField val timestamp: Long)
