/*
 * Time preference stored as a colon-separated string and held in the hour and minute fields.
 * onSetInitialValue picks the persisted or the default string and splits it with parseHour and
 * parseMinute. w persists a new string and i redraws the preference.
 */
package com.garlano.ituner.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

public class TimePreference extends DialogPreference {
    public int hour = 0;
    public int minute = 0;

    public TimePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPositiveButtonText(context.getString(android.R.string.ok));
        setNegativeButtonText(context.getString(android.R.string.cancel));
    }

    public static int parseHour(String value) {
        String[] splitTime;

        // Example: "7:45" gives 7, while null, "" or ":" give -1, because ":" splits into an empty
        // array. A non-numeric hour throws NumberFormatException.
        return ((value == null || value.isEmpty() || (splitTime = value.split(":")).length <= 0)
                ? -1 : Integer.parseInt(splitTime[0]));
    }

    public static int parseMinute(String value) {
        String[] splitTime;
        // Needs at least two parts: "7:45" gives 45, and "7" gives -1.
        return ((value == null || value.isEmpty() || (splitTime = value.split(":")).length <= 1)
                ? -1 : Integer.parseInt(splitTime[1]));
    }

    @Override
    protected final Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    protected final void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        String timeString;
        if(restorePersistedValue) {
            // With no default, "12:00" is the fallback of the persisted string.
            if (defaultValue == null) {
                timeString = getPersistedString("12:00");
            } else {
                timeString = getPersistedString(defaultValue.toString());
            }
        }
        else {
            // When the persisted value is not restored, defaultValue must be non-null.
            timeString = defaultValue.toString();
        }

        // Either field can end up as -1 when the string lacks that part.
        this.hour   = parseHour(timeString);
        this.minute = parseMinute(timeString);
    }

    /** Persists the chosen value (the dialog's click). */
    public final void w(String value) {
        persistString(value);
    }

    /** Redraws the preference after a change. */
    public final void i() {
        notifyChanged();
    }
}
