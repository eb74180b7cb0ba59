/*
 * Task that drives one AdformAd through a lifecycle call chosen by kind: 0 prepares it, 1 pauses
 * it, and any other value resumes it.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.Task2;
import io.bidmachine.rendering.internal.adform.AdformAd;

public final class AdElementRunnable implements Task2 {
    public final int kind;
    public final AdformAd adform;

    public AdElementRunnable(AdformAd adformAd, int kind) {
        this.kind = kind;
        this.adform = adformAd;
    }

    @Override
    public final void onRun() {
        switch (this.kind) {
            case 0:
                this.adform.prepare();
                return;
            case 1:
                this.adform.pause();
                return;
            // Every kind other than 0 and 1, including negative values, falls through to resume.
            default:
                this.adform.resume();
                return;
        }
    }
}
