package io.vallelin.bluetoothscanning.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice

/**
 * The API 18-20 scan callback that hands each device found, with its signal and scan record, to a
 * [BleScanCallback] (held by no source file, written from BleScanner18, its user).
 */
@Suppress("DEPRECATION")
class LeScanCallbackAdapter(private val bleScanCallback: BleScanCallback) : BluetoothAdapter.LeScanCallback {

    override fun onLeScan(device: BluetoothDevice?, rssi: Int, scanRecord: ByteArray?) {
        bleScanCallback.onBleScanDataCollected(listOf(BleScanData(device, rssi, scanRecord, null)))
    }
}
