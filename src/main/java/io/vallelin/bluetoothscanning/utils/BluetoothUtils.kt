@file:JvmName("BluetoothEmitterUtils")

package io.vallelin.bluetoothscanning.utils

import android.bluetooth.BluetoothAdapter
import io.reactivex.ObservableEmitter

/**
 * The Bluetooth scanners' helpers (held by no source file, written from their callers): the
 * adapter's state, and emitting into a stream that its subscriber may already have disposed.
 */
object BluetoothUtils {

    /** True when the device has no Bluetooth adapter or it is off. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun isNotEnabled(): Boolean = BluetoothAdapter.getDefaultAdapter()?.isEnabled != true
}

/** Emits the item unless the stream is already disposed. */
fun <T : Any> ObservableEmitter<T>.tryOnNext(item: T) {
    if (!isDisposed) onNext(item)
}

/** Ends the stream with the error; an error that no one can receive any more is dropped. */
fun <T> ObservableEmitter<T>.tryCatchOnError(throwable: Throwable) {
    try {
        tryOnError(throwable)
    } catch (t: Throwable) {
        // the emitter has no one to hand it to
    }
}
