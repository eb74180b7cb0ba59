package io.vallelin.bluetoothscanning.scanning

import io.vallelin.bluetoothscanning.classic.BtClassicScanner

/**
 * The classic Bluetooth scans that BluetoothService hands out (held by no source file,
 * written from its factory): over the module's classic scanner.
 */
class BtClassicRepository(val btClassicScanner: BtClassicScanner)
