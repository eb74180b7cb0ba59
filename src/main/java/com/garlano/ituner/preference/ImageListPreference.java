/*
 * List preference that adds iconUrls, an array parallel to its entries that gives each entry's
 * icon.
 */
package com.garlano.ituner.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

public class ImageListPreference extends ListPreference {
    public CharSequence[] iconUrls;

    public ImageListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
