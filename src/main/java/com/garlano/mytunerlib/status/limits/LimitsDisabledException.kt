package com.garlano.mytunerlib.status.limits

/** The player limits are turned off by the stored flag (SyncManager.fetchWith). */
class LimitsDisabledException : Exception()
