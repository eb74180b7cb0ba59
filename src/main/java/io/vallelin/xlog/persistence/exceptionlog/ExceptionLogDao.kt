/*
 * Room data-access interface for the exception_log table. Its queries read capped lists or counts
 * filtered by the fatal and uncaught flags, look up one row by an error pattern, and count all
 * rows through a Single. It also inserts rows with replace and deletes given rows.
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
     * Up to count rows of the uncaught or the caught errors; with the default true, the uncaught.
     */
    @Query("SELECT * FROM exception_log WHERE uncaught = :uncaught LIMIT :count")
    fun getExceptionLogs(count: Int, uncaught: Boolean = true): List<ExceptionLog>

    /**
     * With only fatal passed, uncaught defaults to true, so only uncaught rows of that fatality
     * come back.
     */
    @Query("SELECT * FROM exception_log WHERE fatal = :fatal AND uncaught = :uncaught LIMIT :count")
    fun getExceptionLogs(count: Int, fatal: Boolean, uncaught: Boolean = true): List<ExceptionLog>

    /**
     * The key goes to LIKE unchanged, so the caller supplies any % wildcards. With no ORDER BY,
     * which matching row is returned is not fixed.
     */
    @Query("SELECT * FROM exception_log WHERE error LIKE :key LIMIT 1")
    fun getExceptionLog(key: String): ExceptionLog

    /**
     * Counts the rows of one fatal/uncaught group.
     */
    @Query("SELECT COUNT(*) FROM exception_log WHERE fatal = :fatal AND uncaught = :uncaught")
    fun countExceptionLogs(fatal: Boolean, uncaught: Boolean = true): Int

    @Query("SELECT COUNT(*) FROM exception_log WHERE uncaught = :uncaught")
    fun countExceptionLogs(uncaught: Boolean = true): Int

    /**
     * Counts every row, whatever its flags.
     */
    @Query("SELECT COUNT(*) FROM exception_log")
    fun getCount(): Single<Long>

    /**
     * A row whose primary key already exists is replaced by the new one.
     */
    @Insert(onConflict = REPLACE)
    fun insert(exceptionLog: ExceptionLog)

    @Delete
    fun deleteExceptionLogs(exceptionLogs: List<ExceptionLog>)

}
