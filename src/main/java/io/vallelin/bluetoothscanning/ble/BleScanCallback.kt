package io.vallelin.bluetoothscanning.ble

/**
 * What a BLE scanner hands its results and failures to (held by no source file, written from
 * ObserveBleScanDataSubscriber, which implements it, and BleScanner18, which takes it).
 */
interface BleScanCallback {

    fun onBleScanDataCollected(bleScanCallbackData: List<BleScanData>)

    fun onError(errorMessage: String)

    fun bleNotSupported()
}

/** The device has no Bluetooth LE. */
class BleNotSupported : Throwable("Bluetooth LE is not supported on this device.")

/** Bluetooth is off. */
class BleNotEnabled : Throwable("Bluetooth is not enabled.")
