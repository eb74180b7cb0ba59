package com.tordato.countryradios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.tordato.countryradios.base.customviews.MainActivityDynamicHeader;

import com.tordato.radios.egypt.R;

/**
 * View binding of layout cr_fragment_search, written for SearchFragment: the views it reads.
 */
public final class CrFragmentSearchBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MainActivityDynamicHeader dynamicHeader;

    private CrFragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull MainActivityDynamicHeader dynamicHeader) {
        this.rootView = rootView;
        this.dynamicHeader = dynamicHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CrFragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CrFragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cr_fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static CrFragmentSearchBinding bind(@NonNull View rootView) {
        MainActivityDynamicHeader dynamicHeader = rootView.findViewById(R.id.dynamic_header);
        if (dynamicHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dynamic_header));
        }
        return new CrFragmentSearchBinding((LinearLayout) rootView, dynamicHeader);
    }
}
