/*
 * Generic API envelope; success defaults to false, so a missing field reads as failure.
 */
package com.ixdatra

import com.google.gson.annotations.SerializedName

data class Response<T>(
    @SerializedName("error")
    val error: Any? = null,
    @SerializedName("result")
    val result: T? = null,
    @SerializedName("success")
    val success: Boolean = false
)
