/*
 * Routes a View click to one of two VastAdActivity handlers for the stored VastPresentation,
 * passing the clicked view along. Selector 0 takes the end-card handler and any other value the
 * video handler.
 */
package io.cloudx.sdk.internal.renderer.vast;

import android.view.View;

public final class VastPresentationClickListener implements View.OnClickListener {
    // Selects which click handler this shared implementation runs.
    public final int selector;
    public final VastPresentation presentation;

    public VastPresentationClickListener(VastPresentation vastPresentation, int selector) {
        this.selector = selector;
        this.presentation = vastPresentation;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                VastAdActivity.handleEndCardClick(this.presentation, view);
                // Without this break the end-card click would also run the video handler.
                break;
            default:
                VastAdActivity.handleVideoClick(this.presentation, view);
                break;
        }
    }
}
