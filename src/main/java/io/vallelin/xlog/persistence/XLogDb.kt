package io.vallelin.xlog.persistence

import androidx.room.RoomDatabase
import io.vallelin.xlog.persistence.exceptionlog.ExceptionLogDao
import io.vallelin.xlog.persistence.log.LogDao

/**
 * xlog's database that XLogDb_Impl implements (held by no source file, written from it and
 * the persistence module): its exception_log and log tables through their DAOs.
 */
abstract class XLogDb : RoomDatabase() {
    abstract fun exceptionLogDao(): ExceptionLogDao
    abstract fun logDao(): LogDao
}
