/*
 * Holds a root and two child views for several layouts, with $r8$classId picking how getRoot casts
 * the root. bind$3 builds the id-3 form from an inflated layout after checking that both required
 * children exist.
 */
package com.tordato.countryradios.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordato.radios.egypt.R;
import com.tappx.a.f3;

public final class ActivitySplashCrBinding implements ViewBinding {
    // Selects which of the merged layout bindings this instance represents.
    public final int $r8$classId;

    public final View rootView;

    public final View splashAppName;

    public final View splashIcon;

    @Override
    public final View getRoot() {
        // Ids 0 and 2 go through the FrameLayout cast in getRoot_2 and id 1 returns the view
        // uncast. Any other id, including the 3 that bind$3 sets, casts to ConstraintLayout.
        switch (this.$r8$classId) {
            case 0:
                return getRoot_2();
            case 1:
                return this.rootView;
            case 2:
                return getRoot_2();
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    public final FrameLayout getRoot_2() {
        switch (this.$r8$classId) {
            case 0:
                return (FrameLayout) this.rootView;
            default:
                return (FrameLayout) this.rootView;
        }
    }

    public ActivitySplashCrBinding(View rootView, View splashAppName, View splashIcon, int classId) {
        this.$r8$classId = classId;
        this.rootView = rootView;
        this.splashAppName = splashAppName;
        this.splashIcon = splashIcon;
    }

    public static ActivitySplashCrBinding bind$3(View view) {
        // i always holds the id being looked up, so if minutes_label is found but number is not,
        // the message names number.
        int i = R.id.minutes_label;
        TextView textView = (TextView) f3.findChildViewById(R.id.minutes_label, view);
        if (textView != null) {
            i = R.id.number;
            NumberPicker numberPicker = (NumberPicker) f3.findChildViewById(R.id.number, view);
            if (numberPicker != null) {
                // The TextView lands in splashAppName and the NumberPicker in splashIcon; view
                // must be a ConstraintLayout or this cast throws.
                return new ActivitySplashCrBinding((ConstraintLayout) view, textView, numberPicker, 3);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
