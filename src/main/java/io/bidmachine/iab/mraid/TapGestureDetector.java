/*
 * Gesture detector that exposes its SingleTapListener so callers can read tap state, with
 * long-press detection turned off.
 */
package io.bidmachine.iab.mraid;

import android.content.Context;
import android.view.GestureDetector;

public final class TapGestureDetector extends GestureDetector {

    public final SingleTapListener tapListener;

    public TapGestureDetector(Context context) {
        this(context, new SingleTapListener());
    }

    // Keeps a reference to the listener handed to the detector.
    private TapGestureDetector(Context context, SingleTapListener listener) {
        super(context, listener);
        this.tapListener = listener;
        // With long press off, a press held in place and then released still reaches onSingleTapUp
        // instead of ending as a long press.
        this.setIsLongpressEnabled(false);
    }
}
