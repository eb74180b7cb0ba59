package io.vallelin.bluetoothscanning.dagger.component

import io.vallelin.bluetoothscanning.BluetoothService

/**
 * The Bluetooth scanning graph that DaggerBluetoothComponent implements (absent from the first
 * commit, written from it and BluetoothService): it fills BluetoothService's repositories.
 */
interface BluetoothComponent {
    fun inject(bluetoothService: BluetoothService)
}
