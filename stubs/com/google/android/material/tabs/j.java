// Stand-in for the minified name com.google.android.material.tabs.j: a tab's view that knows the
// size of its content (its children's widest width and their stacked height). The served
// TabLayout's own tab views are not of this type, so the indicator of a served tab spans the view.
package com.google.android.material.tabs;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class j extends LinearLayout {
    public j(Context context) {
        super(context);
    }

    public int getContentWidth() {
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                width = Math.max(width, child.getWidth());
            }
        }
        return width;
    }

    public int getContentHeight() {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                height += child.getHeight();
            }
        }
        return height;
    }
}
