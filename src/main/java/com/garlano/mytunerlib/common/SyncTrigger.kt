package com.garlano.mytunerlib.common

/** What started a sync run that SyncRepository.sync records. */
enum class SyncTrigger {
    /** The periodic run of the sync scheduler. */
    SCHEDULED,
}
