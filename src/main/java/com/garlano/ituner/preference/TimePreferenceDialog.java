/*
 * Edits a TimePreference with a SafeTimePicker: e builds the picker in 12- or 24-hour mode from
 * the system setting, d loads the preference's hour and minute into it, and f writes the picked
 * time back only on a positive close. e must run before d and f, since both use the timePicker it
 * assigns.
 */
package com.garlano.ituner.preference;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;

import androidx.preference.o;

import com.garlano.ituner.ui.view.SafeTimePicker;

public class TimePreferenceDialog extends o {
    /**
     * Null until e runs; d and f both dereference it.
     */
    public SafeTimePicker timePicker = null;

    @Override
    public final void d(View view) {
        super.d(view);

        TimePreference preference = (TimePreference) c();

        timePicker.setCurrentHour(preference.hour);
        timePicker.setCurrentMinute(preference.minute);
    }

    @Override
    public final View e(Context context) {
        timePicker = new SafeTimePicker(context);
        boolean is24HourView = DateFormat.is24HourFormat(getContext());
        timePicker.setIs24HourView(is24HourView);
        return timePicker;
    }

    @Override
    public final void f(boolean positiveResult) {
        if (positiveResult) {
            // Joins hour and minute with ":"
            String time = androidx.constraintlayout.core.widgets.d.f(timePicker.getCurrentHour(), timePicker.getCurrentMinute(), ":");

            TimePreference preference = (TimePreference) c();
            // Hour and minute are parsed back from the joined string, so the fields and the text
            // given to w come from the same value.
            preference.hour = TimePreference.parseHour(time);
            preference.minute = TimePreference.parseMinute(time);
            preference.w(time);
            preference.i();
        }
    }
}
