/*
 * Holds the views of a rater layout with a RelativeLayout root, looking up the same three IDs as
 * FragmentRaterEnjoyBinding.
 */
package com.tordato.countryradios.databinding;

import android.view.View;
import com.tordato.radios.egypt.R;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentRaterRateBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView tvRaterNo;

    @NonNull
    public final TextView tvRaterYes;

    public FragmentRaterRateBinding(@NonNull RelativeLayout relativeLayout,
             @NonNull View view, @NonNull TextView textView,
             @NonNull TextView textView2) {
        this.rootView=relativeLayout;
        this.separator=view;
        this.tvRaterNo=textView;
        this.tvRaterYes=textView2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentRaterRateBinding bind(@NonNull View rootView) {
        // Casts rootView to RelativeLayout, so any other root throws ClassCastException. A lookup
        // that finds no view leaves its field null, because nothing is checked.
        return new FragmentRaterRateBinding((RelativeLayout) rootView, rootView.findViewById(R.id.separator),
                rootView.findViewById(R.id.tv_rater_no), rootView.findViewById(R.id.tv_rater_yes));
    }
}
