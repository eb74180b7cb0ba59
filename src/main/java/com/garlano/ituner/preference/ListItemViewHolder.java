/*
 * Caches one row's title and icon views so that recycled rows skip the lookups.
 */
package com.garlano.ituner.preference;

import android.widget.CheckedTextView;
import android.widget.ImageView;

public final class ListItemViewHolder {
    public CheckedTextView title;
    public ImageView icon;
}
