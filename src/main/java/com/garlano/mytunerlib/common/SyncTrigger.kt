package com.garlano.mytunerlib.common

import com.garlano.mytunerlib.session.Transform

/** What started a sync run: the eventType a run hands SyncRepository.fetchInBatches. */
object SyncTrigger {
    /** The periodic run of the sync scheduler: the sent groups are kept as the list they are. */
    @JvmField
    val SCHEDULED: Transform = Transform.AS_LIST
}
