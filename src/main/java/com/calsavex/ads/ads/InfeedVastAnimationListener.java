/*
 * Serves as one animator update listener for unrelated animations, and kind chooses what each
 * frame does. With kind 0 it collapses an ad by writing the animated height into layout params and
 * relayouting; Infeed$InfeedVast.close uses it this way. The tab constructor fixes kind 2, which
 * moves a TabLayout sliding indicator between two views according to the animated fraction. What
 * view, extra and target hold depends on which constructor was used.
 */
package com.calsavex.ads.ads;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.welnevo.j$$ExternalSynthetic$IA0;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.ViewOffsetBehavior;
import com.google.android.material.appbar.ViewOffsetHelper;
import com.google.android.material.tabs.TabLayout;

public final class InfeedVastAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    // Selects which animation this shared listener drives
    public final int kind;
    public final View view;
    public final Object extra;
    public final Object target;

    /**
     * target is the ad, extra holds its layout params and view is the layout to relayout. kind
     * comes from the caller, and Infeed$InfeedVast passes 0.
     */
    public InfeedVastAnimationListener(AdUnit adUnit, ViewGroup.LayoutParams layoutParams, RelativeLayout relativeLayout, int i) {
        this.kind = i;
        this.target = adUnit;
        this.extra = layoutParams;
        this.view = relativeLayout;
    }

    /**
     * This fixes kind 2, so updates take the default branch and move the indicator from view
     * toward extra.
     */
    public InfeedVastAnimationListener(TabLayout.SlidingTabIndicator slidingTabIndicator, View view, View view2) {
        this.kind = 2;
        this.target = slidingTabIndicator;
        this.view = view;
        this.extra = view2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.kind;
        Object extra = this.extra;
        View view = this.view;
        Object target = this.target;
        switch (i) {
            case 0:
                ((ViewGroup.LayoutParams) extra).height = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                view.requestLayout();
                return;
            case 1:
                ViewOffsetBehavior baseBehavior = (AppBarLayout.BaseBehavior) target;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) extra;
                j$$ExternalSynthetic$IA0.m(view);
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                ViewOffsetHelper viewOffsetHelper = baseBehavior.viewOffsetHelper;
                int offset = 0 + (viewOffsetHelper != null ? viewOffsetHelper.offsetTop : 0);
                if (offset >= Integer.MIN_VALUE && offset <= Integer.MAX_VALUE && offset != MathUtils.clamp(intValue, Integer.MIN_VALUE, Integer.MAX_VALUE)) {
                    throw null;
                }
                ViewCompat.removeAccessibilityAction(coordinatorLayout, AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_FORWARD.getId());
                ViewCompat.removeAccessibilityAction(coordinatorLayout, AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_BACKWARD.getId());
                throw null;
            default:
                TabLayout.SlidingTabIndicator slidingTabIndicator = (TabLayout.SlidingTabIndicator) target;
                View view2 = (View) extra;
                // The fraction runs from 0 to 1 over the animation, so the indicator moves step by
                // step from the first view to the second.
                float animatedFraction = valueAnimator.getAnimatedFraction();
                slidingTabIndicator.tweenIndicatorPosition(view, view2, animatedFraction);
                return;
        }
    }
}
