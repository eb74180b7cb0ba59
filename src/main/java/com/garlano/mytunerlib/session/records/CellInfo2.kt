package com.garlano.mytunerlib.session.records

import com.garlano.mytunerlib.callbacks.TimedState
import com.garlano.mytunerlib.callbacks.catalog.states.BaseState
import com.garlano.mytunerlib.database.Tag
import com.garlano.mytunerlib.kinds.AbstractRecord
import com.garlano.mytunerlib.kinds.Kind

/**
 * A row of the exceptions table, as ExceptionDaoImpl reads it back (its columns in this order:
 * action_alarm_notification_dismiss, backups, filter_selected_origin, genre_id,
 * add_event_reminder, hardware_model, image_id, times, error_domain); its time is add_event_reminder.
 */
data class CellInfo2(
    @JvmField val id: Long,
    @JvmField val url: String?,
    @JvmField val filter: String?,
    @JvmField val genre: Long,
    @JvmField val addDate: Long,
    @JvmField val fromProvider: Boolean,
    @JvmField val image: Kind,
    @JvmField val origin: Tag,
    @JvmField val position: Int,
) : TimedState() {
    override fun getTimestamp(): Long = addDate

    override fun getState(): BaseState = KEY

    /** The kind of the exceptions table's rows. */
    companion object KEY : AbstractRecord()
}
