package com.garlano.ituner.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

public class NumberPickerPreference extends DialogPreference {
    public int value;

    public NumberPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final Object onGetDefaultValue(TypedArray a, int index) {
        // The XML default is read as an int, and is 0 when absent.
        return Integer.valueOf(a.getInt(index, 0));
    }

    @Override
    protected final void onSetInitialValue(boolean z, Object obj) {
        int d;
        // When z is true the value is the persisted one (0 when none); otherwise obj must be an
        // Integer.
        if (z) {
            d = getPersistedInt(0);
        } else {
            d = ((Integer) obj).intValue();
        }
        this.value = d;
        persistInt(d);
        notifyChanged();
    }

    public final int getValue() {
        return this.value;
    }

    /** Stores the value, persists it and redraws the preference. */
    public final void setValue(int value) {
        this.value = value;
        persistInt(value);
        notifyChanged();
    }

    /** Persists the value (the sleep timer dialog's positive close). */
    public final void v(int value) {
        persistInt(value);
    }

    /** Redraws the preference after a change. */
    public final void i() {
        notifyChanged();
    }
}
