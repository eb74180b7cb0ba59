/*
 * Wraps the region detail layout: a back button, a title, a search button, a list-format control,
 * the radio list, a loading indicator and an empty-state text. Callers get it either from inflate,
 * which creates the view tree and then calls bind, or from bind on a tree they already hold. bind
 * checks the seven children in declaration order and stops at the first one that is missing. Once
 * built, the object only holds references, and every access goes straight to the same view
 * instances.
 */
package com.tordato.countryradios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.tordato.countryradios.base.customviews.ListingTypeView;

import com.tordato.radios.egypt.R;

/**
 * View binding of layout cr_fragment_region_detail, written for RegionDetailFragment: the views it and
 * its list observer (androidx.compose.runtime.j2 case 9: loading indicator, empty text) read.
 */
public final class CrFragmentRegionDetailBinding implements ViewBinding {

    /**
     * The layout root, exposed only through getRoot with LinearLayout as its static type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final TextView listTitle;

    @NonNull
    public final ImageButton ibSearch;

    /**
     * Despite the ib prefix, this field is typed as ListingTypeView, and bind requires the view
     * with id ib_list_format to be of that type.
     */
    @NonNull
    public final ListingTypeView ibListFormat;

    @NonNull
    public final RecyclerView rvRadiosList;

    /**
     * Looked up by id pb_loading, not by an id that matches the field name, so a search for the
     * field's name in the layout finds nothing.
     */
    @NonNull
    public final ProgressBar loadingIndicator;

    /**
     * Bound to the view with id tv_empty. The field name and the id differ here, as they do for
     * loadingIndicator.
     */
    @NonNull
    public final TextView emptyText;

    /**
     * The constructor is private, so bind is the only way in, and the null checks in bind cannot
     * be skipped.
     */
    private CrFragmentRegionDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibBack, @NonNull TextView listTitle, @NonNull ImageButton ibSearch, @NonNull ListingTypeView ibListFormat, @NonNull RecyclerView rvRadiosList, @NonNull ProgressBar loadingIndicator, @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.ibBack = ibBack;
        this.listTitle = listTitle;
        this.ibSearch = ibSearch;
        this.ibListFormat = ibListFormat;
        this.rvRadiosList = rvRadiosList;
        this.loadingIndicator = loadingIndicator;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CrFragmentRegionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the root element get no container to resolve
        // against and are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CrFragmentRegionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attach stays false. The root is added only when
        // attachToParent is set, and then a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.cr_fragment_region_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static CrFragmentRegionDetailBinding bind(@NonNull View rootView) {
        // Each step follows the same pattern: find by id under rootView, then throw if the id is
        // missing. For example, if ib_search is absent, ib_back and list_title are found first,
        // and the exception reports ib_search.
        ImageButton ibBack = rootView.findViewById(R.id.ib_back);
        if (ibBack == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ib_back));
        }
        TextView listTitle = rootView.findViewById(R.id.list_title);
        if (listTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.list_title));
        }
        ImageButton ibSearch = rootView.findViewById(R.id.ib_search);
        if (ibSearch == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ib_search));
        }
        ListingTypeView ibListFormat = rootView.findViewById(R.id.ib_list_format);
        if (ibListFormat == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ib_list_format));
        }
        RecyclerView rvRadiosList = rootView.findViewById(R.id.rv_radios_list);
        if (rvRadiosList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_radios_list));
        }
        ProgressBar loadingIndicator = rootView.findViewById(R.id.pb_loading);
        if (loadingIndicator == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pb_loading));
        }
        TextView emptyText = rootView.findViewById(R.id.tv_empty);
        if (emptyText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_empty));
        }
        // The cast requires the root view to be a LinearLayout. Any other root type throws
        // ClassCastException here.
        return new CrFragmentRegionDetailBinding((LinearLayout) rootView, ibBack, listTitle, ibSearch, ibListFormat, rvRadiosList, loadingIndicator, emptyText);
    }
}
