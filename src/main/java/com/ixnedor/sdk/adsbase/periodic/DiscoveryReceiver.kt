/*
 * Gathers Bluetooth devices reported during a discovery scan into a shared DownloadSession, then
 * notifies a listener when the scan ends. Each ACTION_FOUND broadcast appends the device to
 * deviceCollector.devices. ACTION_DISCOVERY_FINISHED passes that same session object to the
 * listener. Other broadcast actions are ignored.
 */
package com.ixnedor.sdk.adsbase.periodic

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ixnedor.sdk.internal.DownloadSession

internal class DiscoveryReceiver(
    private val listener: DiscoveryListener,
    private val deviceCollector: DownloadSession
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        with(intent) {
            when (action) {
                BluetoothDevice.ACTION_FOUND -> {
                    // Get the BluetoothDevice object from the Intent
                    val device: BluetoothDevice? =
                        getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                    // Skips the broadcast when the device extra is missing, so only non-null
                    // devices reach the list.
                    device?.also {
                        // The lock is taken on the session object itself, not on the receiver,
                        // because the listener receives that same object.
                        synchronized(this@DiscoveryReceiver.deviceCollector) {
                            this@DiscoveryReceiver.deviceCollector.devices.add(it)
                        }
                    }
                }
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                    listener.onDiscoveryFinished(deviceCollector)
                }
            }
        }
    }
}
