/*
 * Carries one BLE scan result: the device, its RSSI (default -90), and the scan record as bytes
 * and as JSON.
 */
package io.vallelin.bluetoothscanning.ble

import android.bluetooth.BluetoothDevice
import com.google.gson.JsonObject

data class BleScanData(val device: BluetoothDevice?,
                       val rssi: Int = -90,
                       val scanRecordByteArray: ByteArray?,
                       val scanRecordJsonObject: JsonObject?)
