/*
 * Runs one of two deferred actions, chosen by a mode fixed at construction. The no-argument
 * constructor sets mode 0, which hands the payload's manager, context, connectors and callback to
 * InitManager.runInitChain. The payload constructor sets mode 1, which asks the manager whether
 * the SDK is disabled and, only if so, dispatches a ResultCallback2 on the SdkCore executor.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

public final class CallbackTask extends BaseAdapterParent {

    public final int mode;
    public CallbackPayload payload;

    public CallbackTask() {
        mode = 0;
    }

    @Override
    public final void execute() {
        switch (mode) {
            case 0: {
                // The no-argument constructor leaves payload null, so it must be assigned before
                // execute runs in this mode.
                CallbackPayload e = payload;
                InitManager.runInitChain(e.manager, e.context, e.connectors, e.callback);
                return;
            }
            default: {
                InitManager manager = payload.manager;
                int i = InitManager.stateSeed + 5;
                InitManager.stateIndex = i % 128;
                if (i % 2 != 0) {
                    manager.isSdkDisabled();
                    throw null;
                }
                if (manager.isSdkDisabled()) {
                    // The callback keeps this task as its owner before it is dispatched.
                    ResultCallback2 callback = new ResultCallback2(11);
                    callback.owner = this;
                    EventBus.dispatchOn(callback, SdkCore.getInstance().getExecutor());
                }
                return;
            }
        }
    }

    public CallbackTask(CallbackPayload payload) {
        mode = 1;
        this.payload = payload;
    }
}
