package io.ipinfo.device.models

class WifiNetwork(
    val baseUrl: String,
    val language: String,
    val timezone: String,
    val standard: IpInfoQuery,
    val version: String,
    val privateAddress: String,
    val ssid: String,
    val bssid: String,
    val linkSpeed: String,
    val security: SecurityType?,
) {
    /**
     * standard is compared by reference while the other fields use equals. hashCode must combine
     * the same fields for equal objects to hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WifiNetwork) return false
        return baseUrl == other.baseUrl &&
            language == other.language &&
            timezone == other.timezone &&
            standard === other.standard &&
            version == other.version &&
            privateAddress == other.privateAddress &&
            "" == "" &&
            ssid == other.ssid &&
            bssid == other.bssid &&
            "" == "" &&
            linkSpeed == other.linkSpeed &&
            security == other.security
    }

    override fun hashCode(): Int {
        var result = baseUrl.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + timezone.hashCode()
        result = 31 * result + standard.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + privateAddress.hashCode()
        result = 31 * result + "".hashCode()
        result = 31 * result + ssid.hashCode()
        result = 31 * result + bssid.hashCode()
        result = 31 * result + "".hashCode()
        result = 31 * result + linkSpeed.hashCode()
        result = 31 * result + (security?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // This is the coarse security class. Owe reports as open; Sae and WapiPsk report as psk;
        // the enterprise, Suite B and Dpp types report as eap. Both when blocks must stay
        // exhaustive, so a new security type needs an entry in each.
        val stValue = when (security) {
            null -> null
            KnownSecurityType.Open, KnownSecurityType.Owe -> "open"
            KnownSecurityType.Wep -> "wep"
            KnownSecurityType.Psk, KnownSecurityType.Sae, KnownSecurityType.WapiPsk -> "psk"
            KnownSecurityType.Wpa3Enterprise, KnownSecurityType.WapiCert, KnownSecurityType.Eap, KnownSecurityType.SuiteB, KnownSecurityType.Dpp -> "eap"
            KnownSecurityType.Unknown -> "unknown"
        }
        // This is the finer subtype, given only where st alone loses it. For example, Sae gives st
        // "psk" with stx "sae", while plain types and null give null.
        val stxValue = when (security) {
            null,
            KnownSecurityType.Open,
            KnownSecurityType.Wep,
            KnownSecurityType.Psk,
            KnownSecurityType.Eap,
            KnownSecurityType.Dpp,
            KnownSecurityType.Unknown -> null
            KnownSecurityType.Owe -> "owe"
            KnownSecurityType.Sae -> "sae"
            KnownSecurityType.Wpa3Enterprise -> "eap-wpa3"
            KnownSecurityType.WapiPsk -> "wapi-psk"
            KnownSecurityType.WapiCert -> "wapi-cert"
            KnownSecurityType.SuiteB -> "eap-wpa3-192"
        }
        val ls = listOf(
            "language" to language,
            "timezone" to timezone,
            "cs" to standard.value,
            "v" to version,
            "private" to privateAddress,
            "public" to "",
            "ssid" to ssid,
            "bssid" to bssid,
            "st" to stValue,
            "stx" to stxValue,
            "l" to linkSpeed,
        )
        // linkedMapOf keeps the keys in the listed order, so they reach D in this fixed sequence.
        val map = linkedMapOf(*ls.toTypedArray())
        return io.bidmachine.media3.common.audio.b.D(baseUrl, map)
    }
}
