/*
 * Releases an InitManager's connectors and settings, either by queuing that work or by doing it in
 * place. The one-argument constructor builds a mode 0 task, which only wraps this object in a
 * ResultCallback2 built with 8 and submits it to EventBus. The no-argument constructor builds a
 * mode 1 task, which resets each connector, empties the live connector list and then drops the
 * manager's connectors and settings references.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import java.util.ArrayList;
import java.util.List;

/**
 * Resets and releases the connectors of an {@link InitManager}.
 * Mode 0 hands a release task to {@link EventBus}, mode 1 does the release.
 */
public final class ClearTask extends BaseAdapterParent {

    /**
     * Set by the constructor: 0 when an owner is given, 1 otherwise; run treats any value other
     * than 0 as a release.
     */
    public final int mode;
    /**
     * The no-argument constructor leaves this null, so it must be assigned before a mode 1 run,
     * which dereferences it.
     */
    public InitManager owner;

    public ClearTask(InitManager deinitManager) {
        this.mode = 0;
        this.owner = deinitManager;
    }

    public ClearTask() {
        this.mode = 1;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                ResultCallback2 task = new ResultCallback2(8);
                task.target = this;
                EventBus.submit(task);
                return;
            }
            default: {
                InitManager manager = owner;
                InitManager.lastState = (InitManager.state + 35) % 128;
                // Resetting from a copy keeps the loop apart from the live list, which is cleared
                // right after.
                ArrayList connectorsCopy = manager.getConnectorsCopy();
                int i = InitManager.state + 85;
                InitManager.lastState = i % 128;
                if (i % 2 == 0) {
                    int trap = 5 / 0;
                }
                for (AdResponse2 connector : (ArrayList<AdResponse2>) connectorsCopy) {
                    connector.reset();
                }
                List connectors = InitManager.getConnectorsOf(owner);
                // The live list may be null, so it is only cleared when present; the connectors
                // field is set to null afterwards in either case.
                if (connectors != null) {
                    connectors.clear();
                }
                InitManager clearedManager = owner;
                InitManager.state = (InitManager.lastState + 101) % 128;
                clearedManager.connectors = null;
                int state = InitManager.state;
                int i2 = state + 103;
                InitManager.lastState = i2 % 128;
                if (i2 % 2 == 0) {
                    int trap = 73 / 0;
                }
                InitManager settingsOwner = owner;
                InitManager.lastState = (state + 35) % 128;
                settingsOwner.settings = null;
                state += 21;
                InitManager.lastState = state % 128;
                return;
            }
        }
    }
}
