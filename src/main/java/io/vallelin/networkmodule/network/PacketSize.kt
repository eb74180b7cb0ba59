/*
 * Sealed size sample for one request or response; each subclass fixes its type label and the key
 * names for storing its date and size.
 */
package io.vallelin.networkmodule.network

sealed class PacketSize(val timestamp: Long,
                        val dataSize: Long,
                        val type: String,
                        val dateKey: String,
                        val sizeKey: String
) {
    /**
     * time and size are forwarded as timestamp and dataSize.
     */
    data class RequestSize(val time: Long,
                           val size: Long
    ): PacketSize(time, size, "Request", "cached_packet:request_date", "cached_packet:request_size")

    data class ResponseSize(val time: Long,
                            val size: Long
    ): PacketSize(time, size, "Response", "cached_packet:response_date", "cached_packet:response_size")
}
