// Stand-in for the Ixnedor SDK, held by no source file: the collector that
// DiscoveryReceiver adds the Bluetooth devices it is told of to.
package com.ixnedor.sdk.internal

import android.bluetooth.BluetoothDevice

class DownloadSession {
    val devices: MutableList<BluetoothDevice> = mutableListOf()
}
