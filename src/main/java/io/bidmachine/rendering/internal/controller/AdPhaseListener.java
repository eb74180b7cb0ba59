/*
 * Callback contract through which an ElementController reports that its phase is ready or has
 * failed with an AdException2.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.model.AdException2;

public interface AdPhaseListener {
    void onPhaseError(ElementController adPhaseController, AdException2 adException);

    void onPhaseReady(ElementController adPhaseController);
}
