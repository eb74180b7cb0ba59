package sdk.network

import java.net.InetAddress
import sdk.data.model.network.NetworkInfo
import sdk.network.data.remote.model.PrivacyConfig

/**
 * Masks the public IP of a [NetworkInfo] to the prefix lengths of the privacy config before it is
 * stored; an address that is not an IP literal is dropped.
 */
object NetworkInfoAnonymizer {
    fun anonymize(info: NetworkInfo, config: PrivacyConfig): NetworkInfo {
        val ip = info.ipAddress ?: return info
        if (!ip.contains(':') && !ip.matches(Regex("[0-9.]+"))) return info.copy(ipAddress = null)
        return try {
            val bytes = InetAddress.getByName(ip).address
            val keepBits = if (bytes.size == 4) config.ipv4MaskBits else config.ipv6MaskBits
            for (i in bytes.indices) {
                val keep = (keepBits - i * 8).coerceIn(0, 8)
                bytes[i] = (bytes[i].toInt() and (0xFF shl (8 - keep))).toByte()
            }
            info.copy(ipAddress = InetAddress.getByAddress(bytes).hostAddress)
        } catch (e: Exception) {
            info.copy(ipAddress = null)
        }
    }
}
