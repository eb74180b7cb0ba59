/*
 * When the animation it listens to ends, it plays a 500 ms scale animation on the holder's close
 * button, growing it from 95% to full size.
 */
package com.calsavex.ads.ads.components;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.palette.graphics.Palette$Builder;

import com.welnevo.au$a;

public final class ScaleAnimationListener implements Animation.AnimationListener {
    public final au$a holder;

    public ScaleAnimationListener(au$a holder) {
        this.holder = holder;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Pivot type 1 is RELATIVE_TO_SELF, so the 0.5 pivots place the scaling center at the
        // button's middle.
        Animation scaleAnimation = new ScaleAnimation(.95f, 1f, .95f, 1f, 1, .5f, 1, .5f);
        scaleAnimation.setDuration(500);

        // Skipped when the holder has no button, so no animation starts on a cleared reference.
        if (((CloseButton)((Palette$Builder) this.holder.a).mBitmap) != null) {
            ((CloseButton)((Palette$Builder) this.holder.a).mBitmap).startAnimation(scaleAnimation);
        }

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
