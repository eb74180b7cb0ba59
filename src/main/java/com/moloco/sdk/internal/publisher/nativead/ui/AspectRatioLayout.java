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

    // Scales the requested size (or the parent size for -1, the measured size for -2) by scale; null when no size is known.
    public static Integer resolveDimension(int requested, float scale, int parentSize, int measuredSize) {
        int size;
        if (requested <= 0) {
            if (requested == -1) {
                size = parentSize;
            } else if (requested == -2) {
                // A -2 request with nothing measured yet gives no size.
                if (measuredSize == 0) {
                    return null;
                }
                size = measuredSize;
            } else {
                // Other non-positive requests, including 0, resolve to no size.
                size = 0;
            }
        } else {
            size = requested;
        }
        if (size == 0) {
            return null;
        }
        // Rounds half up: 300 with 0.5 gives 150, and 101 with 0.5 gives 51.
        return Integer.valueOf(Math.round(size * scale));
    }

    @Override // android.widget.RelativeLayout, android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        switch (this.layoutMode) {
            case 1: {
                // Only the spec sizes minus padding are used; the spec modes are not consulted.
                int availableWidth = View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
                int availableHeight = View.MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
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
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
            default:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
        }
    }
}
