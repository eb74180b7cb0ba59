/*
 * Reports the device's active network type through the legacy NetworkInfo API. The
 * ConnectivityManager and the active NetworkInfo are each resolved lazily, at most once per
 * instance. Later reads therefore describe the network as it was on first access; a new monitor is
 * needed to see changes.
 */
package com.ixdatra

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.ixdatra.net.NetworkType

class NetworkMonitor(context: Context) : NetworkInfo2 {

    private val connectivityLazy = lazy { readConnectivityManager(context) }
    /**
     * Resolving this also forces connectivityLazy. If no manager is available, or the lookup
     * throws, the value stays null.
     */
    private val networkInfoLazy = lazy { readActiveNetworkInfo(this) }

    private fun getConnectivityManager(): ConnectivityManager? = connectivityLazy.value

    override val isConnected: Boolean? get() = networkInfo?.let { it.type == ConnectivityManager.TYPE_VPN }

    /**
     * Maps the legacy connection type to NetworkType. All five mobile subtypes collapse to
     * CELLULAR. Any other type, or no active network, gives null.
     */
    override val networkType: NetworkType?
        get() = when (networkInfo?.type) {
            ConnectivityManager.TYPE_BLUETOOTH -> NetworkType.BLUETOOTH
            ConnectivityManager.TYPE_ETHERNET -> NetworkType.ETHERNET
            ConnectivityManager.TYPE_MOBILE,
            ConnectivityManager.TYPE_MOBILE_DUN,
            ConnectivityManager.TYPE_MOBILE_HIPRI,
            ConnectivityManager.TYPE_MOBILE_MMS,
            ConnectivityManager.TYPE_MOBILE_SUPL -> NetworkType.CELLULAR

            ConnectivityManager.TYPE_WIFI -> NetworkType.WIFI
            else -> null
        }

    private val networkInfo: NetworkInfo? get() = networkInfoLazy.value

    companion object {

        @Suppress("DEPRECATION")
        private fun readConnectivityManager(context: Context) : ConnectivityManager? = context
            .getSystemService(Context.CONNECTIVITY_SERVICE).safeCastAs<ConnectivityManager>()

        @Suppress("DEPRECATION")
        private fun readActiveNetworkInfo(networkMonitor: NetworkMonitor) : NetworkInfo? =
            @Suppress("TooGenericExceptionCaught")
            try {
              // Any exception thrown while reading the active network is swallowed, and the result
              // is treated as no network.
              networkMonitor.getConnectivityManager()?.activeNetworkInfo
            } catch (throwable: Throwable) {
                null
            }
    }
}
