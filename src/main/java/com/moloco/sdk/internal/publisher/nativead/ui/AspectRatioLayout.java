package com.moloco.sdk.internal.publisher.nativead.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * layoutMode 1 rescales children whose params are RuleLayoutParams with a fraction strictly between 0 and 1.
 * Every other mode measures like a plain RelativeLayout.
 */
public final class AspectRatioLayout extends RelativeLayout {
    public final int layoutMode;

    public AspectRatioLayout(Context context, int layoutMode) {
        super(context);
        this.layoutMode = layoutMode;
    }

    // Scales the requested size (or the parent size for -1, the measured size for -2) by f; null when no size is known.
    public static Integer resolveDimension(int i, float f, int i2, int i3) {
        int i4;
        if (i <= 0) {
            if (i == -1) {
                i4 = i2;
            } else if (i == -2) {
                // A -2 request with nothing measured yet gives no size.
                if (i3 == 0) {
                    return null;
                }
                i4 = i3;
            } else {
                // Other non-positive requests, including 0, resolve to no size.
                i4 = 0;
            }
        } else {
            i4 = i;
        }
        if (i4 == 0) {
            return null;
        }
        // Rounds half up: 300 with 0.5 gives 150, and 101 with 0.5 gives 51.
        return Integer.valueOf(Math.round(i4 * f));
    }

    @Override // android.widget.RelativeLayout, android.view.View
    public void onMeasure(int i, int i2) {
        switch (this.layoutMode) {
            case 1: {
                // Only the spec sizes minus padding are used; the spec modes are not consulted.
                int availableWidth = View.MeasureSpec.getSize(i) - getPaddingLeft() - getPaddingRight();
                int availableHeight = View.MeasureSpec.getSize(i2) - getPaddingTop() - getPaddingBottom();
                for (int index = 0; index < getChildCount(); index++) {
                    View child = getChildAt(index);
                    ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                    if (layoutParams instanceof io.bidmachine.rendering.internal.view.RuleLayoutParams) {
                        io.bidmachine.rendering.internal.view.RuleLayoutParams params = (io.bidmachine.rendering.internal.view.RuleLayoutParams) layoutParams;
                        float widthFraction = params.scaleX;
                        // Fractions of exactly 0 or 1 leave the child's params untouched.
                        if (widthFraction > 0.0f && widthFraction < 1.0f) {
                            // The request comes from gravity, not width, so writing width here never
                            // changes the next pass's input. The measured size is the one from the
                            // previous pass.
                            Integer resolvedWidth = resolveDimension(params.gravity, widthFraction, availableWidth, child.getMeasuredWidth());
                            if (resolvedWidth != null) {
                                params.width = resolvedWidth.intValue();
                            }
                        }
                        float heightFraction = params.scaleY;
                        if (heightFraction > 0.0f && heightFraction < 1.0f) {
                            Integer resolvedHeight = resolveDimension(params.spanFlags, heightFraction, availableHeight, child.getMeasuredHeight());
                            if (resolvedHeight != null) {
                                params.height = resolvedHeight.intValue();
                            }
                        }
                    }
                }
                // Params are rewritten before this call, so RelativeLayout measures the children
                // at the scaled sizes.
                super.onMeasure(i, i2);
                return;
            }
            default:
                super.onMeasure(i, i2);
                return;
        }
    }
}
