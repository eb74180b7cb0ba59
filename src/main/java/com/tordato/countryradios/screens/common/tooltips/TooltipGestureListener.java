/*
 * Turns a single tap into a call of the wrapped BalloonClickAction with the anchor view.
 */
package com.tordato.countryradios.screens.common.tooltips;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class TooltipGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final BalloonClickAction action;
    public final View anchor;

    public TooltipGestureListener(final BalloonClickAction action, final View anchor) {
        this.action = action;
        this.anchor = anchor;
    }

    @Override
    public final boolean onDown(final MotionEvent motionEvent) {
        // Returning true from onDown is what makes GestureDetector keep tracking the gesture and
        // later report the tap up.
        return true;
    }

    @Override
    public final boolean onSingleTapUp(final MotionEvent motionEvent) {
        this.action.invoke(this.anchor);
        return true;
    }
}
