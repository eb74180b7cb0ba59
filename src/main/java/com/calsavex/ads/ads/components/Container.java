/*
 * Container wraps a RelativeLayout built on the application context and manages revealing it,
 * enabling its close button and releasing its views. showWhenVisible checks again through a
 * Handler until the layout is on screen, then either animates it in or makes it visible and calls
 * openListener. enableClose works on the view held in closeButtonHolder and then notifies
 * closeEnabledListener. removeReferences clears the views and context; after it runs,
 * showWhenVisible does nothing because containerLayout is null.
 */
package com.calsavex.ads.ads.components;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.core.math.MathUtils;
import androidx.palette.graphics.Palette$Builder;

import com.welnevo.ni;
import com.tappx.a.h4;
import com.tappx.a.u0$b;

import de.pellatec.truth.b0$a;

public final class Container extends ni {
    
    public Palette$Builder closeButtonHolder;
    public RelativeLayout containerLayout;
    public View rootView;
    public Context context;
    public b0$a closeEnabledListener;
	public h4 openListener;
    public MathUtils closeListener;
    
    public CountDownTimer closeDelayTimer;

    public Container(Context context) {
        super(3);

        // The application context outlives any Activity, so the layout does not keep the passed-in
        // context alive.
        this.context = context.getApplicationContext();
        this.containerLayout = new RelativeLayout(this.context);
        // Zero is View.LAYOUT_DIRECTION_LTR, so the layout stays left-to-right whatever the
        // locale.
        this.containerLayout.setLayoutDirection(0);

    }

    // Reveals the container once it is on screen, otherwise checks again after the given delay.
    public static void showWhenVisible(final Container c, final int after) {
        if (c.containerLayout != null) {
            Rect scrollBounds = new Rect();
            c.containerLayout.getHitRect(scrollBounds);
            // getLocalVisibleRect overwrites scrollBounds and returns true if any part of the
            // layout is visible on screen.
            if (c.containerLayout.getLocalVisibleRect(scrollBounds)) {
                if (c.containerLayout != null) {
                    if (c.isFeatureSet("rotate")) {
                        ObjectAnimator revealAnimation;

                        if (c.isFeatureSet("mraidAd")) {
                            // Slides in from one layout width to the right of its final position,
                            // over 800 ms.
                            revealAnimation = ObjectAnimator.ofFloat(c.containerLayout, "translationX", new float[]{(float) c.containerLayout.getWidth(), 0f});
                            revealAnimation.setDuration(800);
                        } else {
                            // Turns about the vertical axis from edge-on (270 degrees) to facing
                            // the viewer (360), over 1200 ms.
                            revealAnimation = ObjectAnimator.ofFloat(c.containerLayout, "rotationY", new float[]{270f, 360f});
                            revealAnimation.setDuration(1200);
                        }
                        
                        revealAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                        revealAnimation.addListener(new RevealAnimatorListener(c));
                        revealAnimation.start();
                    } else {
                        c.containerLayout.setVisibility(View.VISIBLE);
                        if (c.openListener != null) {
							c.openListener.onOpen();
                        }
                    }
                }
            } else {
                // A new Handler binds to the calling thread's Looper, so the call must come from a
                // Looper thread and every later check runs there; with after of 500 it checks
                // every 500 ms until the layout is visible or removed.
                Handler delayHandler = new Handler();
                final int finalAfter = after;
                delayHandler.postDelayed(new Runnable() {
                    public void run() {
                        Container.showWhenVisible(c, finalAfter);
                    }
                }, (long) after);
            }
        }
    }

    public final void enableClose() {
        // Does nothing when the holder or its view is missing.
        if (this.closeButtonHolder == null || (CloseButton)this.closeButtonHolder.mBitmap == null) {
        } else {
            // When both are present, the button's text and colours are reset and old click
            // listeners on it and its container are cleared before a new one is attached.
            if (this.closeButtonHolder.mRegion.d == null || (CloseButton)this.closeButtonHolder.mBitmap == null) {
            } else {
				Palette$Builder btnHolder = this.closeButtonHolder;
				btnHolder.mMaxColors = 0;
				((CloseButton) btnHolder.mBitmap).setText("X");
				btnHolder.a(new int[]{-12303292, -16777216});
                ((CloseButton) btnHolder.mBitmap).setOnClickListener(null);
                ((RelativeLayout) btnHolder.mTargets).setOnClickListener(null);
            }
            ((CloseButton) this.closeButtonHolder.mBitmap).setOnClickListener(new u0$b(this, 7));
            if (this.closeEnabledListener != null) {
               this.closeEnabledListener.onCloseEnabled();
            }

        }
    }

    public final RelativeLayout getCloseButtonContainedView() {
        // Throws if closeButtonHolder is null and returns null after removeReferences.
        return (RelativeLayout)this.closeButtonHolder.mTargets;
    }

    /**
     * The divisor is density / 160 as a float. At 480 dpi the divisor is 3, so 300 px gives 100.
     * At 240 dpi it is 1.5, so 300 px gives 200. The result is rounded to the nearest whole dp.
     * rootView must be non-null.
     */
    public final int getDpFromPx(int px) {
        DisplayMetrics metrics = this.rootView.getResources().getDisplayMetrics();
        int density = metrics.densityDpi;

        if (density == 0) {
            // If densityDpi reports 0, the density scale is used instead, so a scale of 2.0 gives
            // 320.
            density = (int)((float)metrics.density * 160.0F);
        }

        try {
            float dpi = density / 160f;
            int dp = Math.round(px / dpi);
            return dp;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the pixel value is returned unchanged.
            return px;
        }
    }

    public final void removeReferences() {
        // Only the holder's views are cleared, so closeButtonHolder itself must be non-null here.
        this.closeButtonHolder.mBitmap = null;
        this.closeButtonHolder.mTargets = null;
        
        if (this.rootView != null && this.rootView instanceof ViewGroup) {
            this.rootView.setBackgroundColor(Color.BLACK);
            ((ViewGroup) this.rootView).removeAllViews();
        }
        
        this.rootView = null;
        // Nulling the layout makes any pending showWhenVisible check stop on its next run.
        this.containerLayout = null;
        this.context = null;
    }
}
