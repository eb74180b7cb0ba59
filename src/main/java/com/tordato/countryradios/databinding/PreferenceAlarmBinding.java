/*
 * Holds the views of the alarm preference layout under one RelativeLayout root: an on/off switch,
 * a time button, seven day toggle buttons and a LinearLayout with ID weekdays.
 */
package com.tordato.countryradios.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.tordato.radios.egypt.R;

public final class PreferenceAlarmBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final SwitchCompat alarmOnOff;

    @NonNull
    public final Button alarmTime;

    @NonNull
    public final ToggleButton friday;

    @NonNull
    public final ToggleButton monday;

    @NonNull
    public final ToggleButton saturday;

    @NonNull
    public final ToggleButton sunday;

    @NonNull
    public final ToggleButton thursday;

    @NonNull
    public final ToggleButton tuesday;

    @NonNull
    public final ToggleButton wednesday;

    @NonNull
    public final LinearLayout weekdays;

    /**
     * Parameters are positional, and the day toggles come in alphabetical order (friday, monday,
     * saturday, sunday, thursday, tuesday, wednesday), not week order. All seven share the type
     * ToggleButton, so swapping two arguments still compiles but wires up the wrong day.
     */
    public PreferenceAlarmBinding(@NonNull RelativeLayout relativeLayout,
             @NonNull SwitchCompat alarmOnOff, @NonNull Button button,
             @NonNull ToggleButton toggleButton,
             @NonNull ToggleButton toggleButton2,
             @NonNull ToggleButton toggleButton3,
             @NonNull ToggleButton toggleButton4,
             @NonNull ToggleButton toggleButton5,
             @NonNull ToggleButton toggleButton6,
             @NonNull ToggleButton toggleButton7,
             @NonNull LinearLayout linearLayout) {
        this.rootView=relativeLayout;
        this.alarmOnOff=alarmOnOff;
        this.alarmTime=button;
        this.friday=toggleButton;
        this.monday=toggleButton2;
        this.saturday=toggleButton3;
        this.sunday=toggleButton4;
        this.thursday=toggleButton5;
        this.tuesday=toggleButton6;
        this.wednesday=toggleButton7;
        this.weekdays=linearLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /** Binds the views of layout preference_alarm, whose root is the given view. */
    @NonNull
    public static PreferenceAlarmBinding bind(@NonNull View rootView) {
        // The lookups follow the constructor's alphabetical day order and must keep it. The root
        // is cast to RelativeLayout, and no lookup result is checked for null.
        return new PreferenceAlarmBinding((RelativeLayout) rootView,
                rootView.findViewById(R.id.alarm_on_off), rootView.findViewById(R.id.alarm_time),
                rootView.findViewById(R.id.friday), rootView.findViewById(R.id.monday),
                rootView.findViewById(R.id.saturday), rootView.findViewById(R.id.sunday),
                rootView.findViewById(R.id.thursday), rootView.findViewById(R.id.tuesday),
                rootView.findViewById(R.id.wednesday), rootView.findViewById(R.id.weekdays));
    }
}
