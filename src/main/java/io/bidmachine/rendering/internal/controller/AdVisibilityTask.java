/*
 * Task that sets one AdformAd's visibility to the stored flag and then marks it deferred; the cast
 * from Object fails if the target is another type.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.Task2;
import io.bidmachine.rendering.internal.adform.AdformAd;

public final class AdVisibilityTask implements Task2 {
    public final Object adform;
    public final boolean visible;

    public AdVisibilityTask(Object adform, boolean visible) {
        this.adform = adform;
        this.visible = visible;
    }

    @Override
    public final void onRun() {
        AdformAd adformAd = (AdformAd) this.adform;
        adformAd.setVisible(this.visible);
        adformAd.deferred = true;
    }
}
