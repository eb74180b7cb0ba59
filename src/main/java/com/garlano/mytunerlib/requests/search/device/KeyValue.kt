package com.garlano.mytunerlib.requests.search.device

import com.garlano.mytunerlib.core.config.entries.base.BaseEntry

/** A request of one key and value (SyncRepository.sendAppInfo). */
class KeyValue(val key: String?, val value: String?) : BaseEntry()
