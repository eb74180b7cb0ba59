/*
 * Holds ssid, bssid, private IP data and security type, all nullable; each overriding method just
 * returns one of these fields.
 */
package io.ipinfo.device.utils

import io.ipinfo.device.models.SecurityType

data class Privileged(
    val ssid: String?,
    val bssid: String?,
    val privateIPs: IPData?,
    val securityType: SecurityType?
) : kotlin.jvm.a() {
    override fun h(): String? = bssid

    override fun l(): IPData? = privateIPs

    override fun o(): SecurityType? = securityType

    override fun p(): String? = ssid
}
