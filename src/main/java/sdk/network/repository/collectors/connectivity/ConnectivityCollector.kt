package sdk.network.repository.collectors.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.util.concurrent.CopyOnWriteArrayList
import sdk.data.model.ConnectivityInfo
import sdk.data.model.ConnectivityType
import sdk.network.BaseCollector
import sdk.network.CollectorStatus
import sdk.network.ConnectivityNetworkCallback

/**
 * Reads the active network (type, VPN, DNS servers, the device's own addresses) and tells its
 * listeners each time the system reports a connectivity change.
 */
object ConnectivityCollector : BaseCollector() {
    private var connectivityManager: ConnectivityManager? = null
    private val listeners = CopyOnWriteArrayList<() -> Unit>()
    private val networkCallback = ConnectivityNetworkCallback()

    /** Only the first call keeps a context; later calls return the same object. */
    fun getInstance(appContext: Context): ConnectivityCollector {
        if (connectivityManager == null) {
            connectivityManager =
                appContext.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        }
        return this
    }

    fun addListener(listener: () -> Unit) {
        listeners.addIfAbsent(listener)
    }

    fun notifyConnectivityChanged() {
        listeners.forEach { it() }
    }

    /** NONE without a context or an active network. */
    val currentConnectivityInfo: ConnectivityInfo
        get() = readConnectivityInfo()

    private fun readConnectivityInfo(): ConnectivityInfo {
        val cm = connectivityManager ?: return ConnectivityInfo(type = ConnectivityType.NONE)
        val caps = cm.getNetworkCapabilities(cm.activeNetwork)
            ?: return ConnectivityInfo(type = ConnectivityType.NONE)
        val type = when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectivityType.WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectivityType.MOBILE
            else -> ConnectivityType.OTHER
        }
        return ConnectivityInfo(
            type = type,
            isVpnActive = caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
        )
    }

    /** The DNS servers of the active network, empty when none is known. */
    fun getCurrentDnsServers(): List<String> {
        val cm = connectivityManager ?: return emptyList()
        return cm.getLinkProperties(cm.activeNetwork)?.dnsServers?.mapNotNull { it.hostAddress }.orEmpty()
    }

    /** The device's own addresses on the active network (behind any NAT), empty when none. */
    fun getCurrentNatIps(): List<String> {
        val cm = connectivityManager ?: return emptyList()
        return cm.getLinkProperties(cm.activeNetwork)?.linkAddresses?.mapNotNull { it.address.hostAddress }.orEmpty()
    }

    override suspend fun collect(): CollectorStatus {
        if (reason != CollectorStatus.STARTED) {
            connectivityManager?.registerDefaultNetworkCallback(networkCallback)
        }
        return setReason(CollectorStatus.STARTED)
    }

    override suspend fun onStop() {
        try {
            connectivityManager?.unregisterNetworkCallback(networkCallback)
        } catch (_: Exception) {
            // Never registered.
        }
        // No longer STARTED, so the next collect registers the callback again.
        setReason(CollectorStatus.MISSING_PERMISSIONS)
    }
}
