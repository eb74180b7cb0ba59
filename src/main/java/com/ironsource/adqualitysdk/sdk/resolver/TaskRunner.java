/*
 * Runs one of three updates on the NetworkStateReceiver held in target.receiver, chosen by the
 * mode fixed at construction: mode 0 notifies listeners and then sets connected to false, mode 1
 * sets connected to false before notifying, and any other mode sets connected to true and executes
 * each TaskStep. target must be assigned before run, which dereferences it without a check.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import java.util.Iterator;

public final class TaskRunner extends BaseAdapterParent {
    /**
     * Its receiver field must hold a NetworkStateReceiver, since every mode casts it to one.
     */
    public EventMessage target;
    public final int mode;

    public TaskRunner(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                EventMessage event2 = this.target;
                ((NetworkStateReceiver) event2.receiver).notifyListeners();
                NetworkStateReceiver.applyConnected((NetworkStateReceiver) event2.receiver, false);
                return;
            case 1:
                EventMessage event = this.target;
                NetworkStateReceiver.applyConnected((NetworkStateReceiver) event.receiver, false);
                ((NetworkStateReceiver) event.receiver).notifyListeners();
                return;
            default:
                EventMessage event3 = this.target;
                NetworkStateReceiver.applyConnected((NetworkStateReceiver) event3.receiver, true);
                NetworkStateReceiver networkStateReceiver = (NetworkStateReceiver) event3.receiver;
                int i = NetworkStateReceiver.cursor + 113;
                NetworkStateReceiver.offset = i % 128;
                if (i % 2 == 0) {
                    networkStateReceiver.copyListeners().iterator();
                    throw null;
                }
                // Each element of the collection returned by copyListeners is cast to TaskStep and
                // executed in iteration order.
                Iterator it = networkStateReceiver.copyListeners().iterator();
                NetworkStateReceiver.cursor = (NetworkStateReceiver.offset + 5) % 128;
                while (it.hasNext()) {
                    ((TaskStep) it.next()).execute();
                }
                return;
        }
    }
}
