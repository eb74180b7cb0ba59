package com.garlano.mytunerlib.user

import com.garlano.mytunerlib.callbacks.TimedState
import com.garlano.mytunerlib.callbacks.catalog.states.BaseState
import com.garlano.mytunerlib.kinds.AbstractRecord
import com.garlano.mytunerlib.kinds.Kind

/** A stored change of settings: [values] are the settings changed. */
data class SettingsChange(
    @JvmField val name: String,
    @JvmField val time: Long,
    @JvmField val values: List<SettingValue>,
    @JvmField val mode: Kind,
) : TimedState() {
    override fun getTimestamp(): Long = time

    override fun getState(): BaseState = KEY

    companion object KEY : AbstractRecord()
}

/** One setting of a [SettingsChange]: its id, its place in the list and its new value. */
data class SettingValue(@JvmField val id: Long, @JvmField val position: Int, @JvmField val value: String?)
