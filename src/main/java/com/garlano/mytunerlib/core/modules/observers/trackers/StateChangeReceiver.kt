package com.garlano.mytunerlib.core.modules.observers.trackers

import android.content.BroadcastReceiver

/**
 * Receiver of a device state broadcast that a tracker registers; the tracker's cleanup unregisters it.
 */
abstract class StateChangeReceiver : BroadcastReceiver()
