/*
 * A ConstraintLayout that, once collapsed, watches touches to tell taps from drags. Taps reach its
 * child views, while a gesture that moved more than 10 pixels is taken over by the layout itself
 * when the finger lifts. Both TextView fields must be assigned before setHideButton is called,
 * which hides both buttons.
 */
package com.calsavex.ads.containers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class HeadlineCoverLayout extends ConstraintLayout {

    public float touchStartX;
    public float touchStartY;
    public boolean headlineMode = true;
    public boolean collapsed = false;
    public boolean isTap;
    public TextView infeedButton;
    public TextView headlineButton;

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    public void setHeadlineMode(boolean headlineMode) {
        this.headlineMode = headlineMode;
    }

    public void setAllowSwipeOff(boolean allowSwipeOff) {
    }

    public void setHideButton(boolean hide){
        infeedButton.setVisibility(GONE);
        headlineButton.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        // When the layout is not collapsed, every event goes to the children untouched and no tap
        // state is tracked.
        if(!collapsed) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture starts as a tap, and the start point is taken in raw screen
                // coordinates so later MOVE events are measured from the same origin.
                isTap = true;
                touchStartX = event.getRawX();
                touchStartY = event.getRawY();
                return false;
            case MotionEvent.ACTION_MOVE:
                int deltaX = (int) Math.abs(touchStartX - event.getRawX());
                int deltaY = (int) Math.abs(touchStartY - event.getRawY());
                // Either axis beyond 10 px counts as a drag. For example, start (100,200) and move
                // (105,215) give deltaY 15, so isTap becomes false and stays false until the next
                // DOWN.
                if (deltaX > 10 || deltaY > 10) {
                    isTap = false;
                }
                return false;
            case MotionEvent.ACTION_UP:
                // a tap passes through to the children, anything else is intercepted
                if(isTap) {
                    return false;
                } else {
                    return true;
                }
            default:
                return false;
        }
    }


    public HeadlineCoverLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
