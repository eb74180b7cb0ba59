/*
 * Gson-serialized record of one cached packet: its date, packet type label and size.
 */
package io.vallelin.networkmodule.network

import com.google.gson.annotations.SerializedName

data class CachedPacketInfo (
        @SerializedName("date")
        val date: Long,
        @SerializedName("packet_type")
        val packetType: String,
        @SerializedName("size")
        val size: Long
) {
        /**
         * Uses the JSON key names rather than the property names.
         */
        override fun toString(): String {
                return "CachedPacketInfo={date=${date},packet_type=${packetType},size=${size}}"
        }
}
