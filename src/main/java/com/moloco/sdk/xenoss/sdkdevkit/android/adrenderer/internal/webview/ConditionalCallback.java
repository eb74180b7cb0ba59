/*
 * Zero-argument callback that runs the wrapped action only when the given flow currently holds
 * true, and always returns Unit. Every variant branch, including the default, applies the same
 * check, so the variant number does not change behavior.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.b1;
import kotlinx.coroutines.flow.u1;

public final class ConditionalCallback implements Function0 {
    public final b1 flow;
    public final Function0 callback;
    /**
     * WebViewLayoutFactory passes 2 and 3 here; any value other than 0, 1 or 2 takes the default
     * branch.
     */
    public final int variant;

    public ConditionalCallback(b1 flow, Function0 callback, int variant) {
        this.variant = variant;
        this.flow = flow;
        this.callback = callback;
    }

    /**
     * The flow must be a u1 holding a non-null Boolean; otherwise the cast or the unboxing throws
     * before the action can run.
     */
    @Override
    public Object invoke() {
        switch (this.variant) {
            case 0: {
                kotlin.Unit result;
                b1 state = this.flow;
                Function0 action = this.callback;
                result = kotlin.Unit.INSTANCE;
                Boolean ready = (Boolean)((u1)state).getValue();
                // For example, a flow value of false returns Unit without calling the action,
                // while true calls it once per invoke.
                if (((Boolean)ready).booleanValue()) {
                    action.invoke();
                }
                return result;
            }
            case 1: {
                kotlin.Unit result;
                b1 state = this.flow;
                Function0 action = this.callback;
                result = kotlin.Unit.INSTANCE;
                Boolean ready = (Boolean)((u1)state).getValue();
                if (((Boolean)ready).booleanValue()) {
                    action.invoke();
                }
                return result;
            }
            case 2: {
                kotlin.Unit result;
                b1 state = this.flow;
                Function0 action = this.callback;
                result = kotlin.Unit.INSTANCE;
                Boolean ready = (Boolean)((u1)state).getValue();
                if (((Boolean)ready).booleanValue()) {
                    action.invoke();
                }
                return result;
            }
            default: {
                kotlin.Unit result;
                b1 state = this.flow;
                Function0 action = this.callback;
                float pad = WebViewScreenKt.DefaultPadding;
                result = kotlin.Unit.INSTANCE;
                Boolean ready = (Boolean)((u1)state).getValue();
                if (((Boolean)ready).booleanValue()) {
                    action.invoke();
                }
                return result;
            }
        }
    }
}
