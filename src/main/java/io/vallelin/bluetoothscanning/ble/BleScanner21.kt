package io.vallelin.bluetoothscanning.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context

/**
 * The API 21+ BLE scan through the adapter's [android.bluetooth.le.BluetoothLeScanner] (held by
 * no source file, written from ObserveBleScanDataSubscriber, its user): each result, or batch of
 * results, goes to the [BleScanCallback]; a device without an LE scanner is reported as not
 * supported.
 */
class BleScanner21(val context: Context, private val bleScanCallback: BleScanCallback) {

    private val scanCallback = object : ScanCallback() {

        override fun onScanResult(callbackType: Int, result: ScanResult) {
            bleScanCallback.onBleScanDataCollected(listOf(result.toBleScanData()))
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            bleScanCallback.onBleScanDataCollected(results.map { it.toBleScanData() })
        }

        override fun onScanFailed(errorCode: Int) {
            bleScanCallback.onError("BLE scan failed with error code $errorCode")
        }
    }

    private fun adapter(): BluetoothAdapter? =
        context.getSystemService(BluetoothManager::class.java)?.adapter

    fun startScanForBleScanData(): Boolean {
        val scanner = adapter()?.bluetoothLeScanner
        if (scanner == null) {
            bleScanCallback.bleNotSupported()
            return false
        }
        scanner.startScan(scanCallback)
        return true
    }

    fun stopScan() {
        adapter()?.bluetoothLeScanner?.stopScan(scanCallback)
    }

    private fun ScanResult.toBleScanData() = BleScanData(device, rssi, scanRecord?.bytes, null)
}
