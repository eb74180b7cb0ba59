/*
 * Binds the regions list layout, which has just two children: a dynamic header and the
 * RecyclerView of regions. Both inflate overloads end in bind, which finds each child by id and
 * throws NullPointerException if either one is missing. That way a returned binding always holds
 * non-null views.
 */
package com.tordato.countryradios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.tordato.countryradios.base.customviews.MainActivityDynamicHeader;

import com.tordato.radios.egypt.R;

/**
 * View binding of layout cr_fragment_regions_list, written for RegionsListFragment: the views it reads.
 */
public final class CrFragmentRegionsListBinding implements ViewBinding {

    /**
     * The private root, returned by getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MainActivityDynamicHeader dynamicHeader;

    @NonNull
    public final RecyclerView regionsList;

    /**
     * The constructor is private. Values reach it only after bind has checked them.
     */
    private CrFragmentRegionsListBinding(@NonNull LinearLayout rootView, @NonNull MainActivityDynamicHeader dynamicHeader, @NonNull RecyclerView regionsList) {
        this.rootView = rootView;
        this.dynamicHeader = dynamicHeader;
        this.regionsList = regionsList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CrFragmentRegionsListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout_ attributes have no container to apply to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CrFragmentRegionsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params, because attach is false. A true
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.cr_fragment_regions_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static CrFragmentRegionsListBinding bind(@NonNull View rootView) {
        // The header is looked up first, so if both views are missing, the exception names
        // dynamic_header.
        MainActivityDynamicHeader dynamicHeader = rootView.findViewById(R.id.dynamic_header);
        if (dynamicHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dynamic_header));
        }
        RecyclerView regionsList = rootView.findViewById(R.id.regions_list);
        if (regionsList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.regions_list));
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new CrFragmentRegionsListBinding((LinearLayout) rootView, dynamicHeader, regionsList);
    }
}
