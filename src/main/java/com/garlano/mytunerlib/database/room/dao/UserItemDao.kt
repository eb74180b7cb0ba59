package com.garlano.mytunerlib.database.room.dao

import com.garlano.mytunerlib.data.entity.UserItemEntity

/** Reads the user items of the local database. */
interface UserItemDao {
    /** At most [limit] items. */
    fun getItems(limit: Int): List<UserItemEntity>
}
