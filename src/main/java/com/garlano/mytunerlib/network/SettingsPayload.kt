package com.garlano.mytunerlib.network

import com.garlano.mytunerlib.api.entries.SyncPayload

/** A settings change as sent in a sync request. */
class SettingsPayload(
    category: String?,
    val timestamp: Long,
    val mode: Int,
    val values: List<com.garlano.mytunerlib.network.radio.payload.SettingValuePayload>,
    val sessionIndex: Int?,
) : SyncPayload(category)
