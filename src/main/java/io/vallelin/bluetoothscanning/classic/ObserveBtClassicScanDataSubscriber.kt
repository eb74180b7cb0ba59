/*
 * Wraps classic Bluetooth device discovery in an RxJava observable. On each subscription it checks
 * that Bluetooth is enabled and starts discovery on the default adapter. It then registers a
 * broadcast receiver that turns each ACTION_FOUND broadcast into a BtClassicScanData emission. The
 * subscription's disposable unregisters that receiver and cancels discovery, so the stream lasts
 * until the subscriber disposes.
 */
package io.vallelin.bluetoothscanning.classic

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import io.vallelin.bluetoothscanning.utils.BluetoothUtils
import io.vallelin.bluetoothscanning.utils.tryCatchOnError
import io.vallelin.bluetoothscanning.utils.tryOnNext
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposables
import org.jetbrains.anko.doAsync

/**
 * @see BtClassicScanner.observeBtClassicScanData()
 */
internal class ObserveBtClassicScanDataSubscriber(private val btClassicScanner: BtClassicScanner)
    : ObservableOnSubscribe<BtClassicScanData> {


    override fun subscribe(emitter: ObservableEmitter<BtClassicScanData>) {

        /**
         * Start device discovery with the BluetoothAdapter
         */
        when {

            // Proceeds only when isNotEnabled() returns false; otherwise the subscriber gets an
            // error and no receiver is registered.
            !BluetoothUtils.isNotEnabled() -> {

                val btAdapter = BluetoothAdapter.getDefaultAdapter()

                when {

                    // The else branch covers startDiscovery() returning false, which signals the
                    // same error as the outer check.
                    btAdapter?.startDiscovery() ?: true -> {

                        /**
                         * Creates a [BroadcastReceiver] for ACTION_FOUND
                         */
                        val serializedEmitter = emitter.serialize()

                        // The receiver emits through serializedEmitter because each broadcast is
                        // handled on its own background task, and overlapping tasks could
                        // otherwise call onNext concurrently.
                        val receiver = object : BroadcastReceiver() {

                            override fun onReceive(context: Context, intent: Intent) {
                                // The work moves off the thread that delivers the broadcast; an
                                // intent with a null action is simply dropped.
                                doAsync {

                                    when (intent.action ?: return@doAsync) {

                                        /**
                                         * When discovery finds a device
                                         */
                                        BluetoothDevice.ACTION_FOUND -> {

                                            // The filter only admits ACTION_FOUND, so this is the
                                            // only branch that can match.
                                            val device: BluetoothDevice? =
                                                    intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)

                                            // The RSSI falls back to -90 when the extra is absent,
                                            // and it is widened from Short to Int when the scan
                                            // data is built.
                                            val rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, -90)

                                            // A broadcast without a device object produces no
                                            // emission.
                                            device?.let { serializedEmitter.tryOnNext(BtClassicScanData(device, rssi.toInt())) }

                                        }

                                    }

                                }
                            }

                        }

                        /**
                         * Register the BroadcastReceiver
                         */
                        btClassicScanner.context.registerReceiver(receiver, IntentFilter(BluetoothDevice.ACTION_FOUND))

                        /**
                         * Cancels Scan for [BluetoothDevice]
                         *
                         * @see ObservableEmitter.setDisposable
                         */
                        emitter.setDisposable(Disposables.fromAction {

                            /**
                             * Unregister the ACTION_FOUND receiver.
                             */
                            btClassicScanner.context.unregisterReceiver(receiver)

                            // Unregistering first stops further ACTION_FOUND deliveries before
                            // discovery is cancelled; if the adapter is null, the cancel step is
                            // skipped.
                            BluetoothAdapter.getDefaultAdapter()?.cancelDiscovery()

                        })

                    }

                    else -> emitter.tryCatchOnError(Throwable("BtAdapter is not enabled or is null."))

                }

            }

            else -> emitter.tryCatchOnError(Throwable("BtAdapter is not enabled or is null."))

        }

    }


}
