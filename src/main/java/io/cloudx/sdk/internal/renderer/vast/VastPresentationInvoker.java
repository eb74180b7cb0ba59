/*
 * Exposes three VastAdActivity actions on one VastPresentation, close, skip and call-to-action
 * click, as a no-argument Kotlin function. Its invoke runs the action the selector names and
 * returns that action's result.
 */
package io.cloudx.sdk.internal.renderer.vast;

import kotlin.jvm.functions.Function0;

public final class VastPresentationInvoker implements Function0 {
    // Selects which presentation action this shared implementation runs.
    public final int selector;
    public final VastPresentation presentation;

    public VastPresentationInvoker(VastPresentation vastPresentation, int selector) {
        this.selector = selector;
        this.presentation = vastPresentation;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return VastAdActivity.handleClose(this.presentation);
            case 1:
                return VastAdActivity.handleSkip(this.presentation);
            // Selector 2 and all values outside 0 and 1 run the call-to-action handler.
            default:
                return VastAdActivity.handleCtaClick(this.presentation);
        }
    }
}
