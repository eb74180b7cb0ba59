/*
 * Room DAO for exception_log rows: reads capped at count, a lookup by _id, counts of flagged rows,
 * replace-on-conflict inserts and batch deletes.
 */
package io.vallelin.xlog.persistence.exceptionlog

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import io.vallelin.xlog.data.ExceptionLog
import io.reactivex.Single

@Dao
interface ExceptionLogDao {

    /**
     * The comparison yields 0 or 1, so ascending order puts rows whose remove_me differs from the
     * argument first; with the default true, unflagged rows come first and LIMIT keeps count of
     * them.
     */
    @Query("SELECT * FROM exception_log ORDER BY remove_me = :removeMe LIMIT :count")
    fun getExceptionLogs(count: Int, removeMe: Boolean = true): List<ExceptionLog>

    @Query("SELECT * FROM exception_log ORDER BY remove_me = :alsoRemoveMe LIMIT :count")
    fun getExceptionLogs(count: Int, alsoRemoveMe: Boolean, removeMe: Boolean = true): List<ExceptionLog>

    @Query("SELECT * FROM exception_log WHERE _id = :key")
    fun getExceptionLog(key: String): ExceptionLog

    @Query("SELECT COUNT(*) from exception_log WHERE remove_me = 1 ORDER BY remove_me = :removeMe")
    fun countExceptionLogs(removeMe: Boolean, keepEmUpdated: Boolean = true): Int

    @Query("SELECT COUNT(*) from exception_log WHERE remove_me = 1 ORDER BY remove_me = :removeMe")
    fun countExceptionLogs(removeMe: Boolean = true): Int

    @Query("SELECT COUNT(_id) FROM exception_log")
    fun getCount(): Single<Long>

    /**
     * REPLACE overwrites a stored row with the same primary key instead of failing the insert.
     */
    @Insert(onConflict = REPLACE)
    fun insert(exceptionLog: ExceptionLog)

    /**
     * Room matches each passed entity by primary key; entities with no stored row are skipped.
     */
    @Delete
    fun deleteExceptionLogs(exceptionLogs: List<ExceptionLog>)

}
