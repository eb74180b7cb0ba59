/*
 * Holds a partial CPU wake lock and a Wi-Fi lock as one pair. locksAcquired, guarded by stateLock,
 * makes acquire and release take effect only on a change of state. Repeated acquire calls
 * therefore never stack counts on the underlying locks, and a single release frees both.
 */
package com.garlano.ituner.media.service2.dependencies.android

import android.content.Context
import android.net.wifi.WifiManager
import android.os.PowerManager
import android.util.Log

private val TAG = DeviceLocksImpl::class.java.simpleName

class DeviceLocksImpl(val context: Context) : DeviceLocks {

    companion object {
        const val WAKE_LOCK_ID = "myTuner:WAKE_LOCK"
        const val WIFI_LOCK_ID = "myTuner:WIFI_LOCK"
    }

    private val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    private val wakeLock: PowerManager.WakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WAKE_LOCK_ID)
    private val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private val wifiLock: WifiManager.WifiLock = wifiManager.createWifiLock(WIFI_LOCK_ID)

    /**
     * Only acquire and release read or write this, and only inside stateLock. Calling release
     * first, or calling it twice, does nothing.
     */
    private var locksAcquired = false

    override fun acquire() {
        synchronized(stateLock) {
            if (!locksAcquired) {
                Log.d(TAG, "Acquiring device locks")
                // Both locks are taken and freed together, so they are always either both held or
                // both free.
                wakeLock.acquire()
                wifiLock.acquire()
                locksAcquired = true
            }
        }
    }

    override fun release() {
        synchronized(stateLock) {
            if (locksAcquired) {
                Log.d(TAG, "Releasing device locks")
                wakeLock.release()
                wifiLock.release()
                locksAcquired = false
            }
        }
    }

    /**
     * Although declared last, this is initialized during construction, before any method can run.
     */
    private val stateLock = Any()
}
