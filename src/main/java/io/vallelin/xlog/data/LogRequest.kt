/*
 * Gson request wrapper placing one LogBody under the "body" key.
 */
package io.vallelin.xlog.data

import com.google.gson.annotations.SerializedName

data class LogRequest(

    @SerializedName("body")
    val body: LogBody
)
