package io.vallelin.xlog.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One row of the xlog database's exception_log table (held by no source file, written from
 * ExceptionLogDao_Impl and XLogDb_Impl, which read and write its columns, and from LogRepository,
 * which builds it): one row per error string, with how often and when it was seen.
 */
@Entity(tableName = "exception_log", indices = [Index("error")])
data class ExceptionLog(
    @PrimaryKey @ColumnInfo(name = "error") val error: String,
    @ColumnInfo(name = "fatal") val fatal: Boolean,
    @ColumnInfo(name = "uncaught") val uncaught: Boolean,
    @ColumnInfo(name = "sdk_version") val sdkVersion: String,
    @ColumnInfo(name = "device_model") val deviceModel: String,
    @ColumnInfo(name = "manufacturer") val manufacturer: String,
    @ColumnInfo(name = "last_seen_at") val lastSeenAt: Long,
    @ColumnInfo(name = "total") val total: Int,
    @ColumnInfo(name = "first_seen_at") val firstSeenAt: Long,
    @ColumnInfo(name = "class_name") val className: String,
    @ColumnInfo(name = "line_number") val lineNumber: Int,
    @ColumnInfo(name = "app_version") val appVersion: String,
    @ColumnInfo(name = "os_version") val osVersion: String,
    @ColumnInfo(name = "stack_trace") val stackTrace: String,
    @ColumnInfo(name = "install_id") val install_id: String
) {

    /** The same error seen once more, at the given time. */
    fun copyAndIncrement(lastSeenAt: Long): ExceptionLog = copy(lastSeenAt = lastSeenAt, total = total + 1)
}
