/*
 * Builds the icon list dialog. g gathers the preference's entries, values, icons and stored value
 * into an ImageListAdapter, then hands the adapter and this fragment to builder.a. f does nothing.
 */
package com.garlano.ituner.preference;

import androidx.preference.o;

public class ImageListPreferenceDialogFragment extends o {
    @Override
    public final void f(boolean positiveResult) {
    }

    @Override
    public final void g(androidx.appcompat.app.k builder) {
        ImageListPreference preference = (ImageListPreference) c();
        CharSequence[] entries = preference.getEntries();
        CharSequence[] entryValues = preference.getEntryValues();
        CharSequence[] iconUrls = preference.iconUrls;
        // As in ExpandableListPreference, "0" is used when no value is stored.
        String storedValue = preference.getSharedPreferences().getString(preference.getKey(), "0");
        builder.a.m = new ImageListAdapter(this.getContext(), storedValue, entries, iconUrls, entryValues);
        builder.a.n = this;
    }
}
