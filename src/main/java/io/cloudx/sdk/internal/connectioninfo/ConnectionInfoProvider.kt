package io.cloudx.sdk.internal.connectioninfo

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import io.cloudx.sdk.internal.util.ContextSingleton

/** The kind of network the device is on; VAST media selection picks its target bitrate by it. */
enum class ConnectionType {
    Unknown,
    Ethernet,
    WIFI,
    MobileUnknown,
    Mobile2g,
    Mobile3g,
    Mobile4g,
    Mobile5g,
}

data class ConnectionInfo(val type: ConnectionType)

/**
 * Reads the active network from the system's connectivity service. Null when there is no active
 * network or the service cannot be read.
 */
class ConnectionInfoProvider(private val context: Context) {

    fun getConnectionInfo(): ConnectionInfo? = runCatching {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivity.activeNetwork ?: return null
        val capabilities = connectivity.getNetworkCapabilities(network) ?: return null
        val type = when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> ConnectionType.Ethernet
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectionType.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> mobileType()
            else -> ConnectionType.Unknown
        }
        ConnectionInfo(type)
    }.getOrNull()

    // The cellular generation from the data network type; without the phone-state permission the
    // read throws and the generation is unknown.
    private fun mobileType(): ConnectionType {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            ?: return ConnectionType.MobileUnknown
        val networkType = runCatching { telephony.dataNetworkType }.getOrNull()
            ?: return ConnectionType.MobileUnknown
        return when (networkType) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> ConnectionType.Mobile2g
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> ConnectionType.Mobile3g
            TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> ConnectionType.Mobile4g
            TelephonyManager.NETWORK_TYPE_NR -> ConnectionType.Mobile5g
            else -> ConnectionType.MobileUnknown
        }
    }

    companion object {
        private val singleton = ContextSingleton { ConnectionInfoProvider(it) }
        fun instance(context: Context): ConnectionInfoProvider = singleton[context]
    }
}
