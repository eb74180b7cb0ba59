// Stand-in for the Ixnedor SDK, not in the first commit: the collector that
// DiscoveryReceiver adds the Bluetooth devices it is told of to.
package com.ixnedor.sdk.internal

import android.bluetooth.BluetoothDevice

class DownloadSession {
    val devices: MutableList<BluetoothDevice> = mutableListOf()
}
