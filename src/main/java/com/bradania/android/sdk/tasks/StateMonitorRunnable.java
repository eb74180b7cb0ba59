/*
 * Runnable that owns the telephony listening thread and the shared record collections the
 * ServiceStateListener fills in. The caller supplies the context, the change list, the two
 * timestamp-keyed maps and the SignalStrengthValues, and reads them later. The last-seen
 * service-state hash, signal hash, network type and time live here and are changed only by the
 * listener through the static accessors. run() must execute on its own thread, because it prepares
 * a Looper there and then blocks in Looper.loop() while the callbacks are delivered.
 */
package com.bradania.android.sdk.tasks;

import android.content.Context;
import android.os.Looper;
import android.telephony.PhoneStateListener;

import com.bradania.android.sdk.Models.SignalStrengthValues;
import com.bradania.android.sdk.telephony.TelephonyHelper2;

import java.util.ArrayList;
import java.util.HashMap;

class StateMonitorRunnable implements Runnable {
    private String lastServiceState, lastSignal, networkType;
    final Context context;
    final ArrayList connectionChanges;
    final HashMap serviceStates, signalStrengths;
    final SignalStrengthValues signalValues;
    private Long lastTime;

    public StateMonitorRunnable(Context context, ArrayList connectionChanges, HashMap serviceStates, SignalStrengthValues signalValues, HashMap signalStrengths) {
        this.context = context;
        this.connectionChanges = connectionChanges;
        this.serviceStates = serviceStates;
        this.signalValues = signalValues;
        this.signalStrengths = signalStrengths;
        this.lastServiceState = "";
        this.lastSignal = "";
        // A null network type means the first service-state callback sets the type without logging
        // a change.
        this.networkType = null;
    }

    static Long getLastTime(StateMonitorRunnable monitor) {
        return monitor.lastTime;
    }

    static void setLastTime(StateMonitorRunnable monitor, Long lastTime) {
        monitor.lastTime = lastTime;
    }

    static String getLastServiceState(StateMonitorRunnable monitor) {
        return monitor.lastServiceState;
    }

    static void setLastServiceState(StateMonitorRunnable monitor, String lastServiceState) {
        monitor.lastServiceState = lastServiceState;
    }

    static String getLastSignal(StateMonitorRunnable monitor) {
        return monitor.lastSignal;
    }

    static void setLastSignal(StateMonitorRunnable monitor, String lastSignal) {
        monitor.lastSignal = lastSignal;
    }

    static String getNetworkType(StateMonitorRunnable monitor) {
        return monitor.networkType;
    }

    static void setNetworkType(StateMonitorRunnable monitor, String networkType) {
        monitor.networkType = networkType;
    }

    @Override
    public void run() {

        // Gives this thread a message queue so the listener registered below receives its
        // callbacks here. Looper.prepare throws if the thread already has a Looper.
        Looper.prepare();

        // Set before listening starts, so the first logged type change has a start time.
        lastTime = System.currentTimeMillis();

        // The listener is stored in HttpFetcher and then read back from there for registration, so
        // HttpFetcher keeps the reference to the registered listener.
        HttpFetcher.setPhoneStateListener(new ServiceStateListener(this));
        TelephonyHelper2 telephonyHelper = TelephonyHelper2.getInstance();
        telephonyHelper.getTelephonyManager(context)
                .listen(HttpFetcher.getPhoneStateListener(), (PhoneStateListener.LISTEN_SERVICE_STATE | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS));

        Looper.loop();
    }

}
