package com.garlano.mytuner.dataprovider.db.objects.userdata

import com.garlano.mytuner.dataprovider.db.greendao.DaoSession

/** The stored type codes and the base-table clean-up, for callers that write the rows themselves. */
object UserSelectedEntityHelper {
    /** A favourite or recent row of [id] and stored [type] was removed: drop its base-table copy if unused. */
    @JvmStatic
    fun onEntityRemoved(session: DaoSession, id: Long, type: Int) =
        UserSelectedEntityQueries.deleteFromBaseTable(session, id, type)

    /** The integer the database stores for [type]. */
    @JvmStatic
    fun entityTypeCode(type: UserSelectedEntity.MediaType): Int = with(UserSelectedEntityQueries) { type.toDB() }
}
