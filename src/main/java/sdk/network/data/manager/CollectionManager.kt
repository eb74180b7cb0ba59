package sdk.network.data.manager

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import sdk.data.model.ConnectivityInfo
import sdk.data.model.mobile.MobileSnapshot
import sdk.data.model.wifi.WiFiSnapshot
import sdk.network.BaseCollector
import sdk.network.CaptivePortalCache
import sdk.network.DeviceInfoCollector
import sdk.network.TrueTimeClock
import sdk.network.repository.collectors.connectivity.ConnectivityCollector
import sdk.network.repository.collectors.location.LocationCollector
import sdk.network.repository.collectors.mobile.MobileCollector
import sdk.network.repository.collectors.wifi.WiFiCollector

/**
 * Owns the SDK's collectors: starts them all, stops them all, and hands out their current
 * readings to the tests and uploads.
 */
object CollectionManager {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val collectors = mutableListOf<BaseCollector>()

    /** Only the first call wires the collectors to a context; later calls return the same object. */
    @Synchronized
    fun getInstance(appContext: Context): CollectionManager {
        if (collectors.isEmpty()) {
            val ctx = appContext.applicationContext
            val connectivity = ConnectivityCollector.getInstance(ctx)
            DeviceInfoCollector.INSTANCE.init(ctx)
            collectors += connectivity
            collectors += WiFiCollector.getInstance(ctx, connectivity, CaptivePortalCache)
            collectors += MobileCollector.getInstance(ctx, connectivity)
            collectors += LocationCollector.getInstance(ctx)
            collectors += DeviceInfoCollector.INSTANCE
            collectors += TrueTimeClock
        }
        return this
    }

    /** Starts every collector that is not running yet; one that fails leaves the others going. */
    fun collectAll() {
        collectors.toList().forEach { collector ->
            scope.launch { collector.collect() }
        }
    }

    /** Stops every collector. */
    fun stopAll() {
        collectors.toList().forEach { collector ->
            scope.launch { collector.onStop() }
        }
    }

    fun getConnectivityCollector(): ConnectivityCollector = ConnectivityCollector

    fun getConnectivityInfo(): ConnectivityInfo = ConnectivityCollector.currentConnectivityInfo

    fun collectWiFiInfo(): WiFiSnapshot? = WiFiCollector.getWiFiSnapshot()

    fun collectMobileSnapshot(): MobileSnapshot? = MobileCollector.getMobileSnapshot()
}
