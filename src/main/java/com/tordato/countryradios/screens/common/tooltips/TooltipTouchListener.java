/*
 * Routes touch events according to mode. In mode 0 it passes touches that land inside the anchor's
 * visible rectangle to a GestureDetector and consumes them. Touches outside return false, so other
 * handlers can take them. Every other mode casts the fields to other types, hands the event to a
 * call built from them and returns false. The fields are typed Object because what each one holds
 * depends on mode.
 */
package com.tordato.countryradios.screens.common.tooltips;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.g;
import androidx.lifecycle.p0;

import com.moloco.sdk.internal.publisher.k0;

import kotlinx.coroutines.e0;
import kotlinx.coroutines.flow.i1;

public final class TooltipTouchListener implements View.OnTouchListener {
    public final int mode;
    public final View anchor;
    public final Object rect;
    public final Object detector;

    public TooltipTouchListener(final View anchor, final Object rect, final Object detector, final int mode) {
        this.mode = mode;
        this.anchor = anchor;
        this.rect = rect;
        this.detector = detector;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (this.mode) {
            case 0: {
                // Only touches inside the anchor's visible area reach the gesture detector
                final Rect rect = (Rect) this.rect;
                final GestureDetector detector = (GestureDetector) this.detector;
                // The rectangle is overwritten on every event, so it follows the anchor as it
                // moves or scrolls.
                this.anchor.getGlobalVisibleRect(rect);
                // For example, with the anchor visible at (100,200)-(300,260), a touch at raw
                // (150,230) goes to the detector and one at (150,300) is returned unhandled.
                if (rect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                    detector.onTouchEvent(motionEvent);
                    return true;
                }
                return false;
            }

            default: {
                final k0 target = (k0) this.anchor;
                e0.D(target.s, null, null, new p0(motionEvent, (g) this.rect, target, (i1) this.detector, null, 14), 3);
                // Returning false leaves the touch available to other handlers after it has been
                // passed on.
                return false;
            }
        }
    }
}
