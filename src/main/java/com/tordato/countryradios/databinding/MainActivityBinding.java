/*
 * Wraps one of two layouts behind the same fields. The first constructor sets kind 0, with a
 * CoordinatorLayout root, the mini player view and the bottom navigation; the second sets kind 1,
 * with a ConstraintLayout root and unrelated widgets in the same slots. getRoot uses rootKind to
 * return the matching root. Code reading the fields has to know the kind: miniPlayer, for example,
 * is a MiniPlayer2026View in kind 0 but a RecyclerView in kind 1.
 */
package com.tordato.countryradios.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordato.countryradios.common.miniplayer.MiniPlayer2026View;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainActivityBinding implements ViewBinding {

    public final int rootKind;
    public final ViewGroup frameContainer;
    public final View contentView;
    public final View bottomNavigation;
    public final View linearContainer;
    public final ViewGroup miniPlayer;
    public final CoordinatorLayout coordinatorRoot;
    public final View dividerView;

    /**
     * In kind 0, frameContainer holds the FrameLayout passed as activityRoot, linearContainer a
     * LinearLayout, and dividerView the view passed as topGradientView.
     */
    public MainActivityBinding(CoordinatorLayout coordinatorLayout,
                             FrameLayout activityRoot,
                             BottomNavigationView bottomNavView,
                             LinearLayout recyclerView,
                             MiniPlayer2026View miniPlayer,
                             View topGradientView,
                             FrameLayout contentView) {
        super();
        this.rootKind = 0;
        this.coordinatorRoot = coordinatorLayout;
        this.frameContainer = activityRoot;
        this.bottomNavigation = bottomNavView;
        this.linearContainer = recyclerView;
        this.miniPlayer = miniPlayer;
        this.dividerView = topGradientView;
        this.contentView = contentView;
    }


    @Override
    public final View getRoot() {
        switch (this.rootKind) {
            case 0: {
                return this.coordinatorRoot;
            }
            default: {
                // Kind 1 keeps its ConstraintLayout in frameContainer; coordinatorRoot then holds
                // a CoordinatorLayout that getRoot does not return.
                View constraint = this.frameContainer;

                return (ConstraintLayout) constraint;
            }
        }
    }


    public MainActivityBinding(ConstraintLayout constraintLayout, Button toolbar,
                               Group appBarLayout, ProgressBar containerView, RecyclerView bottomNavView,
                               CoordinatorLayout nestedScrollView, TextView recyclerView) {
        super();
        // contentView receives the Button, bottomNavigation the Group and dividerView the
        // TextView, whatever the parameter names say.
        this.rootKind = 1;
        this.frameContainer = constraintLayout;
        this.contentView = toolbar;
        this.bottomNavigation = appBarLayout;
        this.linearContainer = containerView;
        this.miniPlayer = bottomNavView;
        this.coordinatorRoot = nestedScrollView;
        this.dividerView = recyclerView;
    }
}
