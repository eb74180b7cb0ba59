/*
 * Handles a tap on a child row of the expandable preference dialog. It finds the tapped item
 * through the owning fragment's adapter, stores that item's value in the preference, refreshes the
 * preference and closes the dialog.
 */
package com.garlano.ituner.preference;

import android.app.Dialog;
import android.view.View;
import android.widget.ExpandableListView;

public final class ChildClickListener implements ExpandableListView.OnChildClickListener {
    public final ExpandableListPreferenceDialogFragment owner;

    public ChildClickListener(ExpandableListPreferenceDialogFragment expandableListPreferenceDialogFragment) {
        this.owner = expandableListPreferenceDialogFragment;
    }

    @Override // android.widget.ExpandableListView.OnChildClickListener
    public final boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        ExpandableListPreferenceDialogFragment expandableListPreferenceDialogFragment = this.owner;
        Dialog dialog = expandableListPreferenceDialogFragment.getDialog();
        GroupedExpandableAdapter groupedExpandableAdapter = expandableListPreferenceDialogFragment.adapter;
        // Until the fragment has both a dialog and an adapter, returning false leaves the click
        // unconsumed.
        if (!(dialog == null) && !(groupedExpandableAdapter == null)) {
            ExpandableChildItem expandableChildItem = (ExpandableChildItem) groupedExpandableAdapter.getChild(groupPosition, childPosition);
            ExpandableListPreference expandableListPreference = (ExpandableListPreference) expandableListPreferenceDialogFragment.c();
            // The value is stored in its string form, which is the form the fragment reads back
            // through getStoredValue when it next builds the list.
            expandableListPreference.w(expandableChildItem.value.toString());
            expandableListPreference.i();
            dialog.dismiss();
            return true;
        }
        return false;
    }
}
