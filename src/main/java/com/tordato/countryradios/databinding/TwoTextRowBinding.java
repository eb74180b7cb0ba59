/*
 * Holds a RelativeLayout row made of an accessory view plus title and subtitle text views, all
 * supplied by the caller. getRoot returns the stored row.
 */
package com.tordato.countryradios.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TwoTextRowBinding implements ViewBinding {
    public final RelativeLayout root;
    public final View accessoryView;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * The two TextView parameters are distinguished only by position: the first becomes titleText
     * and the second subtitleText.
     */
    public TwoTextRowBinding(RelativeLayout relativeLayout, View view, TextView textView, TextView textView2) {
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
