/*
 * Gesture listener that records each completed single tap as a flag plus a wall-clock timestamp.
 */
package io.bidmachine.iab.mraid;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Volatile, so a read on another thread sees the latest timestamp; tapped has no such
     * guarantee.
     */
    public volatile long lastTapTime;
    public boolean tapped;

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        // Nothing in this class resets the flag, so it stays true after the first tap.
        this.tapped = true;
        this.lastTapTime = System.currentTimeMillis();
        return super.onSingleTapUp(event);
    }
}
