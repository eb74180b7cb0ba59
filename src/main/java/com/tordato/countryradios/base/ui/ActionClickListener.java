/*
 * Dispatches a click by an integer kind fixed at construction: kinds 0 and 2 invoke the stored
 * function directly, 1 invokes it only when it is non-null, 3 hands it with the clicked view to
 * CloseButton, and any other value to VastAdActivity.
 */
package com.tordato.countryradios.base.ui;

import android.view.View;

import io.cloudx.sdk.internal.renderer.CloseButton;
import io.cloudx.sdk.internal.renderer.vast.VastAdActivity;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Function0 action;

    /**
     * Neither argument is checked here, so kind 1 is the only branch that accepts a null action.
     */
    public ActionClickListener(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return;
            case 1:
                Function0 action = this.action;
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
            case 2:
                this.action.invoke();
                return;
            case 3:
                CloseButton.onCloseClick(this.action, view);
                return;
            default:
                VastAdActivity.onControlClick(this.action, view);
                return;
        }
    }
}
