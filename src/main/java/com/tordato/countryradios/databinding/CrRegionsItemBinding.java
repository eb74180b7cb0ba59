/*
 * Holds a root and three child views for several layouts under one type, with $r8$classId deciding
 * the class getRoot casts the root to. Two constructors fix the id at 3 or 5 and put views of
 * differing classes into the same three fields, so for those ids the field names do not describe
 * their contents. inflate$2 inflates cr_fragment_home_tab_item, checks its three children and
 * returns the id-3 form.
 */
package com.tordato.countryradios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordato.radios.egypt.R;
import com.tappx.a.f3;

public final class CrRegionsItemBinding implements ViewBinding {
    // Selects which of the merged layout bindings this instance represents.
    public final int $r8$classId;

    public final ViewGroup rootView;

    public final View regionArrowIcon;

    public final View regionStationsCount;

    public final View regionTitle;

    public CrRegionsItemBinding(ViewGroup rootView, View regionArrowIcon, View regionStationsCount, View regionTitle, int classId) {
        this.$r8$classId = classId;
        this.rootView = rootView;
        this.regionArrowIcon = regionArrowIcon;
        this.regionStationsCount = regionStationsCount;
        this.regionTitle = regionTitle;
    }

    @Override
    public final View getRoot() {
        // Mapping: 0 is a CardView, 1 a CoordinatorLayout, 2 to 5 a RelativeLayout through
        // getRoot_2, and 6 or any other id a ConstraintLayout through getRoot_3. A root of another
        // class throws ClassCastException.
        switch (this.$r8$classId) {
            case 0:
                return (CardView) this.rootView;
            case 1:
                return (CoordinatorLayout) this.rootView;
            case 2:
                return getRoot_2();
            case 3:
                return getRoot_2();
            case 4:
                return getRoot_2();
            case 5:
                return getRoot_2();
            case 6:
                return getRoot_3();
            default:
                return getRoot_3();
        }
    }

    /**
     * Id 3: regionArrowIcon holds a ProgressBar, regionTitle a RecyclerView and
     * regionStationsCount a TextView.
     */
    public CrRegionsItemBinding(RelativeLayout rootView, ProgressBar regionArrowIcon, RecyclerView regionTitle, TextView regionStationsCount) {
        this.$r8$classId = 3;
        this.rootView = rootView;
        this.regionArrowIcon = regionArrowIcon;
        this.regionTitle = regionTitle;
        this.regionStationsCount = regionStationsCount;
    }

    /**
     * Id 5: regionStationsCount holds a TextView, regionArrowIcon an ImageButton and regionTitle a
     * FrameLayout.
     */
    public CrRegionsItemBinding(RelativeLayout rootView, TextView regionStationsCount, ImageButton regionArrowIcon, FrameLayout regionTitle) {
        this.$r8$classId = 5;
        this.rootView = rootView;
        this.regionStationsCount = regionStationsCount;
        this.regionArrowIcon = regionArrowIcon;
        this.regionTitle = regionTitle;
    }

    /**
     * Every branch performs the same RelativeLayout cast, so the result does not depend on the id.
     */
    public final RelativeLayout getRoot_2() {
        switch (this.$r8$classId) {
            case 2:
                return (RelativeLayout) this.rootView;
            case 3:
                return (RelativeLayout) this.rootView;
            case 4:
                return (RelativeLayout) this.rootView;
            default:
                return (RelativeLayout) this.rootView;
        }
    }

    public final ConstraintLayout getRoot_3() {
        switch (this.$r8$classId) {
            case 6:
                return (ConstraintLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    public static CrRegionsItemBinding inflate$2(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The root gets layout parameters from viewGroup but is not attached to it, so the caller
        // must add it.
        View inflate = layoutInflater.inflate(R.layout.cr_fragment_home_tab_item, viewGroup, false);
        // i follows the lookup in progress, so if pb_loading and rv_list exist but tv_empty does
        // not, the exception names tv_empty.
        int i = R.id.pb_loading;
        ProgressBar progressBar = (ProgressBar) f3.findChildViewById(R.id.pb_loading, inflate);
        if (progressBar != null) {
            i = R.id.rv_list;
            RecyclerView recyclerView = (RecyclerView) f3.findChildViewById(R.id.rv_list, inflate);
            if (recyclerView != null) {
                i = R.id.tv_empty;
                TextView textView = (TextView) f3.findChildViewById(R.id.tv_empty, inflate);
                if (textView != null) {
                    // Goes through the id-3 constructor; the inflated root must be a
                    // RelativeLayout.
                    return new CrRegionsItemBinding((RelativeLayout) inflate, progressBar, recyclerView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
