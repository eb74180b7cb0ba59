package io.vallelin.xlog.data

import com.google.gson.annotations.SerializedName

/**
 * A batch of logs, already converted to one string, sent as one request (absent from the first
 * commit, written from LogRemoteSource; its "body" field as ExceptionBody and LogRequest name it).
 */
data class BatchedLogRequest(
    @SerializedName("body")
    val body: String
)
