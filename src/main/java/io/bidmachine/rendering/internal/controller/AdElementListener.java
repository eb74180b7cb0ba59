/*
 * Listener that reacts to a single ad element's callbacks for an ElementController, with kind
 * selecting between two behaviours. Each override first calls the superclass method and then
 * updates the controller. With kind 0, a setup or load failure fails the whole controller. With
 * other kinds, the failure goes to handleElementFailure for the controller's current phase. After
 * setup, the controller is reported ready to its phase listener once no elements remain pending
 * and the state holder accepts start(true).
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.adform.AdformAd;
import io.bidmachine.rendering.model.AdException2;

public final class AdElementListener extends androidx.compose.runtime.tooling.b {
    public final int kind;
    public final ElementController controller;

    public AdElementListener(ElementController elementController, int kind) {
        // The superclass receives the same controller and the fixed argument 23.
        super(elementController, 23);
        this.kind = kind;
        this.controller = elementController;
    }

    @Override
    public void J(AdformAd adformAd) {
        ElementController adPhaseController;
        switch (this.kind) {
            case 0:
                super.J(adformAd);
                adPhaseController = this.controller;
                // Only kind 0 adds the element to the controller's element list; other kinds leave
                // the list unchanged.
                adPhaseController.getElements().add(adformAd);
                return;
            default:
                super.J(adformAd);
                return;
        }
    }

    @Override
    public final void R(AdformAd adformAd) {
        switch (this.kind) {
            case 0:
                super.R(adformAd);
                ElementController controller = this.controller;
                // The boolean passed to setupElement differs by kind: false here, true in the
                // default branch.
                if (!controller.setupElement(adformAd, false)) {
                    U(adformAd, new AdException2("Failed to setup ad element (" + adformAd + ")"));
                } else if (controller.pendingElements.isEmpty() && controller.stateHolder.start(true)) {
                    controller.phaseListener.onPhaseReady(controller);
                }
                return;
            default:
                super.R(adformAd);
                ElementController controller2 = this.controller;
                if (!controller2.setupElement(adformAd, true)) {
                    U(adformAd, new AdException2("Failed to setup ad element (" + adformAd + ")"));
                }
                // Unlike kind 0, this check also runs after a failed setup, once the failure has
                // been passed to U.
                if (controller2.pendingElements.isEmpty() && controller2.stateHolder.start(true)) {
                    controller2.phaseListener.onPhaseReady(controller2);
                    return;
                }
                return;
        }
    }

    @Override
    public final void S(AdformAd adformAd, AdException2 adException2) {
        switch (this.kind) {
            case 0:
                super.S(adformAd, adException2);
                ElementController controller = this.controller;
                // The controller is failed with the element's error first, and the element is
                // still recorded in its element list afterwards.
                controller.fail(adException2);
                controller.getElements().add(adformAd);
                return;
            default:
                super.S(adformAd, adException2);
                ElementController controller2 = this.controller;
                controller2.handleElementFailure(adformAd, controller2.phase);
                return;
        }
    }

    @Override
    public final void U(AdformAd adformAd, AdException2 adException2) {
        switch (this.kind) {
            case 0:
                super.U(adformAd, adException2);
                ElementController controller = this.controller;
                controller.fail(adException2);
                controller.getElements().add(adformAd);
                return;
            default:
                super.U(adformAd, adException2);
                ElementController controller2 = this.controller;
                controller2.handleElementFailure(adformAd, controller2.phase);
                return;
        }
    }
}
