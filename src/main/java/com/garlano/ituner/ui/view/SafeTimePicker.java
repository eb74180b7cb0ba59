/*
 * Provides a TimePicker built with the platform timePickerStyle attribute. Any Throwable raised
 * while the base class handles a layout-direction change is swallowed, so the view keeps its
 * previous state instead of crashing.
 */
package com.garlano.ituner.ui.view;

import android.content.Context;
import android.widget.TimePicker;

public final class SafeTimePicker extends TimePicker {
    public SafeTimePicker(Context context) {
        super(context, null, android.R.attr.timePickerStyle, 0);
    }

    @Override
    public final void onRtlPropertiesChanged(int layoutDirection) {
        try {
            super.onRtlPropertiesChanged(layoutDirection);
        } catch (Throwable ignored) {
        }
    }
}
