/*
 * Runnable whose action code picks one of three timeout reactions for a RenderView. Action 0 asks
 * the controller to report a timeout, action 1 fails and releases the displayed ad view, and any
 * other value clears the owner's children.
 */
package io.bidmachine.rendering.internal.view;

import com.tappx.ads.e5;

import io.bidmachine.rendering.ad.view.AdView2;
import io.bidmachine.rendering.internal.controller.AdController;
import io.bidmachine.rendering.model.AdException2;

public final class TimeoutRunnable implements Runnable {

    public final RenderView owner;
    public final int action;

    public TimeoutRunnable(RenderView owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                // With no hook set, actions 0 and 1 do nothing.
                ViewHook hook = this.owner.hook;
                if (hook != null) {
                    AdController adController = (AdController) ((e5) hook).b;
                    // notifyTimeout runs only when phaseListener.check(true) returns true.
                    if (adController.phaseListener.check(true)) {
                        adController.holder.notifyTimeout();
                    }
                }
                return;
            }
            case 1: {
                ViewHook hook = this.owner.hook;
                if (hook != null) {
                    AdView2 adView = (AdView2) ((AdController) ((e5) hook).b).holder.viewRef.get();
                    // viewRef may no longer hold a view, in which case nothing is reported or
                    // released.
                    if (adView != null) {
                        adView.notifyError(new AdException2("Ad loading timeout after display"));
                        AdView2.release(adView);
                    }
                }
                return;
            }
            default:
                this.owner.removeAllViews();
                return;
        }
    }
}
