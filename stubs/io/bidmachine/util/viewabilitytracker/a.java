package io.bidmachine.util.viewabilitytracker;

import android.view.View;

/**
 * Stand-in for the viewability tracker's view tasks (minified R8 lambda group over a view). Kind
 * 1 is the tear-down that `stopViewabilityTracking` runs on the main thread: the stand-in tracker
 * registered nothing on the view beyond the pre-draw listener the caller removes itself, so it
 * has nothing more to undo. Other kinds had no source and throw, naming themselves.
 */
public final class a implements Runnable {
    public final View a;
    public final int b;

    public a(View view, int kind) {
        this.a = view;
        this.b = kind;
    }

    @Override
    public void run() {
        if (b != 1) {
            throw new UnsupportedOperationException("viewabilitytracker.a " + b);
        }
    }
}
