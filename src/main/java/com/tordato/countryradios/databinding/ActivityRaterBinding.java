/*
 * Wraps up to three view pairs behind one ViewBinding type, with $r8$classId choosing which stored
 * view getRoot returns and the class it is cast to.
 */
package com.tordato.countryradios.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.skydoves.balloon.overlay.BalloonAnchorOverlayView;

public final class ActivityRaterBinding implements ViewBinding {
    // Selects which of the merged layout bindings this instance represents.
    public final int $r8$classId;

    public final View rootView;

    public final View container;

    public ActivityRaterBinding(View rootView, View container, int classId) {
        this.$r8$classId = classId;
        this.rootView = rootView;
        this.container = container;
    }

    /**
     * Fixes the id at 1, so getRoot returns the FrameLayout container rather than the ImageView
     * kept in rootView.
     */
    public ActivityRaterBinding(FrameLayout container, ImageView rootView) {
        this.$r8$classId = 1;
        this.container = container;
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        // If the stored view is not of the class its branch expects, the cast throws
        // ClassCastException.
        switch (this.$r8$classId) {
            case 0:
                return (LinearLayout) this.rootView;
            case 1:
                return (FrameLayout) this.container;
            default:
                return (BalloonAnchorOverlayView) this.rootView;
        }
    }
}
