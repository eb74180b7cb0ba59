/*
 * Holds references to the views of one list-item layout, in one of several shapes chosen by an
 * integer variant. Three constructors fill the same six fields from different view types, so the
 * field types are broad, and getRoot casts the root back according to the variant. The static
 * inflate path builds the layout without attaching it and null-checks each required child id in a
 * fixed order. It then either returns a binding with variant 3 or throws, naming the first id
 * whose result was null.
 */
package com.tordato.countryradios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordato.radios.egypt.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class BestListItemBinding implements ViewBinding {
    // Selects which layout this binding wraps; fixed by the constructor used.
    public final int variant;
    /**
     * Declared as ViewGroup because the constructors store a RelativeLayout, CardView or
     * ConstraintLayout here; getRoot narrows it.
     */
    public final ViewGroup root;
    /**
     * Typed View rather than ImageButton because the variant 1 constructor stores a TextView here.
     */
    public final View favoriteButton;
    public final View iconView;
    public final View subtitleView;
    public final TextView titleView;

    public BestListItemBinding(ViewGroup viewGroup, ImageButton imageButton, View view, View view2, TextView textView, int variant) {
        this.variant = variant;
        this.root = viewGroup;
        this.favoriteButton = imageButton;
        this.iconView = view;
        this.subtitleView = view2;
        this.titleView = textView;
    }

    @Override
    public final View getRoot() {
        // Variant 0 expects a RelativeLayout, 1 a CardView and 2 a ConstraintLayout; any other
        // value, including the 3 set by inflate, is cast to CardView. A root of another type fails
        // with ClassCastException here, not at construction.
        switch (this.variant) {
            case 0:
                return (RelativeLayout) this.root;
            case 1:
                return (CardView) this.root;
            case 2:
                return (ConstraintLayout) this.root;
            default:
                return (CardView) this.root;
        }
    }

    /**
     * Always variant 2; the title slot receives a Button, which is a TextView subclass, and the
     * icon slot receives a FrameLayout.
     */
    public BestListItemBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageButton imageButton, Button button, TextView textView) {
        this.variant = 2;
        this.root = constraintLayout;
        this.iconView = frameLayout;
        this.favoriteButton = imageButton;
        this.titleView = button;
        this.subtitleView = textView;
    }

    /**
     * attachToRoot is false, so parent only supplies layout params and the caller must add
     * getRoot() to a parent itself.
     */
    public static BestListItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.v_best_list_item, parent, false);
        // i is reassigned before each check so the exception below names the id that failed; for
        // example, a null result for tv_subtitle makes the message end with that id's resource
        // name.
        int i = R.id.cl_container;
        // cl_container and ll_text_container must be present but are not kept in the binding.
        if (((ConstraintLayout) com.facebook.appevents.ml.i.l(R.id.cl_container, root)) != null) {
            i = R.id.ib_icon_fav;
            ImageButton icFav = (ImageButton) com.facebook.appevents.ml.i.l(R.id.ib_icon_fav, root);
            if (icFav != null) {
                i = R.id.iv_icon;
                ShapeableImageView icon = (ShapeableImageView) com.facebook.appevents.ml.i.l(R.id.iv_icon, root);
                if (icon != null) {
                    i = R.id.ll_text_container;
                    if (((LinearLayout) com.facebook.appevents.ml.i.l(R.id.ll_text_container, root)) != null) {
                        i = R.id.tv_subtitle;
                        TextView subtitle = (TextView) com.facebook.appevents.ml.i.l(R.id.tv_subtitle, root);
                        if (subtitle != null) {
                            i = R.id.tv_title;
                            TextView title = (TextView) com.facebook.appevents.ml.i.l(R.id.tv_title, root);
                            if (title != null) {
                                // The argument order follows the first constructor (favorite,
                                // icon, subtitle, title), and the trailing 3 selects getRoot's
                                // default case.
                                return new BestListItemBinding((CardView) root, icFav, icon, subtitle, title, 3);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested checks fails; getResourceName turns i into its
        // package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /**
     * Always variant 1; in this shape all four child slots hold TextViews, including
     * favoriteButton and iconView.
     */
    public BestListItemBinding(CardView cardView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.variant = 1;
        this.root = cardView;
        this.iconView = textView;
        this.favoriteButton = textView2;
        this.subtitleView = textView3;
        this.titleView = textView4;
    }
}
