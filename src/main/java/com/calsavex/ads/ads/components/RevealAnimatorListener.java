/*
 * Animator listener for the container's reveal. It makes the layout visible when the animation
 * starts, so the whole animation is seen, and calls the container's open listener once the
 * animation ends. Cancel and repeat are ignored, so a cancelled reveal still calls onOpen through
 * onAnimationEnd.
 */
package com.calsavex.ads.ads.components;

import android.animation.Animator;
import android.view.View;

public final class RevealAnimatorListener implements Animator.AnimatorListener {
    public final Container container;

    public RevealAnimatorListener(Container container) {
        this.container = container;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.container.containerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (this.container.openListener != null) {
			this.container.openListener.onOpen();
        }

    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
