/*
 * Links a ConnectivityMonitor to an updater. Setting a non-null session registers this trigger as
 * a monitor listener. Each later connection change then forwards CONNECTIVITY_CHANGE_UPDATED to
 * the updater. The trigger kind is fixed to CONNECTION_CHANGED_TRIGGER, and the tracking events
 * are fixed to the single CONNECTION_CHANGED entry.
 */
package com.cyleren;

import java.util.Collections;
import java.util.List;

public final class ConnectivityTrigger extends androidx.compose.runtime.tooling.b implements Callback2 {
    public final com.google.android.material.shape.j updater;
    public final TriggerKind triggerKind;
    public final List triggerTypes;
    public final ConnectivityMonitor connectionTracker;

    public TaskEnvironment currentSession;

    public ConnectivityTrigger(ConnectivityMonitor connectivityMonitor, com.google.android.material.shape.j shapeUpdater) {
        super(14, false);
        this.connectionTracker = connectivityMonitor;
        this.updater = shapeUpdater;
        this.triggerKind = TriggerKind.CONNECTION_CHANGED_TRIGGER;
        // singletonList is immutable, so callers of getTrackingEvents cannot add events to it.
        this.triggerTypes = Collections.singletonList(TelephonyEvent.CONNECTION_CHANGED);

        // Stores itself in the updater before construction finishes, so the two reference each
        // other from the start.
        shapeUpdater.f = this;
    }

    @Override // com.cyleren.Callback2
    public final void setDelegate(TaskEnvironment taskEnvironment) {
        this.currentSession = taskEnvironment;
        // A null session passes the monitor's listener list to a helper, together with a lambda
        // bound to this trigger, while holding that list's lock; a non-null session registers
        // through addListener instead.
        if (taskEnvironment == null) {
            ConnectivityMonitor monitor = this.connectionTracker;
            Object listeners = monitor.listeners;
            synchronized (listeners) {
                kotlin.collections.x.O(monitor.listeners, new com.garlano.mytunerlib.callbacks.CallbackLambda(this, 12));
            }
        } else {
            this.connectionTracker.addListener(this);
        }
    }

    @Override // com.cyleren.Callback2
    public final TaskEnvironment getDelegate() {
        return this.currentSession;
    }

    @Override // com.cyleren.Callback2
    public final void onConnectionChanged(DeviceConnection deviceConnection) {
        deviceConnection.toString();
        this.updater.b(NetworkEvent.CONNECTIVITY_CHANGE_UPDATED);
    }

    @Override // com.cyleren.Callback2
    public final List getTrackingEvents() {
        return this.triggerTypes;
    }

    @Override // com.cyleren.Callback2
    public final TriggerKind getAdConfig() {
        return this.triggerKind;
    }
}
