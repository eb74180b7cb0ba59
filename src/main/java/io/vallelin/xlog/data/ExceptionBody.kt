package io.vallelin.xlog.data

import com.google.gson.annotations.SerializedName

/**
 * The request body that carries a batch of exception logs, already converted to one string.
 */
data class ExceptionBody(
    @SerializedName("body")
    val body: String
)
