/*
 * Task that applies an element update to one AdformAd through ElementController.updateElement,
 * with kind choosing the shown flag and the follow-up callback. Kind 0 passes false and an
 * AdTimerTask that hides the element. Other kinds pass true and an AdTimerTask that shows it. The
 * phase value itself is not forwarded; only whether it is non-null is passed on.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.Task2;
import io.bidmachine.rendering.internal.adform.AdformAd;

public final class AdShowTask implements Task2 {
    public final int kind;
    public final Object target;
    public final ElementController ad;
    public final Integer phase;

    public AdShowTask(Object target, ElementController elementController, Integer phase, int kind) {
        this.kind = kind;
        this.target = target;
        this.ad = elementController;
        this.phase = phase;
    }

    @Override
    public final void onRun() {
        boolean hasPhase;
        switch (this.kind) {
            case 0:
                AdformAd adformAd = (AdformAd) this.target;
                // A null phase makes hasPhase false; any non-null Integer, including 0, makes it
                // true.
                if (this.phase != null) {
                    hasPhase = true;
                } else {
                    hasPhase = false;
                }
                AdTimerTask callback = new AdTimerTask(adformAd, 0);
                ElementController.updateElement(this.ad, adformAd, false, hasPhase, callback);
                return;
            default:
                AdformAd adformAd2 = (AdformAd) this.target;
                if (this.phase != null) {
                    hasPhase = true;
                } else {
                    hasPhase = false;
                }
                AdTimerTask callback2 = new AdTimerTask(adformAd2, 1);
                ElementController.updateElement(this.ad, adformAd2, true, hasPhase, callback2);
                return;
        }
    }
}
