/*
 * Task whose kind selects the action: 0 updates an AdView2 reached through the target's reference
 * field, 1 executes a DeferredAction, and any other kind calls dispatchUpdate on a
 * BaseMediaListener.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.ad.view.AdView2;

public final class DispatchRunnable implements io.bidmachine.rendering.internal.Task2 {
    public final int kind;
    public final Object target;

    /**
     * The target's type must match the kind, because each branch casts it without checking.
     */
    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRun() {
        switch (this.kind) {
            case 0:
                // The view is held weakly and may already be gone
                AdView2 adView = (AdView2) ((com.tordato.countryradios.screens.favoritesrecents.RecentsConnectionCallback) this.target).reference.get();
                if (adView != null) {
                    AdView2.update(adView);
                    return;
                }
                return;
            case 1:
                ((io.bidmachine.rendering.internal.DeferredAction) this.target).execute();
                return;
            default:
                ((io.bidmachine.rendering.internal.BaseMediaListener) this.target).dispatchUpdate();
                return;
        }
    }
}
