package io.vallelin.xlog.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * One log line as stored in the "log" table and sent to the log endpoint; id 0 lets the database
 * assign it.
 */
@Entity(
    tableName = "log",
    indices = [Index(value = ["level", "tag", "message", "stacktrace"])]
)
data class LogBody(
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    val id: Long,
    @SerializedName("level")
    val level: Int,
    @SerializedName("tag")
    val tag: String?,
    @SerializedName("message")
    val message: String,
    @SerializedName("created")
    val created: Long,
    @ColumnInfo(name = "install_id")
    @SerializedName("install_id")
    val installId: String,
    @SerializedName("stacktrace")
    val stacktrace: String?
)
