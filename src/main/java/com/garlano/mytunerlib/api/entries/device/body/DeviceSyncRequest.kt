package com.garlano.mytunerlib.api.entries.device.body

import com.garlano.mytunerlib.api.EventGroup
import com.garlano.mytunerlib.core.config.entries.base.BaseEntry
import com.garlano.mytunerlib.model4.ExecutorHolder
import kotlin.jvm.Transient

/** A sync request: the device's entry, its tokens and the stored entries grouped by category. */
class DeviceSyncRequest(
    val deviceInfo: List<*>,
    val token: String?,
    val packageName: String,
    val userToken: String,
    val filterKey: String,
    val sdkInt: Int,
    val groups: List<EventGroup>,
    val locale: String,
    @Transient val executor: ExecutorHolder?
) : BaseEntry()
