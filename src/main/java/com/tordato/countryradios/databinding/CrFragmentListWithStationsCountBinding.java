/*
 * Builds typed access to a header, a title, an action button and a list. inflate builds the tree
 * and bind checks the four child views in that order, throwing NullPointerException that names the
 * first one absent. The constructor stores them, and getRoot returns the root LinearLayout. The
 * two-argument inflate is a shorthand for the three-argument one.
 */
package com.tordato.countryradios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.tordato.countryradios.base.customviews.MainActivityDynamicHeader;

import com.tordato.radios.egypt.R;

/**
 * View binding of layout cr_fragment_list_with_stations_count, written for WorldPlayablesByCountryFragment: the views it reads.
 */
public final class CrFragmentListWithStationsCountBinding implements ViewBinding {

    /**
     * Private; reached through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MainActivityDynamicHeader dynamicHeader;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageButton btnAction;

    @NonNull
    public final RecyclerView rvList;

    /**
     * Holds only views that bind has already found non-null.
     */
    private CrFragmentListWithStationsCountBinding(@NonNull LinearLayout rootView, @NonNull MainActivityDynamicHeader dynamicHeader, @NonNull TextView tvTitle, @NonNull ImageButton btnAction, @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.dynamicHeader = dynamicHeader;
        this.tvTitle = tvTitle;
        this.btnAction = btnAction;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CrFragmentListWithStationsCountBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is neither attached nor given layout params from one.
        return inflate(inflater, null, false);
    }

    /** Inflates into the parent without attaching. */
    @NonNull
    public static CrFragmentListWithStationsCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Same as the three-argument form with attachToParent false, so a null parent is allowed
        // here.
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static CrFragmentListWithStationsCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater give the root layout params from it,
        // while attaching waits for the check below.
        View root = inflater.inflate(R.layout.cr_fragment_list_with_stations_count, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent then throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static CrFragmentListWithStationsCountBinding bind(@NonNull View rootView) {
        MainActivityDynamicHeader dynamicHeader = rootView.findViewById(R.id.dynamic_header);
        if (dynamicHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dynamic_header));
        }
        // tv_title also names a view in the consent layout. The search covers only rootView's
        // subtree, so this finds the one in this layout.
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
        }
        ImageButton btnAction = rootView.findViewById(R.id.btn_action);
        if (btnAction == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_action));
        }
        // Checked last, so when another view is absent too, the exception names that earlier one
        // and not rv_list.
        RecyclerView rvList = rootView.findViewById(R.id.rv_list);
        if (rvList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_list));
        }
        // The layout's root must be a LinearLayout, or the cast throws ClassCastException.
        return new CrFragmentListWithStationsCountBinding((LinearLayout) rootView, dynamicHeader, tvTitle, btnAction, rvList);
    }
}
