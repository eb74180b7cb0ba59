package io.vallelin.bluetoothscanning.ble

import android.bluetooth.BluetoothAdapter

/**
 * See: [BluetoothAdapter]
 *
 * @property leScanCallback Wraps the [BleScanCallback] as a [BluetoothAdapter.LeScanCallback]. See [LeScanCallbackAdapter]
 */
@Suppress("DEPRECATION")
class BleScanner18(bleScanCallback: BleScanCallback) {

    /**
     * Created once per scanner so stopLeScan gets the same callback instance that startLeScan
     * registered.
     */
    private val leScanCallback = LeScanCallbackAdapter(bleScanCallback)


    /**
     * Starts a scan for Bluetooth LE devices
     */
    fun startScanForBleScanData(): Boolean = BluetoothAdapter.getDefaultAdapter()?.startLeScan(leScanCallback) ?: false


    /**
     * Stops an ongoing Bluetooth LE device scan
     */
    fun stopScan() = BluetoothAdapter.getDefaultAdapter()?.stopLeScan(leScanCallback)


}
