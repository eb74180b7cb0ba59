package com.garlano.mytunerlib.core.modules.observers.trackers

import android.bluetooth.le.ScanCallback

/**
 * Callback of a Bluetooth LE scan that a tracker starts; the tracker's cleanup stops the scan with it.
 */
open class BleScanCallback : ScanCallback()
