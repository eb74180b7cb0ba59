package io.bidmachine.rendering.internal.meanbackground;

import android.view.View;
import android.view.ViewGroup;

public final class AdViewFinder {

    /**
     * Find the ad layout with the largest area
     *
     * @param out layout view root
     * @return the root itself if it has no "ads" group, otherwise the group's child
     * with the largest area, or the group when no child has a positive area
     */
    public static View findLargestAdView(View out) {
        // The view tagged "ads" must be a ViewGroup, or this cast throws.
        ViewGroup group = out.findViewWithTag("ads");
        if (group == null) {
            return out;
        }

        View view = group;

        // Because max starts at 0, children with zero area (e.g. unmeasured) are never picked.
        // Strict > keeps the first of equal-sized children.
        int max = 0;

        for (int i = 0, count = group.getChildCount(); i < count; ++i) {

            View child = group.getChildAt(i);
            int childMaxSize = child.getMeasuredWidth() * child.getMeasuredHeight();
            if (childMaxSize > max) {
                view = child;
                max = childMaxSize;
            }
        }

        return view;
    }
}
