/*
 * Bridges the BLE scanners' callback interface into the RxJava emitter behind
 * BleScanner.observeBleScanData. Each subscription builds one callback that forwards each batch of
 * results item by item and turns error messages and missing BLE support into emitter errors. The
 * callback goes to BleScanner18 or BleScanner21, chosen by API level, and scanning starts only
 * when Bluetooth is enabled. The disposable repeats the same version check, so disposing stops the
 * scanner of the branch that was taken.
 */
package io.vallelin.bluetoothscanning.ble

import io.vallelin.bluetoothscanning.utils.AndroidApiUtils
import io.vallelin.bluetoothscanning.utils.BluetoothUtils
import io.vallelin.bluetoothscanning.utils.tryCatchOnError
import io.vallelin.bluetoothscanning.utils.tryOnNext
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposables

/**
 * @see BleScanner.observeBleScanData()
 */
internal class ObserveBleScanDataSubscriber(private val bleScanner: BleScanner)
    : ObservableOnSubscribe<BleScanData> {

    override fun subscribe(emitter: ObservableEmitter<BleScanData>) {

        /**
         * @see BleScanCallback
         */
        val callback = object: io.vallelin.bluetoothscanning.ble.BleScanCallback {

            /**
             * @see BleScanCallback.onBleScanDataCollected
             */
            override fun onBleScanDataCollected(bleScanCallbackData: List<BleScanData>) {
                // A batch becomes one emission per item in list order; an empty list emits
                // nothing.
                for (i in bleScanCallbackData)
                    emitter.tryOnNext(i)
            }

            /**
             * @see BleScanCallback.onError
             */
            override fun onError(errorMessage: String) {
                // The message is wrapped in a plain Throwable, so "timeout" arrives as "There was
                // an error: timeout".
                emitter.tryCatchOnError(Throwable("There was an error: $errorMessage"))
            }

            /**
             * @see BleScanCallback.bleNotSupported
             */
            override fun bleNotSupported() {
                emitter.tryCatchOnError(BleNotSupported())
            }

        }

        /**
         * @see BleScanner
         */
        val scanner18 = BleScanner18(callback)

        // This is a nullable var so the dispose action can reach it; it is assigned only in the
        // 21-and-above branch.
        var scanner21: BleScanner21? = null

        /**
         * Check android OS version
         */
        when {
            // Branches are checked in order; an API level matching neither check ends in
            // BleNotSupported without any scan.
            AndroidApiUtils.is18Through20() -> when {
                BluetoothUtils.isNotEnabled() -> emitter.tryCatchOnError(BleNotEnabled())
                else -> scanner18.startScanForBleScanData()
            }
            AndroidApiUtils.is21AndAbove() -> {
                // BleScanner21 needs a Context, which is taken from the owning BleScanner.
                scanner21 = BleScanner21(bleScanner.context, callback)
                when {
                    BluetoothUtils.isNotEnabled() -> emitter.tryCatchOnError(BleNotEnabled())
                    else -> scanner21.startScanForBleScanData()
                }
            }
            else -> emitter.tryCatchOnError(BleNotSupported())
        }

        /**
         * Cancels Scan for [BluetoothDevice]
         *
         * @see ObservableEmitter.setDisposable
         */
        emitter.setDisposable(Disposables.fromAction {

            // The version checks are evaluated again here, and they select the same branch that
            // started the scan.
            when {
                AndroidApiUtils.is18Through20() -> scanner18.stopScan()
                AndroidApiUtils.is21AndAbove() -> scanner21?.stopScan()
                else -> emitter.tryCatchOnError(BleNotSupported())
            }

        })

    }

}
