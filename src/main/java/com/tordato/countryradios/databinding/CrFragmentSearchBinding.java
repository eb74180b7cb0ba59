/*
 * Binds the search screen: a custom header, a loading indicator, and the header's text field
 * together with its Material wrapper. Unlike the other bindings, only the header and the indicator
 * are found under the root. The wrapper is searched inside the header, and the edit text is read
 * from the header in the constructor, not looked up by id. That makes the header the owner of both
 * search views, and bind must find it before either of them can be resolved.
 */
package com.tordato.countryradios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.tordato.countryradios.base.customviews.SearchDynamicHeaderView;

import com.tordato.radios.egypt.R;

/**
 * View binding of layout cr_fragment_search, written for SearchFragment: the views it reads.
 * searchEditText and searchInputLayout are the header's search field (etSearch) and its wrapper.
 */
public final class CrFragmentSearchBinding implements ViewBinding {

    /**
     * The private root, exposed by getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SearchDynamicHeaderView dynamicHeader;

    @NonNull
    public final ProgressBar loadingIndicator;

    /**
     * This field has no matching lookup in bind. The constructor fills it from
     * dynamicHeader.getEditText(), so whatever that method returns is what callers see.
     */
    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final TextInputLayout searchInputLayout;

    /**
     * Takes four views, not five. The edit text is derived from the header, not passed in.
     */
    private CrFragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull SearchDynamicHeaderView dynamicHeader,
            @NonNull ProgressBar loadingIndicator, @NonNull TextInputLayout searchInputLayout) {
        this.rootView = rootView;
        this.dynamicHeader = dynamicHeader;
        this.loadingIndicator = loadingIndicator;
        this.searchEditText = dynamicHeader.getEditText();
        this.searchInputLayout = searchInputLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CrFragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the root element are ignored by the
        // inflater.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CrFragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params without attaching. Attaching is done by hand when asked,
        // and it needs a non-null parent.
        View root = inflater.inflate(R.layout.cr_fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static CrFragmentSearchBinding bind(@NonNull View rootView) {
        // The header must be found first, because the wrapper lookup below runs on it.
        SearchDynamicHeaderView dynamicHeader = rootView.findViewById(R.id.dynamic_header);
        if (dynamicHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dynamic_header));
        }
        ProgressBar loadingIndicator = rootView.findViewById(R.id.loading_indicator);
        if (loadingIndicator == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loading_indicator));
        }
        // This search is scoped to the header's subtree, so a search_input_layout placed elsewhere
        // in the screen is not found. The error message still resolves the id name through
        // rootView's resources.
        TextInputLayout searchInputLayout = dynamicHeader.findViewById(R.id.search_input_layout);
        if (searchInputLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.search_input_layout));
        }
        // The root is cast to LinearLayout, which throws ClassCastException for any other root
        // type.
        return new CrFragmentSearchBinding((LinearLayout) rootView, dynamicHeader, loadingIndicator, searchInputLayout);
    }
}
