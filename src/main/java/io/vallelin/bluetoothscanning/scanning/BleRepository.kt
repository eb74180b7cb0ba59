package io.vallelin.bluetoothscanning.scanning

import io.vallelin.bluetoothscanning.ble.BleScanner

/**
 * The BLE scans that BluetoothService hands out (held by no source file, written from its
 * factory): over the module's BLE scanner.
 */
class BleRepository(val bleScanner: BleScanner)
