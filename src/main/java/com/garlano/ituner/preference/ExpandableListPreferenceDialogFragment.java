/*
 * Builds the grouped list shown in the expandable preference's dialog. d reads the stored value,
 * builds a GroupedExpandableAdapter from the preference's parallel arrays, and attaches it
 * together with the ChildClickListener that saves the choice. f does nothing; saving happens in
 * the listener.
 */
package com.garlano.ituner.preference;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.preference.o;

import com.tordato.radios.egypt.R;

public class ExpandableListPreferenceDialogFragment extends o {
    public GroupedExpandableAdapter adapter;
    public ExpandableListView listView;


    /**
     * The listener is created with the fragment and reads the fragment's adapter field, which d
     * fills in later.
     */
    public final ChildClickListener childClickListener = new ChildClickListener(this);

    @Override
    public final void d(View view) {
        int i;
        super.d(view);
        ExpandableListPreference expandableListPreference = (ExpandableListPreference) c();
        String storedValue = expandableListPreference.getStoredValue();
        this.listView = (ExpandableListView) view.findViewById(R.id.lvExp);
        // The "placeholder_icon" argument selects the drawable for entries without an icon; it is
        // 0 when the argument is absent.
        i = requireArguments().getInt("placeholder_icon", 0);
        this.adapter = new GroupedExpandableAdapter(getContext(), expandableListPreference.entryTitles, expandableListPreference.entryValues, expandableListPreference.groupTitles, expandableListPreference.entryIcons, storedValue, i);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnChildClickListener(this.childClickListener);
        // Untitled groups start expanded, titled ones collapsed.
        int size = this.adapter.groups.size();
        for (int i2 = 0; i2 < size; i2++) {
            if (((CharSequence) this.adapter.groups.get(i2)).equals("")) {
                this.listView.expandGroup(i2);
            } else {
                this.listView.collapseGroup(i2);
            }
        }
    }

    @Override
    public final void f(boolean z) {
    }
}
