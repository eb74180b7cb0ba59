/*
 * Preference whose choice comes from grouped entries held in four parallel arrays, where index i
 * of each array describes one entry. The constructor sets the dialog layout and removes the
 * positive button, so a choice is saved by tapping an entry.
 */
package com.garlano.ituner.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

public class ExpandableListPreference extends DialogPreference {
    public CharSequence[] entryTitles;
    public CharSequence[] entryValues;
    public CharSequence[] entryIcons;
    public CharSequence[] groupTitles;

    public ExpandableListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDialogLayoutResource(com.tordato.radios.egypt.R.layout.expandablelistpreference_layout);
        setPositiveButtonText((CharSequence) null);
    }

    public final String getStoredValue() {
        // Falls back to "0" when nothing is stored under the key.
        return getSharedPreferences().getString(getKey(), "0");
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
