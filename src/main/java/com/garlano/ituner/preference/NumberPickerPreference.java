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
    public final Object p(TypedArray a, int index) {
        // The XML default is read as an int, and is 0 when absent.
        return Integer.valueOf(a.getInt(index, 0));
    }

    @Override
    public final void t(Object obj, boolean z) {
        int d;
        // When z is true the value comes from d(0); otherwise obj must be an Integer.
        if (z) {
            d = d(0);
        } else {
            d = ((Integer) obj).intValue();
        }
        this.value = d;
        v(d);
        i();
    }
}
