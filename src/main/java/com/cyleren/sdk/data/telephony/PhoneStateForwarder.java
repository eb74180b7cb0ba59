/*
 * Relays telephony events from the platform PhoneStateListener callbacks to a
 * TelephonyPhoneStateListener. Each override wraps the shared listener and the event payload in a
 * task object tagged with an integer, then passes that task to the listener's runSafely, so
 * handling happens inside that method and not in the callback itself. Cell location, service
 * state, signal strength and cell info go through c0, while display info goes through
 * TelephonyCallbackTask.
 */
package com.cyleren.sdk.data.telephony;

import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyDisplayInfo;

import androidx.compose.foundation.c0;

import java.util.List;

public final class PhoneStateForwarder extends PhoneStateListener {
    /**
     * Receives every forwarded event; the same instance is both the target of runSafely and an
     * argument to each task.
     */
    public final TelephonyPhoneStateListener telephonyListener;

    public PhoneStateForwarder(TelephonyPhoneStateListener telephonyListener) {
        this.telephonyListener = telephonyListener;
    }

    @Override
    public final void onCellLocationChanged(CellLocation location) {
        telephonyListener.runSafely(new c0(26, telephonyListener, location));
    }

    @Override
    public final void onServiceStateChanged(ServiceState serviceState) {
        serviceState.getState();
        telephonyListener.runSafely(new c0(27, telephonyListener, serviceState));
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        telephonyListener.runSafely(new c0(29, telephonyListener, signalStrength));
    }

    @Override
    public final void onCellInfoChanged(List<CellInfo> cellInfo) {
        telephonyListener.runSafely(new c0(28, telephonyListener, cellInfo));
    }

    @Override
    public final void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        // The only callback that builds a TelephonyCallbackTask instead of a c0, with tag 0.
        telephonyListener.runSafely(new TelephonyCallbackTask(0, telephonyListener, telephonyDisplayInfo));
    }
}
