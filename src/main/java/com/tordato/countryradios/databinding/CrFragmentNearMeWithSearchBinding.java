/*
 * Binds the near-me-with-search layout, whose only required child is a dynamic header view. bind
 * resolves the child ids listed in a table, in order, and throws at the first one missing. The
 * private constructor then reads the found views back by their position in the array.
 */
package com.tordato.countryradios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.tordato.countryradios.base.customviews.MainActivityDynamicHeader;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordato.radios.egypt.R;

/**
 * View binding of layout cr_fragment_near_me_with_search, written for NearMeWithSearchFragment: the
 * header it binds.
 */
public final class CrFragmentNearMeWithSearchBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MainActivityDynamicHeader dynamicHeader;

    /**
     * views[0] must be the view found for dynamic_header, matching its place in bind's id table,
     * so adding an id there means reading a new index here. The cast throws ClassCastException if
     * that view is not a MainActivityDynamicHeader.
     */
    private CrFragmentNearMeWithSearchBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
        this.rootView = rootView;
        this.dynamicHeader = (MainActivityDynamicHeader) views[0];
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CrFragmentNearMeWithSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CrFragmentNearMeWithSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the view, and it is added afterwards
        // only when asked, so parent must then be non-null.
        View root = inflater.inflate(R.layout.cr_fragment_near_me_with_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static CrFragmentNearMeWithSearchBinding bind(@NonNull View rootView) {
        int[] ids = {
                R.id.dynamic_header,
        };
        View[] views = new View[ids.length];
        // Stops at the first id with no view, so later ids are not looked up. The array is sized
        // from the table, so it always holds one slot per id.
        for (int index = 0; index < ids.length; index++) {
            views[index] = rootView.findViewById(ids[index]);
            if (views[index] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[index]));
            }
        }
        // The cast throws ClassCastException if rootView is not a LinearLayout.
        return new CrFragmentNearMeWithSearchBinding((LinearLayout) rootView, views);
    }
}
