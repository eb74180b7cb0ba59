/*
 * Single task type that dispatches one callback on a target object, with kind selecting both the
 * target's expected type and the call. Kinds 0 to 3 notify an EventNotifier, and kind 5 calls
 * VolumeCallbacks. Kinds 6 to 9 call PlaybackCallbacks, and kinds 10 to 14 act on an AdformAd.
 * Kinds 4, 15 and above reach BaseMediaListener methods. A kind that does not match the target's
 * real type throws ClassCastException when run.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.BaseMediaListener;
import io.bidmachine.rendering.internal.EventNotifier;
import io.bidmachine.rendering.internal.PlaybackCallbacks;
import io.bidmachine.rendering.internal.Task2;
import io.bidmachine.rendering.internal.VolumeCallbacks;
import io.bidmachine.rendering.internal.adform.AdformAd;

public final class ControllerTask implements Task2 {
    public final int kind;
    public final Object target;

    /**
     * Several kinds make the same call; the kind only selects the branch, so callers must pair it
     * with a target of the matching type.
     */
    public ControllerTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRun() {
        switch (this.kind) {
            case 0:
                ((EventNotifier) this.target).notifyEvent();
                return;
            case 1:
                ((EventNotifier) this.target).notifyEvent();
                return;
            case 2:
                ((EventNotifier) this.target).notifyEvent();
                return;
            case 3:
                ((EventNotifier) this.target).notifyEvent();
                return;
            case 4:
                ((BaseMediaListener) this.target).dispatchChange();
                return;
            case 5:
                ((VolumeCallbacks) this.target).dispatch();
                return;
            case 6:
                ((PlaybackCallbacks) this.target).dispatch();
                return;
            case 7:
                ((PlaybackCallbacks) this.target).dispatch();
                return;
            case 8:
                ((PlaybackCallbacks) this.target).dispatch();
                return;
            case 9:
                ((PlaybackCallbacks) this.target).dispatch();
                return;
            case 10:
                // Kind 10 clears the deferred flag before reapplying the stored visible value, so
                // setVisible runs with deferral already off; AdVisibilityTask sets the flag the
                // other way.
                AdformAd adformAd = (AdformAd) this.target;
                adformAd.deferred = false;
                adformAd.setVisible(adformAd.visible);
                return;
            case 11:
                ((AdformAd) this.target).refresh();
                return;
            case 12:
                ((AdformAd) this.target).refresh();
                return;
            case 13:
                ((AdformAd) this.target).refresh();
                return;
            case 14:
                ((AdformAd) this.target).refresh();
                return;
            case 15:
                ((BaseMediaListener) this.target).dispatch();
                return;
            case 16:
                ((BaseMediaListener) this.target).dispatch();
                return;
            case 17:
                ((BaseMediaListener) this.target).dispatch();
                return;
            case 18:
                ((BaseMediaListener) this.target).dispatch();
                return;
            case 19:
                ((BaseMediaListener) this.target).dispatchEvent();
                return;
            case 20:
                ((BaseMediaListener) this.target).dispatchEvent();
                return;
            case 21:
                ((BaseMediaListener) this.target).dispatchEvent();
                return;
            // Any kind above 21, and any negative kind, ends here and calls dispatchEvent.
            default:
                ((BaseMediaListener) this.target).dispatchEvent();
                return;
        }
    }
}
