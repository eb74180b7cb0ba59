/*
 * Holds one Wi-Fi network's identifiers, addresses and security type as a value with property-wise
 * equality and a readable text form.
 */
package io.ipinfo.device.models

class WifiNetwork2(val ssid: String?, val bssid: String?, val ipv4: String?, val ipv6: List<*>?, val securityType: SecurityType?): ModelMarker {
    companion object

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WifiNetwork2) return false

        if (ssid != other.ssid) return false
        if (bssid != other.bssid) return false
        if (ipv4 != other.ipv4) return false
        // The ipv6 property is compared with List equality, so the same addresses in another order
        // count as different.
        if (ipv6 != other.ipv6) return false
        if (securityType != other.securityType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ssid?.hashCode() ?: 0
        result = 31 * result + (bssid?.hashCode() ?: 0)
        result = 31 * result + (ipv4?.hashCode() ?: 0)
        result = 31 * result + (ipv6?.hashCode() ?: 0)
        result = 31 * result + (securityType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The printed label is WifiNetwork, not the class name.
        return "WifiNetwork(ssid=$ssid, bssid=$bssid, ipv4=$ipv4, ipv6=$ipv6, securityType=$securityType)"
    }


}
