/*
 * Deferred task bound to an AdController and one ElementController, with kind choosing the action.
 * Kind 0 passes the element to the controller's handleElement. Any other kind logs the removal,
 * drops the element from the controller's element collection and then calls removeElement with it.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.Task2;
import io.bidmachine.rendering.internal.meanbackground.MeanBackgroundHost;

public final class AdControllerRemoveTask implements Task2 {
    public final int kind;
    public final AdController controller;
    public final ElementController ad;

    public AdControllerRemoveTask(AdController adController, ElementController elementController, int kind) {
        this.kind = kind;
        this.controller = adController;
        this.ad = elementController;
    }

    @Override
    public final void onRun() {
        ElementController elementController;
        switch (this.kind) {
            case 0:
                this.controller.handleElement(this.ad);
                return;
            default:
                AdController controller = this.controller;
                MeanBackgroundHost meanBackgroundHost = controller.host;
                elementController = this.ad;
                com.bumptech.glide.d.e(meanBackgroundHost, "removeAndDestroyAdPhaseController (%s)", elementController);
                // The null check guards only the collection removal; removeElement is still called
                // when the element is null.
                if (elementController != null) {
                    controller.elements.remove(elementController);
                }
                controller.removeElement(elementController);
                return;
        }
    }
}
