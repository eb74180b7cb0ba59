/*
 * Feeds an ExpandableListView from flat parallel arrays of titles, values, group titles and icons.
 * The constructor groups the entries once by group title, keeping groups in first-seen order.
 * getChildView then draws each entry with a check mark when its value equals the selected value,
 * and with an icon taken from a bundled resource, a remote image or the placeholder.
 */
package com.garlano.ituner.preference;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordato.radios.egypt.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class GroupedExpandableAdapter extends BaseExpandableListAdapter {
    public final Context context;
    public final CharSequence[] titles;
    public final CharSequence[] values;
    public final CharSequence[] groupTitles;
    public final CharSequence[] icons;
    public final CharSequence selectedValue;
    public final int placeholderIcon;
    /**
     * Distinct group titles in first-seen order; a group's position in this list is its key in
     * childrenByGroup.
     */
    public final ArrayList groups;
    /**
     * Maps a group position to the list of its entries, in the order the entries appear in the
     * arrays.
     */
    public final SparseArray childrenByGroup;

    public GroupedExpandableAdapter(Context context, CharSequence[] titles, CharSequence[] values, CharSequence[] groupTitles, CharSequence[] icons, String selectedValue, int placeholderIcon) {
        this.context = context;
        this.groups = new ArrayList();
        this.childrenByGroup = new SparseArray();
        this.titles = titles;
        this.values = values;
        this.groupTitles = groupTitles;
        this.icons = icons;
        // The loop runs over titles, so values, icons and groupTitles must each be at least as
        // long; a shorter array throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < this.titles.length; i++) {
            ExpandableChildItem expandableChildItem = new ExpandableChildItem();
            expandableChildItem.title = this.titles[i];
            expandableChildItem.value = this.values[i];
            expandableChildItem.icon = this.icons[i];
            CharSequence charSequence = this.groupTitles[i];
            if (!this.groups.contains(charSequence)) {
                this.groups.add(charSequence);
            }
            // Example: group titles "", "X", "" put entries 0 and 2 under group 0 and entry 1
            // under group 1, giving groups ["", "X"].
            int indexOf = this.groups.indexOf(charSequence);
            List arrayList = (List) this.childrenByGroup.get(indexOf);
            if (arrayList == null) {
                arrayList = new ArrayList();
            }
            if (!arrayList.contains(expandableChildItem)) {
                arrayList.add(expandableChildItem);
            }
            this.childrenByGroup.put(indexOf, arrayList);
        }
        this.selectedValue = selectedValue;
        this.placeholderIcon = placeholderIcon;
    }

    public final Object getChild(int i, int i2) {
        return ((List) this.childrenByGroup.get(i)).get(i2);
    }

    public final long getChildId(int i, int i2) {
        // A child id is just the child's position within its group, and hasStableIds reports
        // false.
        return i2;
    }

    public final View getChildView(int i, int i2, boolean z, View view, ViewGroup viewGroup) {
        int identifier;
        ExpandableChildItem expandableChildItem = (ExpandableChildItem) getChild(i, i2);
        Context context = this.context;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.customlistpreference_item, viewGroup, false);
        }
        CheckedTextView checkedTextView = (CheckedTextView) view.findViewById(android.R.id.text1);
        CharSequence charSequence = expandableChildItem.title;
        if (charSequence != null && checkedTextView != null) {
            checkedTextView.setText(charSequence);
            // The check mark compares the item's value, not its title, with the selected value.
            checkedTextView.setChecked(expandableChildItem.value.equals(this.selectedValue));
        }
        // Resolved on every call; a null result throws NullPointerException.
        Drawable placeholder = Objects.requireNonNull(io.ktor.http.cio.i.l(context, this.placeholderIcon));
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_icon);
        CharSequence charSequence2 = expandableChildItem.icon;
        if (charSequence2 != null && imageView != null) {
            if (charSequence2.equals("")) {
                imageView.setImageDrawable(placeholder);
            } else {
                // The icon is either a bundled resource name or a remote image URL.
                if ((identifier = context.getResources().getIdentifier(expandableChildItem.icon.toString(), null, context.getPackageName())) != 0) {
                    imageView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, identifier));
                } else {
                    // Picasso shows the placeholder while the image loads and again if loading
                    // fails.
                    Picasso.get().load(expandableChildItem.icon.toString()).placeholder(placeholder).error(placeholder).into(imageView);
                }
            }
        }
        return view;
    }

    public final int getChildrenCount(int i) {
        // A group position with no list yields zero children rather than an exception.
        List list = (List) this.childrenByGroup.get(i);
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public final Object getGroup(int i) {
        return this.groups.get(i);
    }

    public final int getGroupCount() {
        return this.groups.size();
    }

    public final long getGroupId(int i) {
        return i;
    }

    public final View getGroupView(int i, boolean z, View view, ViewGroup viewGroup) {
        CharSequence charSequence = (CharSequence) this.groups.get(i);
        LayoutInflater from = LayoutInflater.from(this.context);
        // A null or empty title selects the empty-group layout, and any other title selects the
        // titled layout. A new view is inflated on each call, so convertView is never reused.
        if (charSequence == null || charSequence.equals("")) {
            view = from.inflate(R.layout.expandablelistpreference_empty_group_layout, viewGroup, false);
        } else {
            view = from.inflate(R.layout.expandablelistpreference_group_layout, viewGroup, false);
        }
        TextView textView = (TextView) view.findViewById(R.id.lblListHeader);
        if (textView != null) {
            // The title is set even in the empty-group layout, provided that layout has the header
            // view.
            textView.setText(charSequence);
        }
        return view;
    }

    public final boolean hasStableIds() {
        return false;
    }

    /**
     * Every child can be tapped, which lets ChildClickListener receive the click.
     */
    public final boolean isChildSelectable(int i, int i2) {
        return true;
    }
}
