/*
 * Receives telephony callbacks and writes what changed into a StateMonitorRunnable. It goes
 * through that class's static accessors and its public collections. It logs network-type
 * transitions as pairs of timed entries. It stores service-state and signal-strength text by
 * timestamp, but only when a hash differs from the last stored one. It also refreshes
 * HttpFetcher's static cell id. Every exception is swallowed, so a failure part-way skips the
 * remaining steps of that callback silently.
 */
package com.bradania.android.sdk.tasks;

import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.bradania.android.sdk.Models.ActiveConnectionChangeModel;
import com.bradania.android.sdk.preferences.NetworkUtils;
import com.bradania.android.sdk.telephony.TelephonyHelper2;

class ServiceStateListener extends PhoneStateListener {
    final StateMonitorRunnable stateMonitor;

    public ServiceStateListener(StateMonitorRunnable stateMonitor) {
        this.stateMonitor = stateMonitor;
    }

    @Override
    public void onServiceStateChanged(ServiceState serviceState) {
        super.onServiceStateChanged(serviceState);
        try {
            TelephonyHelper2 telephonyHelper = TelephonyHelper2.getInstance();
            TelephonyManager manager = telephonyHelper.getTelephonyManager(stateMonitor.context);
            String newNetworkType = NetworkUtils.getNetworkType(stateMonitor.context, manager);
            // A change is logged only once a previous type is known. With equalsIgnoreCase, "lte"
            // versus "LTE" is not a change. Example: LTE set at t=1000 and NR reported at t=5000
            // adds (1000, LTE) and then (5000, NR).
            if (StateMonitorRunnable.getNetworkType(stateMonitor) != null && !newNetworkType.equalsIgnoreCase(StateMonitorRunnable.getNetworkType(stateMonitor))) {
                stateMonitor.connectionChanges.add(new ActiveConnectionChangeModel(StateMonitorRunnable.getLastTime(stateMonitor), StateMonitorRunnable.getNetworkType(stateMonitor)));
                stateMonitor.connectionChanges.add(new ActiveConnectionChangeModel(System.currentTimeMillis(), newNetworkType));
            }
            // lastTime is reset only when the type is first known or changes.
            if (StateMonitorRunnable.getNetworkType(stateMonitor) == null || !newNetworkType.equalsIgnoreCase(StateMonitorRunnable.getNetworkType(stateMonitor))) {
                // lastTime marks when the current type began. It is used as the start time of the
                // old-type entry at the next change.
                StateMonitorRunnable.setLastTime(stateMonitor, System.currentTimeMillis());
            }
            StateMonitorRunnable.setNetworkType(stateMonitor, newNetworkType);
            if (serviceState != null) {
                // Comparing hashes of toString() drops repeated identical states, so serviceStates
                // only grows when the reported state text actually differs.
                if (!NetworkUtils.hash(serviceState.toString()).contentEquals(StateMonitorRunnable.getLastServiceState(stateMonitor))) {
                    stateMonitor.serviceStates.put(System.currentTimeMillis(), serviceState.toString());
                    StateMonitorRunnable.setLastServiceState(stateMonitor, NetworkUtils.hash(serviceState.toString()));
                }
            }
            // cell id update
            if (!HttpFetcher.skipCellIdUpdate && !NetworkUtils.isCellInfoUnavailable(stateMonitor.context)) {
                // This writes into a static field on HttpFetcher, so the value is shared by
                // everything that reads HttpFetcher.cellId.
                HttpFetcher.cellId = NetworkUtils.getCellId(stateMonitor.context, manager);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        try {
            // Every signal callback is fed to signalValues, including a null value and repeats,
            // before the deduplication below.
            stateMonitor.signalValues.insertSignalStrengthValue(signalStrength);
            if (signalStrength != null) {
                if (!NetworkUtils.hash(signalStrength.toString()).contentEquals(StateMonitorRunnable.getLastSignal(stateMonitor))) {
                    stateMonitor.signalStrengths.put(System.currentTimeMillis(), signalStrength.toString());
                    StateMonitorRunnable.setLastSignal(stateMonitor, NetworkUtils.hash(signalStrength.toString()));
                }
            }
        } catch (Exception e) {
        }
    }

}
