// Stand-in for the minified name com.google.android.material.appbar.k: the app bar's scrolling
// behaviour, the served AppBarLayout.BaseBehavior: d the scroller of its fling, w moves the bar to
// an offset, C ends a fling (the served onFlingFinished: snaps to a child and, for a bar that lifts
// on scroll, sets its lifted state).
package com.google.android.material.appbar;

import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class k extends AppBarLayout.BaseBehavior<AppBarLayout> {
    public OverScroller d;

    public int w(CoordinatorLayout parent, View header, int offset) {
        return setHeaderTopBottomOffset(parent, (AppBarLayout) header, offset);
    }

    public void C(CoordinatorLayout parent, AppBarLayout appBarLayout) {
        onFlingFinished(parent, appBarLayout);
    }
}
