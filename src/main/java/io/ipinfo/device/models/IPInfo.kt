package io.ipinfo.device.models

import kotlinx.serialization.Serializable

/**
 * Serializable both through kotlinx and java.io. ip has no default, so it must be supplied when
 * constructing or decoding.
 */
@Serializable
data class IPInfo(
    var isWifi: Boolean = false,
    var isVPN: Boolean = false,
    var isIPv6: Boolean = false,
    var isEsim: Boolean? = null,

    var ip: String,
    var bogon: Boolean? = null,
    var city: String? = null,
    var region: String? = null,
    var country: String? = null,
    var loc: String? = null,
    var org: String? = null,
    var postal: String? = null,
    var timezone: String? = null,
    var readme: String? = null,
    var accuracy: Float? = null,
    var ssid: String? = null,
    var bssid: String? = null,
    var dateTimeMillis: Long? = null, // Timestamp in milliseconds
) : java.io.Serializable {

    companion object
}
