package io.vallelin.xlog.persistence.log

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import io.vallelin.xlog.data.LogBody
import io.reactivex.Single

/**
 * The stored log lines (held by no source file, written from LogRepository, its caller): a
 * batch of them to send, one more, and the ones sent.
 */
@Dao
interface LogDao {

    @Query("SELECT * FROM log LIMIT :count")
    fun getLogs(count: Int): Single<List<LogBody>>

    @Insert
    fun insertLog(logBody: LogBody)

    @Delete
    fun deleteLogs(logBodies: List<LogBody>)
}
