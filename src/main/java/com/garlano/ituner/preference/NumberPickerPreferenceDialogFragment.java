/*
 * Shows a NumberPicker for a NumberPickerPreference. e creates the picker centred in a
 * FrameLayout, d sets its range and current value, and f saves the picked value when z is true.
 * picker stays null until e has run.
 */
package com.garlano.ituner.preference;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import androidx.preference.o;

public class NumberPickerPreferenceDialogFragment extends o {
    public NumberPicker picker;


    @Override
    public final void d(View view) {
        super.d(view);
        this.picker.setMinValue(0);
        // The range is 0 to 100 with wrapping; NumberPicker.setValue clamps a stored value that
        // falls outside it.
        this.picker.setMaxValue(100);
        this.picker.setWrapSelectorWheel(true);
        this.picker.setValue(((NumberPickerPreference) c()).value);
    }

    @Override
    public final View e(Context context) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        this.picker = new NumberPicker(this.getContext());
        this.picker.setLayoutParams(layoutParams);
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.addView(this.picker);
        return frameLayout;
    }

    @Override
    public final void f(boolean z) {
        if (z) {
            // Clearing focus lets the picker take up a number still being typed before getValue
            // reads it.
            this.picker.clearFocus();
            int value = this.picker.getValue();
            NumberPickerPreference preference = (NumberPickerPreference) this.c();
            preference.getClass();
            preference.setValue(value);
        }
    }
}
