package com.garlano.ituner.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

/**
 * The four arrays are parallel: index i of each describes the same row.
 */
public class ExpandableListPreference extends DialogPreference {
    public CharSequence[] entryTitles;
    public CharSequence[] entryValues;
    public CharSequence[] entryIcons;
    public CharSequence[] groupTitles;

    public ExpandableListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.R = com.tordato.radios.egypt.R.layout.expandablelistpreference_layout;
        this.P = null;
    }

    /**
     * Falls back to "0" when nothing is stored yet.
     */
    public final String getStoredValue() {
        return f().getString(this.k_2, "0");
    }
}
