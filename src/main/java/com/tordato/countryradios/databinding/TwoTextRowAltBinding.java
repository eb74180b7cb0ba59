/*
 * Holds a RelativeLayout row with an accessory view and title and subtitle text views. Instances
 * are built only through the constructor, and getRoot returns the row unchanged.
 */
package com.tordato.countryradios.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TwoTextRowAltBinding implements ViewBinding {
    public final RelativeLayout root;
    public final View accessoryView;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * accessoryView is typed View, so any widget can fill it; the first TextView becomes the title
     * and the second the subtitle.
     */
    public TwoTextRowAltBinding(RelativeLayout relativeLayout, View view, TextView textView, TextView textView2) {
        this.root = relativeLayout;
        this.accessoryView = view;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
