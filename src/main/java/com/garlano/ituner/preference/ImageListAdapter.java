/*
 * Supplies the rows of a single-choice list dialog, one row per title, each with a check mark and
 * an icon. getView reuses a recycled row through the ListItemViewHolder kept in its tag, and
 * checks the row whose value equals the selected value. It loads the icon through Picasso, either
 * from a bundled resource or from a URL, scaled to fit.
 */
package com.garlano.ituner.preference;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.tordato.radios.egypt.R;
import com.squareup.picasso.Picasso;

import java.util.Objects;

public final class ImageListAdapter extends ArrayAdapter {
    public final int layoutRes;
    public final CharSequence[] titles;
    public final CharSequence[] icons;
    public final CharSequence[] values;
    public final CharSequence selectedValue;


    public ImageListAdapter(Context context, String selectedValue, CharSequence[] titles, CharSequence[] icons, CharSequence[] values) {
        super(context, R.layout.customlistpreference_item, titles);
        this.layoutRes = R.layout.customlistpreference_item;
        this.titles = titles;
        this.icons = icons;
        this.values = values;
        this.selectedValue = selectedValue;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A new row gets a holder created and stored as its tag; a recycled row brings its holder
        // back, which skips the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.getContext()).inflate(layoutRes, parent, false);
            holder = new ListItemViewHolder();
            holder.title = convertView.findViewById(android.R.id.text1);
            holder.icon = convertView.findViewById(R.id.iv_icon);
            convertView.setTag(holder);
        } else {
            holder = (ListItemViewHolder) convertView.getTag();
        }
        CharSequence charSequence = values[position];
        CharSequence charSequence2 = titles[position];
        if (charSequence2 != null && holder.title != null) {
            holder.title.setText(charSequence2);
            // Matching uses values, so two rows that share a title but not a value are told apart.
            boolean equals = selectedValue.equals(charSequence);
            holder.title.setChecked(equals);
        }
        // Here the placeholder is fixed, whereas the grouped adapter takes it as an argument; a
        // null result throws NullPointerException.
        Drawable placeholder = Objects.requireNonNull(io.ktor.http.cio.i.l(this.getContext(), R.drawable.mytuner_vec_placeholder_stations));
        if (icons[position] != null && holder.icon != null) {
            if (icons[position].equals("")) {
                holder.icon.setImageDrawable(placeholder);
            } else {
                // The icon is either a bundled resource name or a remote image URL.
                int identifier = this.getContext().getResources().getIdentifier(icons[position].toString(), null, this.getContext().getPackageName());
                // A nonzero identifier means the icon string names a bundled resource; zero sends
                // the string to Picasso as an image address.
                if (identifier != 0) {
                    Picasso.get().load(identifier).fit().centerInside().placeholder(placeholder).error(placeholder).into(holder.icon);
                } else {
                    Picasso.get().load(icons[position].toString()).fit().centerInside().placeholder(placeholder).error(placeholder).into(holder.icon);
                }
            }
        }
        return convertView;
    }
    public ListItemViewHolder holder;
}
