/*
 * Produces batches of scan results from a source chosen by mode: a Bluetooth LE scan whose
 * callback feeds a producer channel, or Wi-Fi results taken from a cached snapshot or else from
 * scan-result broadcasts. Both paths read ScanConfig from holder.c_3 and pass mapper and
 * timestampMillis on to the objects that map raw results. The invoke target must match the mode: a
 * ProducerScope for mode 0 and a FlowCollector otherwise.
 */
package com.garlano.mytunerlib.scan.task

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.net.wifi.ScanResult
import androidx.appcompat.app.h0
import androidx.appcompat.widget.w
import androidx.compose.foundation.c0
import com.garlano.mytunerlib.config.ScanConfig
import com.garlano.mytunerlib.error.ErrorReporter
import com.garlano.mytunerlib.bluetooth.BluetoothUtils
import com.facebook.internal.n0
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.j1
import kotlinx.coroutines.sync.Mutex

class ScanFlow(
    private val holder: w,
    private val mapper: h0,
    private val timestampMillis: Long,
    private val mode: Int
) : suspend (Any?) -> Unit {

    // Mode 0 runs a BLE scan into a channel, any other mode emits Wi-Fi scan results.
    override suspend fun invoke(target: Any?) {
        // Only the interface type is checked by these casts; the List element type is not.
        if (mode == 0) {
            @Suppress("UNCHECKED_CAST")
            startBluetoothScan(target as ProducerScope<List<*>>)
        } else {
            @Suppress("UNCHECKED_CAST")
            startWifiScan(target as FlowCollector<List<*>>)
        }
    }

    private suspend fun startBluetoothScan(channel: ProducerScope<List<*>>) {
        val mutex = Mutex()
        val receiverOrCallback = ScanResultCallback(channel, holder, mutex, mapper, timestampMillis)

        val scanner = (BluetoothUtils.adapter.value as BluetoothAdapter?)?.bluetoothLeScanner
        // With lowPowerScan set, SCAN_MODE_LOW_POWER is used; otherwise the builder's default scan
        // mode applies.
        val settings = (if ((holder.c_3 as ScanConfig).lowPowerScan) {
            ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_POWER)
        } else {
            ScanSettings.Builder()
        }).build()

        // If starting the scan throws, the channel is closed with that error, which ends the
        // producer. A null scanner skips startScan with no error.
        try {
            scanner?.startScan(null, settings, receiverOrCallback)
        } catch (e: Throwable) {
            channel.close(e)
        }

        n0.M(channel, c0(11, scanner, receiverOrCallback))
    }

    private suspend fun startWifiScan(collector: FlowCollector<List<*>>) {
        // A non-null snapshot is mapped directly. Otherwise the CHANGE_WIFI_STATE check decides
        // whether to wait for broadcasts, and if it returns false nothing is emitted.
        val snapshot = holder.O() as ScanSnapshot?
        if (snapshot != null) {
            val results = snapshot.results
            val scannedAtMillis = snapshot.scannedAtMillis
            // One failing result discards the whole batch: the error is reported, the list falls
            // back to empty, and nothing is emitted.
            val mapped = runCatching {
                results.map { result ->
                    val config = holder.c_3 as ScanConfig
                    System.currentTimeMillis()
                    val maxAgeMillis = config.maxResultAgeMillis
                    val nowMillis = System.currentTimeMillis()
                    com.bumptech.glide.d.w(result as ScanResult, maxAgeMillis, scannedAtMillis, true, nowMillis)
                }
            }
            mapped.exceptionOrNull()?.let { ErrorReporter.reportThrowable(it) }
            val list = mapped.getOrNull() ?: emptyList()
            if (list.isNotEmpty()) {
                collector.emit(list)
            }
        } else if (androidx.activity.k.u(holder.b_3 as Context, "android.permission.CHANGE_WIFI_STATE")) {
            // No cached results: wait for the system broadcast of fresh Wi-Fi scan results.
            val registrar = holder.f as ReceiverRegistrar
            val unregister = ReceiverUnregisterLambda(holder, 1)
            val resultMapper = WifiResultMapper(holder, mapper, timestampMillis, null)
            val broadcasts = j1.h(
                androidx.compose.animation.core.z(
                    "android.net.wifi.SCAN_RESULTS",
                    holder,
                    resultMapper,
                    registrar,
                    unregister,
                    null
                )
            )
            j1.o(collector, broadcasts)
        }
    }

}
