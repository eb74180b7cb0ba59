/*
 * Record kinds, which Gson serializes under the same upper-case names.
 */
package io.draderia.sdk

import com.google.gson.annotations.SerializedName

internal enum class RecordType {
    @SerializedName("COVERAGE")
    COVERAGE,

    @SerializedName("PRESENCE")
    PRESENCE,

    @SerializedName("SPEEDTEST")
    SPEEDTEST,
}
