package com.garlano.mytunerlib.session.records

import com.garlano.mytunerlib.database.Tag
import com.garlano.mytunerlib.kinds.Kind

/**
 * A row of the exceptions table, as ExceptionDaoImpl reads it back (its columns in this order:
 * action_alarm_notification_dismiss, backups, filter_selected_origin, genre_id,
 * add_event_reminder, hardware_model, image_id, times, error_domain).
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
)
